/*
 * Drives voice control from the main screen's microphone button: the network check, the first-use
 * notice and recording permission, and what a recognised phrase does with one match, several or
 * none. It also covers voice notes, reminders, and app-wide events posted on EventBus. Speech
 * input is simulated by feeding results to the latest Robolectric speech recogniser, and spoken
 * replies are read from the last text-to-speech instance. listeningMain sets up a screen that is
 * already listening; hear and spoken must only run after a recogniser or speech engine exists.
 */
package com.lanvezo.xjcbuguvoice;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvezo.xjcbuguvoice.Activity.VoiceMainActivity;
import com.lanvezo.xjcbuguvoice.BindVoice.ActionEnum;
import com.lanvezo.xjcbuguvoice.BindVoice.AddVoiceActivity;
import com.lanvezo.xjcbuguvoice.BindVoice.AutoUtils;
import com.lanvezo.xjcbuguvoice.BindVoice.YYVoiceUtils;
import com.lanvezo.xjcbuguvoice.Domain.ResetBean;
import com.lanvezo.xjcbuguvoice.Domain.SQL.AutoBean;
import com.lanvezo.xjcbuguvoice.Domain.SQL.RemindBean;
import com.lanvezo.xjcbuguvoice.Domain.SQL.RemindBeanSqlUtil;
import com.lanvezo.xjcbuguvoice.Tool.NoteListActivity;
import com.lanvezo.xjcbuguvoice.Util.DataUtil;
import com.lanvezo.xjcbuguvoice.Voice.VoiceSDKMsg;
import com.youyi.yyscreencutlibrary.ShowMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class VoiceTest extends AppTest {

    /**
     * The listening toggle lives as long as the process: no test starts mid-listen.
     */
    @Before
    public void stopListening() {
        YYVoiceUtils.getInstance().stopListener();
    }

    @Test
    public void voiceNeedsTheNetwork() {
        VoiceMainActivity main = openMain();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        main.findViewById(R.id.id_foat_button).performClick();
        assertEquals("请先打开网络", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    @Test
    public void firstUseShowsTheNoticeAndAsksToRecord() {
        VoiceMainActivity main = openMain();
        main.findViewById(R.id.id_foat_button).performClick();
        assertEquals("温馨提示", text(dialog(), R.id.id_title));
        // Confirming the notice stores the voice-tip flag and then requests recording access.
        press(R.id.id_sure);
        assertTrue(DataUtil.getVoiceTip(app));
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        answerPermission(main, false);
        assertEquals("缺少录音权限哦", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer());

        // The flag is set now, so the second tap skips the notice and requests permission again.
        main.findViewById(R.id.id_foat_button).performClick();
        answerPermission(main, true);
        // An empty result is treated as silence.
        hear("");
        assertEquals("您好像没有说话哦！", spoken());
    }

    @Test
    public void oneMatchRunsAndTheNextTapListensAgain() {
        VoiceMainActivity main = listeningMain();
        SpeechRecognizer first = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        hear("百度");
        // The phrase matches only the seeded web command, which runs at once.
        assertEquals("https://www.baidu.com/", nextStarted().getDataString());

        main.findViewById(R.id.id_foat_button).performClick();
        // Each tap builds a new recogniser and starts it listening.
        assertNotSame(first, ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertNotNull(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent());
    }

    @Test
    public void severalMatchesAreOfferedInAMenu() {
        listeningMain();
        // The phrase is part of both the volume and the brightness command names, so the app asks
        // which one to run.
        hear("设置");
        assertEquals("发现多个相似结果，请选择一个", spoken());
        assertEquals("设置音量50%", ((TextView) ((ViewGroup) dialog().findViewById(R.id.id_menu_layout))
                .getChildAt(0).findViewById(R.id.id_name)).getText().toString());
        pickMenu(0);
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Running the volume command sets the music stream to half its maximum by integer
        // division; a maximum of 15 would give 7.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void noMatchOffersToAddTheCommand() {
        listeningMain();
        hear("跳舞");
        assertEquals("暂时无法识别该指令哦", spoken());
        // The add dialog quotes the unknown phrase, and confirming opens the editor with that
        // phrase as the name.
        assertTrue(text(dialog(), R.id.id_msg).contains("跳舞"));
        press(R.id.id_sure);
        Intent editor = nextStarted();
        assertEquals(AddVoiceActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("跳舞", AutoUtils.mAutoName);
    }

    @Test
    public void aVoiceNoteIsStoredAndListed() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        addCommand("速记", ActionEnum.TOOL_NOTE, null);
        VoiceMainActivity main = openMain();
        // The note command shows the notice first, because the voice-tip flag is not set here.
        cell(main, "速记").performClick();
        press(R.id.id_sure);
        hear("帮我记下买牛奶");
        List<RemindBean> notes = RemindBeanSqlUtil.getInstance().searchByType("note");
        // The stored text drops the spoken lead-in and keeps only the content after it.
        assertEquals("买牛奶", notes.get(0).getText());
        assertEquals(NoteListActivity.class.getName(), nextStarted().getComponent().getClassName());
        NoteListActivity list = Robolectric.buildActivity(NoteListActivity.class).setup().get();
        // Each list row's text ends with the note's content.
        String shown = ((ListView) list.findViewById(R.id.id_listview)).getAdapter().getItem(0).toString();
        assertTrue(shown.endsWith("买牛奶"));

        Dialog notice = dialog();
        cell(main, "速记").performClick();
        // The second tap shows no new notice; the latest dialog is still the first one.
        assertSame(notice, dialog());
        hear("帮我记下交电费");
        // The newest note comes first in searchByType.
        assertEquals("交电费", RemindBeanSqlUtil.getInstance().searchByType("note").get(0).getText());
    }

    @Test
    public void aReminderOpensTheCalendar() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        DataUtil.setVoiceTip(app, true);
        addCommand("提醒", ActionEnum.TOOL_REMIND, null);
        cell(openMain(), "提醒").performClick();
        hear("提醒我明天开会");
        Intent event = nextStarted();
        assertEquals(Intent.ACTION_INSERT, event.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, event.getData());
        // The reminder opens the calendar's insert screen, titled with the phrase that follows its
        // lead-in.
        assertEquals("明天开会", event.getStringExtra(CalendarContract.Events.TITLE));
    }

    @Test
    public void appEventsAreHandled() {
        // MyApp handles these events from the default bus without any screen open.
        EventBus.getDefault().post(new ShowMainActivity());
        Intent main = nextStarted();
        assertEquals(VoiceMainActivity.class.getName(), main.getComponent().getClassName());
        // Starting an activity from outside an activity needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A posted command runs as if it had been tapped, opening its page.
        EventBus.getDefault().post(new AutoBean(null, "id", "网页", "", "", "", 0, ActionEnum.TOOL_WEB, detail("https://example.com/", 0)));
        assertEquals("https://example.com/", nextStarted().getDataString());

        listeningMain();
        hear("");
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Reports the engine ready before the stop checks.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Both voice messages, code 2 here and code 3 after speaking, leave the engine stopped.
        EventBus.getDefault().post(new VoiceSDKMsg(2, ""));
        assertTrue(shadowOf(tts).isStopped());
        app.speak("再说一次");
        EventBus.getDefault().post(new VoiceSDKMsg(3, ""));
        assertTrue(shadowOf(tts).isStopped());

        VoiceMainActivity listening = listeningMain();
        // A recogniser error shows its code in a toast, and a later tap still starts a new listen.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals("语音识别出错：" + SpeechRecognizer.ERROR_NO_MATCH, ShadowToast.getTextOfLatestToast());
        listening.findViewById(R.id.id_foat_button).performClick();
        assertNotNull(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent());

        // A ResetBean brings up a restart dialog, which is dismissed here.
        EventBus.getDefault().post(new ResetBean());
        assertEquals("重启APP", text(dialog(), R.id.id_sure));
        press(R.id.id_cancel);
    }

    /**
     * The main screen after a tap on its microphone, with the recording notice confirmed and the
     * permission granted.
     */
    private VoiceMainActivity listeningMain() {
        // Permission and the voice tip are set in advance, so the tap goes straight to listening.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        DataUtil.setVoiceTip(app, true);
        VoiceMainActivity main = openMain();
        main.findViewById(R.id.id_foat_button).performClick();
        return main;
    }

    /**
     * The recogniser hears the text, as the platform reports it.
     */
    private static void hear(String text) {
        // Builds a results bundle with one candidate, delivers it to the newest recogniser and
        // drains the looper so the app's response runs.
        Bundle results = new Bundle();
        ArrayList<String> list = new ArrayList<>();
        list.add(text);
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, list);
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        idle();
    }

    /**
     * What the app said last; the engine reports ready first.
     */
    private static String spoken() {
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Fires the engine's ready callback only while nothing has been spoken, so repeated calls
        // don't initialise it again.
        if (tts.getLastSpokenText() == null) {
            tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        return tts.getLastSpokenText();
    }
}
