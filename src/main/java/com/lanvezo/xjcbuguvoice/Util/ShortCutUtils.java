/*
 * Builds a launcher shortcut whose intent opens CarToolFirstActivity; shortcut info requires an
 * action on its intent, hence ACTION_MAIN. The id names the shortcut to the launcher, the name is
 * its short label, and the bitmap, when given, becomes its icon.
 */
package com.lanvezo.xjcbuguvoice.Util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import com.lanvezo.xjcbuguvoice.AD.CarToolFirstActivity;

/**
 * Asks the launcher to pin a shortcut, named after a command, that opens the app.
 */
public class ShortCutUtils {

    public static void addShortcut(Activity activity, String name, String id) {
        addShortcut(activity, name, id, null);
    }

    public static void addShortcut(Activity activity, String name, String id, Bitmap bitmap) {
        Intent intent = new Intent(activity, CarToolFirstActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(activity, id)
                .setShortLabel(name)
                .setIntent(intent);
        if (bitmap != null) {
            builder.setIcon(IconCompat.createWithBitmap(bitmap));
        }
        // Only a request: the launcher asks the user, and with no callback passed nothing here
        // learns the outcome.
        ShortcutManagerCompat.requestPinShortcut(activity, builder.build(), null);
    }
}
