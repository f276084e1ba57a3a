/*
 * Robolectric tests: most store a command through addCommand with its ActionEnum and optional
 * DetailBean, open the main activity and click that command's grid cell. Each then reads the
 * effect the platform shows: ringer and volume state, settings values, the next started intent,
 * the latest toast or the dialog's views. Permissions, AppOps modes and installed-activity checks
 * are switched through shadows between taps, so one test can cover both the refused and the
 * granted path.
 */
package com.lanvezo.xjcbuguvoice;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.widget.ImageView;

import com.lanvezo.xjcbuguvoice.AD.MyApp;
import com.lanvezo.xjcbuguvoice.Activity.VoiceMainActivity;
import com.lanvezo.xjcbuguvoice.BindVoice.ActionEnum;
import com.lanvezo.xjcbuguvoice.BindVoice.DetailBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each action runs as the app runs it: a tap on its command in the grid.
 */
public class ActionTest extends AppTest {

    @Test
    public void ringerModesNeedNotificationPolicyAccess() {
        // Until notification policy access is granted, a ringer command only shows the permission
        // prompt and leaves the mode normal; sure then opens the access settings.
        addCommand("静音", ActionEnum.SYSTEM_MODEL_QUEIT, null);
        addCommand("振动", ActionEnum.SYSTEM_MODEL_VIBRARY, null);
        addCommand("标准", ActionEnum.SYSTEM_MODEL_STANDER, null);
        VoiceMainActivity main = openMain();
        AudioManager audio = app.getSystemService(AudioManager.class);
        cell(main, "静音").performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertTrue(text(dialog(), R.id.id_msg).startsWith("设置模式需要开启权限"));
        press(R.id.id_sure);
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, nextStarted().getAction());

        // Access granted through the shadow; the modes are then set in an order where each tap
        // changes the mode, so the last check proves the standard command sets normal itself.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        cell(main, "静音").performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        cell(main, "振动").performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        cell(main, "标准").performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }

    @Test
    public void volumeAndBrightnessFollowTheirProgress() throws Exception {
        VoiceMainActivity main = openMain();
        AudioManager audio = app.getSystemService(AudioManager.class);
        // These commands are not added here, so the test relies on them being in the grid already.
        // The expected volume is max * 50 / 100 in whole steps: a maximum of 15 gives 7.
        cell(main, "设置音量50%").performClick();
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 50 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Automatic mode first, so the next check proves the command switches brightness to manual
        // before writing 50.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        cell(main, "设置亮度50%").performClick();
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertEquals(50, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));

        // Brightness preset to 10 and write-settings access refused through AppOps: the command
        // must leave 10 in place and offer the app's own details screen instead.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 10);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        cell(main, "设置亮度50%").performClick();
        assertEquals(10, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        press(R.id.id_sure);
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void aCallIsPlacedOnlyWithThePhonePermission() {
        addCommand("打给客服", ActionEnum.TOOL_CALL, detail("10086", 0));
        VoiceMainActivity main = openMain();
        cell(main, "打给客服").performClick();
        // Refusing the permission starts nothing; only the second tap, once granted, places the
        // call.
        answerPermission(main, false);
        assertNull(nextStarted());
        cell(main, "打给客服").performClick();
        answerPermission(main, true);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number from the command's detail ends up in a tel: URI.
        assertEquals("tel:10086", call.getDataString());
    }

    @Test
    public void scannersOfOtherAppsOpenOrAskForTheApp() {
        addCommand("微信", ActionEnum.TOOL_WX_SAO, null);
        // Each row: label, ActionEnum constant name, and the saId the started link must carry.
        String[][] alipay = {{"扫一扫", "TOOL_ZFB_SAO", "10000007"}, {"收钱", "TOOL_ZFB_SHOU", "20000123"}, {"付钱", "TOOL_ZFB_FU", "20000056"}};
        for (String[] zfb : alipay) {
            addCommand(zfb[0], ActionEnum.valueOf(zfb[1]), null);
        }
        VoiceMainActivity main = openMain();
        cell(main, "微信").performClick();
        // WeChat's install toast shows even before activity checks are on, while every Alipay link
        // still starts.
        assertEquals("请先安装微信！", ShadowToast.getTextOfLatestToast());
        for (String[] zfb : alipay) {
            cell(main, zfb[0]).performClick();
            assertEquals("alipayqr://platformapi/startapp?saId=" + zfb[2], nextStarted().getDataString());
        }
        // From here Robolectric refuses intents no installed activity handles, so the same Alipay
        // taps must fall back to the install toast.
        shadowOf(app).checkActivities(true);
        for (String[] zfb : alipay) {
            // Cleared so each check reads the toast of its own tap.
            ShadowToast.reset();
            cell(main, zfb[0]).performClick();
            assertEquals("请先安装支付宝！", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void settingsActionsOpenTheirScreens() {
        // Parallel arrays: action i must open screen i, and each command is labelled with its
        // action's own name.
        ActionEnum[] actions = {ActionEnum.SYSTEM_GOTO_SETTING, ActionEnum.SYSTEM_GOTO_WIFI, ActionEnum.SYSTEM_GOTO_TF,
                ActionEnum.SYSTEM_GOTO_APP, ActionEnum.SYSTEM_GOTO_AS};
        String[] screens = {Settings.ACTION_SETTINGS, Settings.ACTION_WIFI_SETTINGS, Settings.ACTION_MEMORY_CARD_SETTINGS,
                Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS, Settings.ACTION_ACCESSIBILITY_SETTINGS};
        for (ActionEnum action : actions) {
            addCommand(action.getActionName(), action, null);
        }
        VoiceMainActivity main = openMain();
        for (int i = 0; i < actions.length; i++) {
            cell(main, actions[i].getActionName()).performClick();
            assertEquals(screens[i], nextStarted().getAction());
        }
    }

    @Test
    public void musicPlaysUntilStopped() {
        String path = "/sdcard/Music/song.mp3";
        // ShadowMediaPlayer only accepts data sources with registered media info; this one lasts
        // 60000 ms and prepares without delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects every player created, so the test can inspect the one the action builds.
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));
        addCommand("听歌", ActionEnum.TIP_MUSIC, detail(path, 0));
        cell(openMain(), "听歌").performClick();
        ShadowMediaPlayer player = players.get(0);
        assertEquals(DataSource.toDataSource(path), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // The dialog names the playing file; sure stops it, leaving the player released, which the
        // shadow reports as END.
        assertEquals(path, text(dialog(), R.id.id_msg));
        press(R.id.id_sure);
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void pictureShowsInItsDialog() throws Exception {
        // An 8 by 8 PNG is written where the command's detail points; a width of 8 in the dialog
        // proves the file itself was decoded.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cat.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DetailBean detail = new DetailBean();
        detail.setImgPath(picture.getPath());
        addCommand("看猫", ActionEnum.TIP_DIALOG_IMG_ONE, detail);
        cell(openMain(), "看猫").performClick();
        assertEquals(8, ((ImageView) dialog().findViewById(R.id.id_img)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void aSharedPictureGoesThroughTheFileProvider() throws Exception {
        // An empty file is enough, as the test inspects only the intents built around its path.
        File picture = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/dog.png");
        picture.getParentFile().mkdirs();
        picture.createNewFile();
        VoiceMainActivity main = openMain();
        // The chooser wraps the send intent, whose stream must be a content URI from the app's
        // file provider, not a file path.
        MyApp.getInstance().shareImg(main, picture.getPath());
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享到", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.lanvezo.xjcbuguvoice.fileprovider", stream.getAuthority());
    }
}
