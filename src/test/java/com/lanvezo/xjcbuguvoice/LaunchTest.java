package com.lanvezo.xjcbuguvoice;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanvezo.xjcbuguvoice.AD.CarToolFirstActivity;
import com.lanvezo.xjcbuguvoice.Activity.VoiceMainActivity;
import com.lanvezo.xjcbuguvoice.Util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchShowsAgreementUntilTickedAndConfirmed() {
        CarToolFirstActivity activity = Robolectric.buildActivity(CarToolFirstActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String[] ids = {"id_content", "tv_server", "tv_private", "tv_cancel", "tv_sure"};
        for (int id : new int[]{R.id.id_content, R.id.tv_server, R.id.tv_private, R.id.id_checkbox, R.id.tv_cancel, R.id.tv_sure}) {
            System.out.println(((TextView) dialog.findViewById(id)).getText());
        }
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请先勾选同意按钮才可继续！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(DataUtil.getFisrtTip(activity));

        ((CheckBox) dialog.findViewById(R.id.id_checkbox)).setChecked(true);
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(DataUtil.getFisrtTip(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoiceMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
