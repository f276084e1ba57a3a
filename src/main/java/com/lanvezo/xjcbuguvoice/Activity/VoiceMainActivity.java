/*
 * Hosts the main screen: a bottom navigation bar that swaps a home fragment and a settings
 * fragment into one container, and a floating button that starts voice input. On creation it binds
 * the views, seeds three sample automation entries on a background thread when the first-run flag
 * is set, and checks the app signature in non-debug builds. Only after that does it wire up the
 * menu. The voice path runs a network check, a one-time consent dialog and the audio permission
 * request, then either starts listening directly or puts an ad gate in front of the listener.
 */
package com.lanvezo.xjcbuguvoice.Activity;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvezo.xjcbuguvoice.AD.ADSDK;
import com.lanvezo.xjcbuguvoice.AD.MyApp;
import com.lanvezo.xjcbuguvoice.BindVoice.ActionEnum;
import com.lanvezo.xjcbuguvoice.BindVoice.DetailBean;
import com.lanvezo.xjcbuguvoice.Domain.FreshAuto;
import com.lanvezo.xjcbuguvoice.Domain.SQL.AutoBean;
import com.lanvezo.xjcbuguvoice.Domain.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjcbuguvoice.Fragment.HomeFragment;
import com.lanvezo.xjcbuguvoice.Fragment.SettingFragment;
import com.lanvezo.xjcbuguvoice.R;
import com.lanvezo.xjcbuguvoice.Util.BackgroundExecutor;
import com.lanvezo.xjcbuguvoice.Util.DataUtil;
import com.lanvezo.xjcbuguvoice.Util.DebugUtli;
import com.lanvezo.xjcbuguvoice.Util.LayoutDialogUtil;
import com.lanvezo.xjcbuguvoice.Util.TimeUtils;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.SignEnum;
import com.youyi.yyviewsdklibrary.YYSDK;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:主页面
 */

public class VoiceMainActivity extends BaseActivity implements View.OnClickListener {
    FloatingActionButton mIdFoatButton;
    FrameLayout mIdMainFramelayout;
    BottomNavigationView mNavigation;
    private boolean mIsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_main);
        initView();
        initFirstData();
        // The signature check is skipped for debug builds. In other builds a mismatch calls the
        // app's exit, though setMenu below still runs in this call.
        if (!DebugUtli.isDebugVersion(MyApp.getContext())) {
            if (!YYSDK.getInstance().isRightSign(SignEnum.lanvezo)) {
                MyApp.getInstance().exit();
            }
        }
        // Must follow initView, since it uses the mNavigation found there.
        setMenu();
    }

    private void initFirstData() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread because it writes to the database. After adding the
                // three rows it posts FreshAuto(true) on the default EventBus, then clears the
                // flag so later launches skip seeding.
                if (DataUtil.getFisrtData(VoiceMainActivity.this)) {
                    addBean("设置亮度50%", ActionEnum.SYSTEM_SCREEN_NUM, "", 50);
                    addBean("打开百度", ActionEnum.TOOL_WEB, "https://www.baidu.com/", 0);
                    addBean("设置音量50%", ActionEnum.SYSTEM_VOLUME_NUM, "", 50);

                    EventBus.getDefault().post(new FreshAuto(true));
                    DataUtil.setFisrtData(VoiceMainActivity.this, false);
                }
            }
        });
    }

    private void addBean(String auto_name, ActionEnum actionEnum, String info, int progress) {
        DetailBean detailBean = new DetailBean();
        if (!TextUtils.isEmpty(info)) {
            detailBean.setText(info);
        }
        // Zero doubles as "no value": the Baidu entry passes 0 and gets no progress, while the two
        // 50% entries get 50. Likewise an empty info leaves the text unset.
        if (progress != 0) {
            detailBean.setProgress(progress);
        }
        // The sort position is the current row count, so each new bean goes last. On an empty
        // table the three seeded beans get 0, 1 and 2.
        AutoBean autoBean = new AutoBean(null, TimeUtils.createID(), auto_name, "", "", TimeUtils.getCurrentTime(), AutoBeanSqlUtil.getInstance().searchAll().size(), actionEnum, detailBean);
        AutoBeanSqlUtil.getInstance().add(autoBean);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private SettingFragment mSettingFragment;
    private HomeFragment mHomeFragment;

    private void setMenu() {
        // Both fragments are built once here and reused on every tab switch, so each keeps its
        // instance across switches.
        mHomeFragment = new HomeFragment(this);
        mSettingFragment = new SettingFragment(this);
        MainActivityHelper.disableShiftMode(mNavigation);
        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.id_menu_auto:
                        // commitAllowingStateLoss lets the swap go through even after the
                        // activity's state has been saved, instead of throwing.
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.id_main_framelayout, mHomeFragment)
                                .commitAllowingStateLoss();
                        break;
                    case R.id.id_menu_setting:
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.id_main_framelayout, mSettingFragment)
                                .commitAllowingStateLoss();
                        break;
                }
                return true;
            }
        });
        // This is set after the listener is registered, so the initial selection goes through it
        // and puts the home fragment in the container.
        mNavigation.setSelectedItemId(R.id.id_menu_auto);
    }

    private void initView() {
        mIdMainFramelayout = findViewById(R.id.id_main_framelayout);
        mIdFoatButton = findViewById(R.id.id_foat_button);
        mNavigation = findViewById(R.id.navigation);
        mIdFoatButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_foat_button) {
            voice();
        }
    }

    private void voice() {
        // Voice input needs the network, so without it only a warning toast is shown.
        if (!ADSDK.getInstance().isNetworkConnected(MyApp.getContext())) {
            ToastUtil.warning("请先打开网络");
            return;
        }
        if (DataUtil.getVoiceTip(MyApp.getContext())) {
            extracted();
        } else {
            String string = "使用语音转文字功能需要申请以下权限：\n\n1.录音权限，用于语音转文字；\n2.DeviceID,软件内置讯飞SDK，可能会申请此权限\n";
            LayoutDialogUtil.showSureDialog(this, true, "温馨提示", string, true, false, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {

                @Override
                public void result(boolean result) {
                    if (result) {
                        // The consent flag is stored as soon as the user confirms, before the
                        // permission result arrives. The dialog is therefore not shown again even
                        // if the permission is then refused.
                        DataUtil.setVoiceTip(MyApp.getContext(), true);
                        YYPerUtils.audioThree(VoiceMainActivity.this, string, new OnPerListener() {
                            @Override
                            public void result(boolean b, String s) {
                                if (b) {
                                    extracted();
                                } else {
                                    ToastUtil.warning("缺少录音权限哦");
                                }
                            }
                        });
                    }
                }

            });
        }

    }

    private void extracted() {
        // When ADSDK.mIsGDT is set, the listener starts at once. Otherwise it starts only if the
        // ad check reports true, and a false result ends silently.
        if (ADSDK.mIsGDT) {
            MyApp.getInstance().startListener(VoiceMainActivity.this);
        } else {
            ADSDK.getInstance().showADWith24HourCheck(VoiceMainActivity.this, new ADSDK.OnADActionListener() {
                @Override
                public void onActionExecute(boolean result) {
                    if (result) {
                        MyApp.getInstance().startListener(VoiceMainActivity.this);
                    }
                }
            });
        }
    }
}
