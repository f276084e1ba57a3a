/*
 * Checks the command grid on the main screen: the empty state, the add entry points, running a
 * command on tap, and each entry of the long-press menu. Commands are written straight to the
 * database with addCommand before openMain, so the grid loads them when it is created. The three
 * seeded commands are present unless first-run seeding is turned off. Opened screens are checked
 * through the intents they start, and the editor also through the static fields AutoUtils fills.
 */
package com.lanvezo.xjcbuguvoice;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lanvezo.xjcbuguvoice.Activity.BgVoiceSettingActivity;
import com.lanvezo.xjcbuguvoice.Activity.VoiceMainActivity;
import com.lanvezo.xjcbuguvoice.BindVoice.ActionEnum;
import com.lanvezo.xjcbuguvoice.BindVoice.AddVoiceActivity;
import com.lanvezo.xjcbuguvoice.BindVoice.AutoUtils;
import com.lanvezo.xjcbuguvoice.Domain.SQL.AutoBean;
import com.lanvezo.xjcbuguvoice.Domain.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjcbuguvoice.Fragment.HomeFragment;
import com.lanvezo.xjcbuguvoice.Util.DataUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTest {

    @Test
    public void emptyGridShowsTheEmptyViewAndEveryAddOpensTheEditor() {
        // Turning this off before the main screen opens skips the first-run seeding, so the grid
        // starts empty.
        DataUtil.setFisrtData(app, false);
        VoiceMainActivity main = openMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_empty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.id_gridview).getVisibility());
        main.findViewById(R.id.id_add).performClick();
        assertEditorFor(null);

        addCommand("静音", ActionEnum.SYSTEM_MODEL_QUEIT, null);
        main = openMain();
        GridView grid = main.findViewById(R.id.id_gridview);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // With one command in the grid, position 1 is the add cell.
        grid.getAdapter().getView(1, null, grid).performClick();
        assertEditorFor(null);
        ViewGroup titleBar = main.findViewById(R.id.id_title_bar);
        // Title bar child 0 adds a command, and child 2 opens the settings page.
        titleBar.getChildAt(0).performClick();
        assertEditorFor(null);
        titleBar.getChildAt(2).performClick();
        assertEquals(BgVoiceSettingActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The system re-creates a fragment through its no-argument constructor.
        Fragment restored = Fragment.instantiate(main, HomeFragment.class.getName());
        // commitNow attaches the fragment at once, so its view exists on the next line.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, restored).commitNow();
        grid = restored.getView().findViewById(R.id.id_gridview);
        // The re-created fragment must still wire its add cell to the editor.
        grid.getAdapter().getView(1, null, grid).performClick();
        assertEditorFor(null);
    }

    @Test
    public void aTapChecksTheNetworkBeforeRunning() {
        VoiceMainActivity main = openMain();
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkInfo connected = manager.getActiveNetworkInfo();
        // With no active network, the tap must stop at a toast and start nothing.
        shadowOf(manager).setActiveNetworkInfo(null);
        cell(main, "打开百度").performClick();
        assertEquals("请先打开网络", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // Restoring the saved network info lets the same tap open the seeded page.
        shadowOf(manager).setActiveNetworkInfo(connected);
        cell(main, "打开百度").performClick();
        Intent web = nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.baidu.com/", web.getDataString());
    }

    @Test
    public void longPressRunsOrEditsTheCommand() {
        AutoBean bean = addCommand("打开网页", ActionEnum.TOOL_WEB, detail("https://example.com/", 0));
        VoiceMainActivity main = openMain();
        cell(main, "打开网页").performLongClick();
        // Menu row 0 runs the command.
        pickMenu(0);
        assertEquals("https://example.com/", nextStarted().getDataString());

        cell(main, "打开网页").performLongClick();
        // Row 1 opens the editor with the command's ID, name, action and detail loaded into
        // AutoUtils.
        pickMenu(1);
        assertEditorFor(bean.getAutoID());
        assertEquals("打开网页", AutoUtils.mAutoName);
        assertEquals(ActionEnum.TOOL_WEB, AutoUtils.mActionEnum);
        assertEquals("https://example.com/", AutoUtils.mDetailBean.getText());
    }

    @Test
    public void longPressCopiesAndDeletes() {
        AutoBean bean = addCommand("静音", ActionEnum.SYSTEM_MODEL_QUEIT, null);
        VoiceMainActivity main = openMain();
        cell(main, "静音").performLongClick();
        // Row 2 stores a copy under the name with a suffix and a new ID, and keeps the original.
        pickMenu(2);
        List<AutoBean> copies = AutoBeanSqlUtil.getInstance().searchByName("静音_副本");
        assertEquals(1, copies.size());
        assertNotEquals(bean.getAutoID(), copies.get(0).getAutoID());
        assertEquals(ActionEnum.SYSTEM_MODEL_QUEIT, copies.get(0).getMActionEnum());
        assertNotNull(AutoBeanSqlUtil.getInstance().searchByID(bean.getAutoID()));
        // Throws unless the grid already shows the copy.
        cell(main, "静音_副本");

        cell(main, "静音").performLongClick();
        // Row 4 asks for a confirmation that names the command; cancelling keeps the row.
        pickMenu(4);
        assertTrue(text(dialog(), R.id.id_msg).contains("静音"));
        press(R.id.id_cancel);
        assertNotNull(AutoBeanSqlUtil.getInstance().searchByID(bean.getAutoID()));
        cell(main, "静音").performLongClick();
        pickMenu(4);
        press(R.id.id_sure);
        assertNull(AutoBeanSqlUtil.getInstance().searchByID(bean.getAutoID()));
        GridView grid = main.findViewById(R.id.id_gridview);
        // Three seeded commands plus the copy come first, then the add cell, so the loop checks
        // the four command cells.
        assertEquals(5, grid.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            assertNotEquals("静音", ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.id_name)).getText().toString());
        }
    }

    @Test
    public void sendToDesktopPinsAShortcutOrOpensTheAppSettings() {
        AutoBean bean = addCommand("静音", ActionEnum.SYSTEM_MODEL_QUEIT, null);
        VoiceMainActivity main = openMain();
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // The shadow reports pinning as supported, so the confirm path of the desktop dialog can
        // pin.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        cell(main, "静音").performLongClick();
        pickMenu(3);
        // Row 3 shows a dialog whose cancel button opens the app's details settings page instead
        // of pinning.
        press(R.id.id_cancel);
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertTrue(shortcuts.getPinnedShortcuts().isEmpty());

        cell(main, "静音").performLongClick();
        pickMenu(3);
        press(R.id.id_sure);
        ShortcutInfo pinned = shortcuts.getPinnedShortcuts().get(0);
        // The pinned shortcut takes the command's ID as its own ID and the command's name as its
        // label.
        assertEquals(bean.getAutoID(), pinned.getId());
        assertEquals("静音", pinned.getShortLabel().toString());
        assertEquals(app.getPackageName(), pinned.getIntent().getComponent().getPackageName());
    }

    /**
     * Passing null only checks that the editor was started, as for a new command.
     */
    private static void assertEditorFor(String autoID) {
        Intent intent = nextStarted();
        assertEquals(AddVoiceActivity.class.getName(), intent.getComponent().getClassName());
        if (autoID != null) {
            assertEquals(autoID, AutoUtils.mAutoID);
        }
    }
}
