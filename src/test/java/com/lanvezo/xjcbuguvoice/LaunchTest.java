/*
 * Exercises the first launch: the agreement dialog that CarToolFirstActivity shows, its confirm
 * rule, and the pages its two links open. Here startApp leaves MyApp uninitialised, because
 * confirming the agreement is what initialises it. Later launches skip the dialog once the
 * first-tip flag has been cleared.
 */
package com.lanvezo.xjcbuguvoice;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.lanvezo.xjcbuguvoice.AD.ADSDK;
import com.lanvezo.xjcbuguvoice.AD.CarToolFirstActivity;
import com.lanvezo.xjcbuguvoice.AD.MyApp;
import com.lanvezo.xjcbuguvoice.Activity.VoiceMainActivity;
import com.lanvezo.xjcbuguvoice.Activity.WebViewActivity;
import com.lanvezo.xjcbuguvoice.Util.DataUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import static org.junit.Assert.*;

public class LaunchTest extends AppTest {

    /**
     * A fresh install: CarToolFirstActivity itself runs MyApp.init once the agreement is confirmed.
     */
    @Before
    @Override
    public void startApp() {
        app = (MyApp) RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstLaunchShowsAgreementUntilTickedAndConfirmed() {
        CarToolFirstActivity activity = Robolectric.buildActivity(CarToolFirstActivity.class).setup().get();
        Dialog dialog = dialog();
        assertTrue(dialog.isShowing());
        // Prints the dialog's texts to the test output; nothing is asserted about them.
        for (int id : new int[]{R.id.id_content, R.id.tv_server, R.id.tv_private, R.id.id_checkbox, R.id.tv_cancel, R.id.tv_sure}) {
            System.out.println(text(dialog, id));
        }
        // Confirming with the box unticked keeps both the dialog and the first-tip flag.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请先勾选同意按钮才可继续！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(DataUtil.getFisrtTip(activity));

        ((CheckBox) dialog.findViewById(R.id.id_checkbox)).setChecked(true);
        // Once the box is ticked, confirming clears the flag, starts the main screen and finishes
        // this activity.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(DataUtil.getFisrtTip(activity));
        assertEquals(VoiceMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Forgets earlier dialogs, so the null check below sees only what the second launch shows.
        ShadowDialog.reset();
        CarToolFirstActivity second = Robolectric.buildActivity(CarToolFirstActivity.class).setup().get();
        assertNull(dialog());
        assertEquals(VoiceMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheBundledPages() throws Exception {
        Robolectric.buildActivity(CarToolFirstActivity.class).setup();
        // Each pair is a link title and the path appended to ADSDK.HOST. The same path without its
        // leading slash names a bundled asset.
        String[][] links = {{"《服务协议》", "/server.html"}, {"《隐私政策》", "/private.html"}};
        int[] ids = {R.id.tv_server, R.id.tv_private};
        for (int i = 0; i < 2; i++) {
            dialog().findViewById(ids[i]).performClick();
            Intent intent = nextStarted();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(links[i][0], intent.getStringExtra("title"));
            assertEquals(ADSDK.HOST + links[i][1], intent.getStringExtra("url"));
            try (InputStream page = app.getAssets().open(links[i][1].substring(1))) {
                // The asset must contain the title with its corner brackets stripped by the regex.
                assertTrue(new String(page.readAllBytes(), "UTF-8").contains(links[i][0].replaceAll("[《》]", "")));
            }
        }
    }
}
