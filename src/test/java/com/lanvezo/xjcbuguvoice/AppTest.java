/*
 * Base for the Robolectric tests: before each test MyApp is initialised as it is after the
 * agreement, and the helpers drive screens through views, dialogs, the recorded activity starts
 * and the main looper. The clicking helpers drain the main looper afterwards, so posted work is
 * done before a test asserts. The dialog helpers act on the latest dialog shown.
 */
package com.lanvezo.xjcbuguvoice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lanvezo.xjcbuguvoice.AD.MyApp;
import com.lanvezo.xjcbuguvoice.Activity.VoiceMainActivity;
import com.lanvezo.xjcbuguvoice.BindVoice.ActionEnum;
import com.lanvezo.xjcbuguvoice.BindVoice.DetailBean;
import com.lanvezo.xjcbuguvoice.Domain.SQL.AutoBean;
import com.lanvezo.xjcbuguvoice.Domain.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjcbuguvoice.Util.BackgroundExecutor;
import com.lanvezo.xjcbuguvoice.Util.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as MyApp starts it once the agreement is confirmed, with helpers to drive its screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Set in startApp before each test; LaunchTest replaces startApp and sets it without calling
     * init.
     */
    protected MyApp app;

    @Before
    public void startApp() {
        app = (MyApp) RuntimeEnvironment.getApplication();
        app.init();
    }

    @After
    public void stopApp() {
        // EventBus outlives the test's application.
        EventBus.getDefault().unregister(app);
    }

    /**
     * Opens the main screen as a debug build. Its first-run seeding is done before it resumes: on a
     * device, resuming and showing the window can't be split by the seeding's refresh event.
     */
    protected VoiceMainActivity openMain() {
        // Without this flag the main screen fails its signature check and exits, as
        // MainScreenTest's release-build test shows.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ActivityController<VoiceMainActivity> controller = Robolectric.buildActivity(VoiceMainActivity.class).create();
        waitBackground();
        return controller.start().postCreate(null).resume().visible().get();
    }

    /**
     * Queues a task on BackgroundExecutor that releases the latch, waits up to 10 seconds for it,
     * then drains the main looper so results posted back from background work are handled. A
     * timed-out wait is not reported and the looper is drained anyway. An interrupt is turned into
     * an AssertionError, which fails the test.
     */
    protected static void waitBackground() {
        CountDownLatch latch = new CountDownLatch(1);
        BackgroundExecutor.execute(latch::countDown);
        try {
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /**
     * Runs the tasks now due on the main looper, so posted clicks and UI updates take effect.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stores a new command row with a fresh ID from TimeUtils.createID and returns it, so tests
     * can find it again by getAutoID. The detail may be null for actions that need none.
     */
    protected static AutoBean addCommand(String name, ActionEnum action, DetailBean detail) {
        AutoBean bean = new AutoBean(null, TimeUtils.createID(), name, "", "", "", 100, action, detail);
        AutoBeanSqlUtil.getInstance().add(bean);
        return bean;
    }

    protected static DetailBean detail(String text, int progress) {
        DetailBean detail = new DetailBean();
        detail.setText(text);
        detail.setProgress(progress);
        return detail;
    }

    /**
     * The grid's cell of the named command, as HomeFragment's adapter makes it.
     */
    protected static View cell(Activity main, String name) {
        GridView grid = main.findViewById(R.id.id_gridview);
        // Stops before the last position, which holds the add cell rather than a command. Each
        // view is built fresh from the adapter, so its click listeners are the adapter's own.
        // Throws when no command cell has the name.
        for (int i = 0; i < grid.getAdapter().getCount() - 1; i++) {
            View view = grid.getAdapter().getView(i, null, grid);
            if (name.contentEquals(((TextView) view.findViewById(R.id.id_name)).getText())) {
                return view;
            }
        }
        throw new AssertionError("no cell " + name);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static void press(int id) {
        dialog().findViewById(id).performClick();
        idle();
    }

    /**
     * On a command's long-press menu, row 0 runs it, 1 edits, 2 copies, 3 sends it to the desktop
     * and 4 deletes, as HomeFragmentTest uses them.
     */
    protected static void pickMenu(int position) {
        ((ViewGroup) dialog().findViewById(R.id.id_menu_layout)).getChildAt(position).performClick();
        idle();
    }

    /**
     * Pops the next recorded activity start, so each call consumes one; returns null when none is
     * left.
     */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Answers the screen's pending permission request as the platform would.
     */
    protected void answerPermission(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        // The results array has a single entry, so this answers requests for one permission.
        Intent data = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // The request is a started activity too: take it off both lists.
        shadowOf(activity).getNextStartedActivity();
        // Delivers the answer through the activity-result path, paired with the request intent the
        // screen started.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        idle();
    }
}
