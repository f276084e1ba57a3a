/*
 * Drives the command editor and the action chooser: the rules for saving, editing and clearing a
 * command's detail, search in the chooser, the input dialogs for text and progress actions, and
 * the file pickers for image and sound actions. The chooser writes its pick into the static fields
 * of AutoUtils, and the editor reads them when it resumes. So a choice outlives the chooser and
 * carries across activities within a test. Rows start from the three seeded commands, which is why
 * the counts go from 3 to 4.
 */
package com.lanvezo.xjcbuguvoice;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Environment;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvezo.xjcbuguvoice.Activity.VoiceMainActivity;
import com.lanvezo.xjcbuguvoice.BindVoice.ActionEnum;
import com.lanvezo.xjcbuguvoice.BindVoice.AddVoiceActivity;
import com.lanvezo.xjcbuguvoice.BindVoice.AutoUtils;
import com.lanvezo.xjcbuguvoice.BindVoice.BindVoiceActionActivity;
import com.lanvezo.xjcbuguvoice.Domain.SQL.AutoBean;
import com.lanvezo.xjcbuguvoice.Domain.SQL.AutoBeanSqlUtil;
import com.youyi.yyviewsdklibrary.View.MySearchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class EditorTest extends AppTest {

    @Test
    public void savingNeedsAnActionAndANameThenStoresTheCommand() {
        VoiceMainActivity main = openMain();
        ((ViewGroup) main.findViewById(R.id.id_title_bar)).getChildAt(0).performClick();
        // The title bar's add button started the editor; it is built here from that intent.
        ActivityController<AddVoiceActivity> controller = Robolectric.buildActivity(AddVoiceActivity.class, nextStarted()).setup();
        AddVoiceActivity editor = controller.get();
        save(editor);
        assertEquals("您还没添加指令哦！", ShadowToast.getTextOfLatestToast());

        editor.findViewById(R.id.bt_add).performClick();
        BindVoiceActionActivity chooser = openChooser();
        // Unfiltered, chooser positions follow ActionEnum order, so the ordinal selects that
        // action. An action with no detail is taken at once and closes the chooser.
        item(chooser, ActionEnum.SYSTEM_MODEL_QUEIT.ordinal()).performClick();
        assertTrue(chooser.isFinishing());
        // Pausing and resuming makes the editor reread the chosen action from AutoUtils and hide
        // its add button.
        controller.pause().resume();
        assertEquals("静音模式", ((TextView) editor.findViewById(R.id.id_name)).getText().toString());
        assertEquals(View.GONE, editor.findViewById(R.id.bt_add).getVisibility());
        // Starts the editor again and leaves the chosen action in place.
        AutoUtils.resumeAddActivity(editor);
        assertEquals(AddVoiceActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(ActionEnum.SYSTEM_MODEL_QUEIT, AutoUtils.mActionEnum);
        save(editor);
        assertEquals("请先设置语音关键字！", ShadowToast.getTextOfLatestToast());
        // Neither failed save wrote a row; only the three seeded commands exist.
        assertEquals(3, AutoBeanSqlUtil.getInstance().searchAll().size());

        ((EditText) editor.findViewById(R.id.edit_name)).setText("安静");
        save(editor);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        List<AutoBean> saved = AutoBeanSqlUtil.getInstance().searchByName("安静");
        assertEquals(ActionEnum.SYSTEM_MODEL_QUEIT, saved.get(0).getMActionEnum());
        assertEquals(4, AutoBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void editingReplacesTheRowAndTheDetailCanBeEditedOrRemoved() {
        // The three seeded commands plus this one make the four rows checked after saving.
        AutoBean bean = addCommand("音量", ActionEnum.SYSTEM_VOLUME_NUM, detail(null, 30));
        VoiceMainActivity main = openMain();
        cell(main, "音量").performLongClick();
        pickMenu(1);
        AddVoiceActivity editor = Robolectric.buildActivity(AddVoiceActivity.class, nextStarted()).setup().get();
        TextView remark = editor.findViewById(R.id.id_detail_text);
        assertEquals("音量大小：30", remark.getText().toString());

        editor.findViewById(R.id.id_edit).performClick();
        assertEquals("30%", text(dialog(), R.id.id_value));
        ((SeekBar) dialog().findViewById(R.id.id_seekbar)).setProgress(80);
        // Confirming after the seek bar is moved to 80 writes that level into the remark before
        // anything is saved.
        press(R.id.id_sure);
        assertEquals("音量大小：80", remark.getText().toString());
        ((EditText) editor.findViewById(R.id.edit_name)).setText("大声");
        save(editor);
        AutoBean saved = AutoBeanSqlUtil.getInstance().searchByID(bean.getAutoID());
        assertEquals("大声", saved.getAutoName());
        assertEquals(80, saved.getMDetailBean().getProgress());
        // Saving an opened command updates its row under the same ID, so the count stays at four.
        assertEquals(4, AutoBeanSqlUtil.getInstance().searchAll().size());

        // A fresh main screen is needed so that the grid shows the renamed cell.
        cell(openMain(), "大声").performLongClick();
        pickMenu(1);
        editor = Robolectric.buildActivity(AddVoiceActivity.class, nextStarted()).setup().get();
        editor.findViewById(R.id.id_del).performClick();
        assertNull(AutoUtils.mActionEnum);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.bt_add).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.id_main).getVisibility());
    }

    @Test
    public void theChooserListsAllActionsAndSearchFiltersThem() {
        BindVoiceActionActivity chooser = openChooser();
        ListView list = chooser.findViewById(R.id.id_listview);
        // One row for each action while nothing is typed.
        assertEquals(20, list.getAdapter().getCount());
        MySearchView search = chooser.findViewById(R.id.id_search_view);
        search.setText("支付宝");
        assertEquals(List.of("支付宝扫一扫", "支付宝收钱", "支付宝付钱"), names(chooser));
        CharSequence shown = ((TextView) item(chooser, 0).findViewById(R.id.id_name)).getText();
        // The part of a name that matches the search is coloured with an opaque red span.
        ForegroundColorSpan red = ((Spanned) shown).getSpans(0, shown.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xFFFF0000, red.getForegroundColor());
        search.setText("WIFI");
        // An upper-case term finds a lower-case name, so matching ignores letter case here.
        assertEquals(List.of("进入wifi管理页面"), names(chooser));
        search.setText("");
        assertEquals(20, list.getAdapter().getCount());
    }

    @Test
    public void textAndProgressActionsAreStoredOnlyFromTheirDialog() {
        BindVoiceActionActivity chooser = openChooser();
        // Actions that need a value open an input dialog instead of taking the pick straight away;
        // for calls the field takes phone input.
        item(chooser, ActionEnum.TOOL_CALL.ordinal()).performClick();
        EditText edit = dialog().findViewById(R.id.id_edit);
        assertEquals(InputType.TYPE_CLASS_PHONE, edit.getInputType());
        // Nothing is chosen, and the chooser stays open, until the dialog is confirmed.
        assertNull(AutoUtils.mActionEnum);
        assertFalse(chooser.isFinishing());
        edit.setText("10086");
        press(R.id.id_sure);
        assertEquals(ActionEnum.TOOL_CALL, AutoUtils.mActionEnum);
        assertEquals("10086", AutoUtils.mDetailBean.getText());
        assertTrue(chooser.isFinishing());

        chooser = openChooser();
        item(chooser, ActionEnum.TOOL_WEB.ordinal()).performClick();
        assertEquals("请输入要打开的网页", ((EditText) dialog().findViewById(R.id.id_edit)).getHint().toString());
        press(R.id.id_cancel);
        // Cancelling keeps the earlier choice, because AutoUtils holds it across choosers.
        assertEquals(ActionEnum.TOOL_CALL, AutoUtils.mActionEnum);
        assertFalse(chooser.isFinishing());

        // Volume and brightness both open a progress dialog that starts at 50, and confirming
        // stores that level.
        for (ActionEnum action : new ActionEnum[]{ActionEnum.SYSTEM_VOLUME_NUM, ActionEnum.SYSTEM_SCREEN_NUM}) {
            chooser = openChooser();
            item(chooser, action.ordinal()).performClick();
            assertEquals("50%", text(dialog(), R.id.id_value));
            assertEquals(50, ((SeekBar) dialog().findViewById(R.id.id_seekbar)).getProgress());
            press(R.id.id_sure);
            assertEquals(action, AutoUtils.mActionEnum);
            assertEquals(50, AutoUtils.mDetailBean.getProgress());
        }
    }

    @Test
    public void pictureAndMusicComeFromTheirPickers() throws Exception {
        // Files go into the pictures, music and root storage folders. Each picker must list only
        // its own kind, so the text file and the other media never appear in it.
        File picture = file(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cat.png");
        File song = file(new File(Environment.getExternalStorageDirectory(), "Music"), "song.mp3");
        file(Environment.getExternalStorageDirectory(), "note.txt");

        BindVoiceActionActivity chooser = openChooser();
        item(chooser, ActionEnum.TIP_DIALOG_IMG_ONE.ordinal()).performClick();
        // Denied storage access shows no picker and chooses nothing.
        answerPermission(chooser, false);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(AutoUtils.mActionEnum);

        item(chooser, ActionEnum.TIP_DIALOG_IMG_ONE.ordinal()).performClick();
        answerPermission(chooser, true);
        pickOnly("cat.png");
        assertEquals(picture.getPath(), AutoUtils.mDetailBean.getImgPath());
        // Built with no intent, this editor still shows the picture, read from the choice held in
        // AutoUtils.
        AddVoiceActivity editor = Robolectric.buildActivity(AddVoiceActivity.class).setup().get();
        assertEquals("显示图片：" + picture.getPath(), ((TextView) editor.findViewById(R.id.id_detail_text)).getText().toString());

        // Granting audio access first lets the music action open its picker without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        item(openChooser(), ActionEnum.TIP_MUSIC.ordinal()).performClick();
        pickOnly("song.mp3");
        assertEquals(ActionEnum.TIP_MUSIC, AutoUtils.mActionEnum);
        assertEquals(song.getPath(), AutoUtils.mDetailBean.getText());
    }

    /**
     * Asserts that the latest list dialog holds exactly the one named file, picks it and drains
     * the looper so the choice is stored.
     */
    private static void pickOnly(String name) {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{name}, shadowOf(picker).getItems());
        shadowOf(picker).clickOnItem(0);
        idle();
    }

    /**
     * Creates the folder and an empty file when they are missing; an existing file is reused as it
     * is.
     */
    static File file(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        file.createNewFile();
        return file;
    }

    /**
     * Title bar child 2 is the editor's save button.
     */
    private static void save(AddVoiceActivity editor) {
        ((ViewGroup) editor.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
    }

    private static BindVoiceActionActivity openChooser() {
        // Each call builds a new, fully set-up chooser with no intent.
        return Robolectric.buildActivity(BindVoiceActionActivity.class).setup().get();
    }

    /**
     * Builds a fresh row view for the position, so a click on it runs the adapter's listeners for
     * that row.
     */
    private static View item(BindVoiceActionActivity chooser, int position) {
        ListView list = chooser.findViewById(R.id.id_listview);
        return list.getAdapter().getView(position, null, list);
    }

    private static List<String> names(BindVoiceActionActivity chooser) {
        ListView list = chooser.findViewById(R.id.id_listview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) item(chooser, i).findViewById(R.id.id_name)).getText().toString());
        }
        return names;
    }
}
