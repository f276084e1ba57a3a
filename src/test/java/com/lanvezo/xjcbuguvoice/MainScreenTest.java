/*
 * Covers the main screen: the first-run seeding and the grid's order, switching bottom tabs, the
 * settings page reached from the title bar, and the exit taken when the debuggable flag is not
 * set. Most tests open the screen through openMain. The release test builds it directly so that
 * the signature check fails, and it catches the exit with a temporary SecurityManager.
 */
package com.lanvezo.xjcbuguvoice;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lanvezo.xjcbuguvoice.Activity.BgVoiceSettingActivity;
import com.lanvezo.xjcbuguvoice.Activity.VoiceMainActivity;
import com.lanvezo.xjcbuguvoice.BindVoice.ActionEnum;
import com.lanvezo.xjcbuguvoice.Domain.SQL.AutoBean;
import com.lanvezo.xjcbuguvoice.Domain.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjcbuguvoice.Fragment.HomeFragment;
import com.lanvezo.xjcbuguvoice.Fragment.SettingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

public class MainScreenTest extends AppTest {

    @Test
    public void firstRunSeedsThreeCommandsOnceAndTheGridShowsThem() {
        VoiceMainActivity main = openMain();
        List<AutoBean> all = AutoBeanSqlUtil.getInstance().searchAll();
        assertEquals(3, all.size());
        AutoBean volume = all.get(0), web = all.get(1), screen = all.get(2);
        assertEquals("设置音量50%", volume.getAutoName());
        assertEquals(ActionEnum.SYSTEM_VOLUME_NUM, volume.getMActionEnum());
        assertEquals(50, volume.getMDetailBean().getProgress());
        assertEquals("打开百度", web.getAutoName());
        assertEquals(ActionEnum.TOOL_WEB, web.getMActionEnum());
        assertEquals("https://www.baidu.com/", web.getMDetailBean().getText());
        assertEquals("设置亮度50%", screen.getAutoName());
        assertEquals(ActionEnum.SYSTEM_SCREEN_NUM, screen.getMActionEnum());
        assertEquals(50, screen.getMDetailBean().getProgress());

        // Cells follow sortNum, highest first, then the add cell.
        GridView grid = main.findViewById(R.id.id_gridview);
        // Three commands plus the add cell.
        assertEquals(4, grid.getAdapter().getCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            names.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.id_name)).getText().toString());
        }
        assertEquals(List.of("设置音量50%", "打开百度", "设置亮度50%"), names);
        assertEquals(ViewGroup.VISIBLE, grid.getAdapter().getView(3, null, grid).findViewById(R.id.id_add).getVisibility());

        // A second open finds the rows already present and adds none.
        openMain();
        assertEquals(3, AutoBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void bottomTabsSwitchBetweenGridAndSettings() {
        VoiceMainActivity main = openMain();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        assertTrue(shown(main) instanceof HomeFragment);
        navigation.setSelectedItemId(R.id.id_menu_setting);
        // The tab switch commits a fragment transaction on the main looper, and idle applies it.
        idle();
        assertTrue(shown(main) instanceof SettingFragment);
        // The title bar's middle child shows the selected page's title.
        assertEquals("设置", ((TextView) ((ViewGroup) main.findViewById(R.id.id_title_bar)).getChildAt(1)).getText().toString());
        navigation.setSelectedItemId(R.id.id_menu_auto);
        idle();
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void settingsPageOpensFromTheGridMenuAndBackClosesIt() {
        VoiceMainActivity main = openMain();
        ((ViewGroup) main.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        assertEquals(BgVoiceSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Built directly; child 0 of this page's title bar is its back button.
        BgVoiceSettingActivity page = Robolectric.buildActivity(BgVoiceSettingActivity.class).setup().get();
        ((ViewGroup) page.findViewById(R.id.id_title_bar)).getChildAt(0).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void releaseBuildFailsTheSignatureCheckAndExits() {
        // Opened first, so the test can see that the exit also finishes other open activities.
        BgVoiceSettingActivity other = Robolectric.buildActivity(BgVoiceSettingActivity.class).setup().get();
        final List<Integer> exits = new ArrayList<>();
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, so installing and working under this manager
        // succeeds. checkExit records the status and throws SecurityException, which stops
        // System.exit from ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit " + status);
            }
        });
        VoiceMainActivity main;
        try {
            // Built without openMain, so the debuggable flag is unset and the signature check
            // fails.
            main = Robolectric.buildActivity(VoiceMainActivity.class).setup().get();
        } finally {
            // Restored even when setup throws, so later code can exit the JVM normally.
            System.setSecurityManager(before);
        }
        // Lets the background work and main-looper posts the screen queued finish before the
        // checks.
        waitBackground();
        assertEquals(List.of(0), exits);
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }

    private static Fragment shown(VoiceMainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout);
    }
}
