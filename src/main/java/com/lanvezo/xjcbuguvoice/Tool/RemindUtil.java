package com.lanvezo.xjcbuguvoice.Tool;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

public class RemindUtil {
    /**
     * Opens the calendar's new-event screen with the text as its title.
     */
    public static void Remind(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.Events.TITLE, text);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
