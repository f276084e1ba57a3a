/*
 * Carries out the action stored in an AutoBean. doMethod reads the bean's ActionEnum and
 * DetailBean and hands off to the helpers below. Those helpers open settings pages, other apps, or
 * web and custom-scheme links; place calls; change the ringer mode, media volume or screen
 * brightness; start voice notes and reminders; play music; or show an image dialog. An action that
 * needs a special permission checks it first. If the permission is missing, a dialog offers to
 * open the matching settings page instead of running the action, so the user must trigger the
 * action again. Most launch helpers fill the shared mIntent field, add FLAG_ACTIVITY_NEW_TASK, and
 * catch their own launch failures.
 */
package com.lanvezo.xjcbuguvoice.BindVoice;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.lanvezo.xjcbuguvoice.AD.MyApp;
import com.lanvezo.xjcbuguvoice.AD.OnBasicListener;
import com.lanvezo.xjcbuguvoice.Domain.SQL.AutoBean;
import com.lanvezo.xjcbuguvoice.Domain.SQL.RemindBean;
import com.lanvezo.xjcbuguvoice.Domain.SQL.RemindBeanSqlUtil;
import com.lanvezo.xjcbuguvoice.Tool.NoteListActivity;
import com.lanvezo.xjcbuguvoice.Tool.RemindUtil;
import com.lanvezo.xjcbuguvoice.Util.ClickUtils;
import com.lanvezo.xjcbuguvoice.Util.DataUtil;
import com.lanvezo.xjcbuguvoice.Util.LayoutDialogUtil;
import com.lanvezo.xjcbuguvoice.Util.TimeUtils;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * 功能：执行各类动作，如打开App、支付宝、微信、系统设置、控制音量、亮度、拨号等
 */
public class DoActionUtils {

    /**
     * Reused by most launch helpers. Each call overwrites it with a new Intent before starting it,
     * and because the class is a singleton, every caller shares this one field.
     */
    private Intent mIntent;
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final DoActionUtils ourInstance = new DoActionUtils();

    public static DoActionUtils getInstance() {
        return ourInstance;
    }

    private DoActionUtils() {
    }


    private static final String TAG = "DoActionUtils";

    /**
     * 执行动作
     *
     * @param context
     * @param autoBean
     */
    public void doMethod(final Context context, AutoBean autoBean) {
        // Anything thrown while the switch runs is printed and swallowed here, so doMethod never
        // reports a failure to its caller. Code inside dialog or permission callbacks runs when
        // those callbacks fire, not as part of this switch.
        try {
            // Read before the switch, but only the call, web, volume, brightness, music and image
            // branches use it.
            DetailBean detailBean = autoBean.getMDetailBean();

            ActionEnum actionEnum = autoBean.getMActionEnum();
            // A bean with no action is ignored without any message.
            if (actionEnum == null) {
                return;
            }
            switch (actionEnum){
                // The three ringer modes share one permission check, and then the nested switch
                // below picks which mode to apply.
                case SYSTEM_MODEL_QUEIT:
                case SYSTEM_MODEL_VIBRARY:
                case SYSTEM_MODEL_STANDER:
                    /**
                     * 情景模式检测
                     */
                    NotificationManager notificationManager = (NotificationManager) MyApp.getContext()
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                    // 检查免打扰权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            && !notificationManager.isNotificationPolicyAccessGranted()) {
                        // From Android N on, moving into or out of silent mode needs Do Not
                        // Disturb access, otherwise setRingerMode throws SecurityException.
                        // Without that access, this dialog can open the access page, and the
                        // action returns with the mode unchanged.
                        LayoutDialogUtil.showSureDialog(
                                context,
                                true,
                                "温馨提示",
                                "设置模式需要开启权限：\n" +
                                        "\n1.布谷鸟语音助手>>\n" +
                                        "2.打开免打扰权限。\n",
                                true, false,
                                "前往开启", "我已开启",
                                new LayoutDialogUtil.OnResultClickListener() {
                                    @Override
                                    public void result(boolean isSure) {
                                        if (isSure) {
                                            // Assigns the static intent field rather than a local.
                                            // FLAG_ACTIVITY_NEW_TASK is needed because the
                                            // application context is not an Activity.
                                            intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            MyApp.getContext().startActivity(intent);
                                        }
                                    }
                                }
                        );
                        return;
                    }
                    // Only these three values can reach this switch, because the outer case labels
                    // filter them. The mode helpers have no try of their own.
                    switch (actionEnum){
                        case SYSTEM_MODEL_QUEIT:
                            noRingAndVibrateModel(MyApp.getContext());
                            break;
                        case SYSTEM_MODEL_VIBRARY:
                            vibrateModel(MyApp.getContext());
                            break;
                        case SYSTEM_MODEL_STANDER:
                            ringAndVibrateModel(MyApp.getContext());
                            break;
                    }
                    break;
                case TOOL_CALL:
                    // The phone permission is requested with a rationale text. call runs only when
                    // the callback reports the permission granted; a denial does nothing further.
                    YYPerUtils.callThree(context, "电话权限申请目的：\n用于快速拨打指定号码！", new OnPerListener() {
                        @Override
                        public void result(boolean isOk, String tip) {
                            if (isOk) {
                                //拨打
                                call(MyApp.getContext(), detailBean.getText());
                            }
                        }
                    });
                    break;

                // The stored text is used as the URI exactly as entered, with no scheme added.
                case TOOL_WEB:
                    //打开网页
                    openWeb(MyApp.getContext(), detailBean.getText());
                    break;

                // This scan helper and the three below catch their own launch failures and show a
                // toast, so those failures never reach the outer catch.
                case TOOL_WX_SAO:
                    toolWxZxing(MyApp.getContext());
                    break;

                case TOOL_ZFB_SAO:
                    openZfbZxing(MyApp.getContext());
                    break;

                case TOOL_ZFB_SHOU:
                    openZfbShou(MyApp.getContext());
                    break;

                case TOOL_ZFB_FU:
                    toolZfbCode(MyApp.getContext());
                    break;

                // The stored progress is treated as a percentage of the media stream's maximum;
                // controlVolume clamps it to 0..100.
                case SYSTEM_VOLUME_NUM:
                    //调节音量
                    controlVolume(context,detailBean.getProgress());
                    break;

                // Writing the brightness setting needs permission to modify system settings. When
                // that permission is missing, the dialog can only open this app's settings page,
                // and the brightness stays as it was until the action runs again.
                case SYSTEM_SCREEN_NUM:
                    //需要设置权限
                    if (YYPerUtils.hasSystemSetting()) {
                        //已开启写入权限
                        saveBrightness(
                                MyApp.getContext(),
                                detailBean.getProgress()
                        );
                    } else {
                        LayoutDialogUtil.showSureDialog(
                                context,
                                true,
                                "温馨提示",
                                "亮度调节需要开启权限：\n" +
                                        "\n1.打开应用管理>>\n" +
                                        "2.找到权限管理>>\n" +
                                        "3.允许系统设置。\n",
                                true, false,
                                "前往开启", "我已开启",
                                new LayoutDialogUtil.OnResultClickListener() {
                                    @Override
                                    public void result(boolean isSure) {
                                        if (isSure) {
                                            YYPerUtils.gotoSettingByPackName(
                                                    MyApp.getContext(),
                                                    context.getPackageName());
                                        }
                                    }
                                }
                        );
                    }
                    break;

                // The settings shortcuts below have no permission checks. They differ only in
                // which Settings action their helper starts.
                case SYSTEM_GOTO_SETTING:
                    //系统设置界面
                    gotoSystemSetting(MyApp.getContext());
                    break;

                case SYSTEM_GOTO_WIFI:
                    gotoSetingWifi(MyApp.getContext());
                    break;

                case SYSTEM_GOTO_TF:
                    gotoSettingMemory(MyApp.getContext());
                    break;

                case SYSTEM_GOTO_APP:
                    gotoSettingAppList(MyApp.getContext());
                    break;

                case SYSTEM_GOTO_AS:
                    gotoAssibilityPermissionSetting(MyApp.getContext());
                    break;

                // This first-use consent flag is the same one the reminder branch reads and
                // writes. Agreeing in either dialog therefore skips the dialog for both actions
                // from then on.
                case TOOL_NOTE:
                        if (!DataUtil.getVoiceTip(MyApp.getContext())){
                            //弹窗提示
                            LayoutDialogUtil.showSureDialog(context, true,
                                    "温馨提示","使用语音速记需要申请以下权限：\n\n1.录音权限，用于语音转文字；" +
                                            "\n2.DeviceID,软件内置讯飞SDK，可能会申请此权限\n",
                                    true, false,
                                    "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                                        @Override
                                        public void result(boolean isSure) {
                                            if (isSure){
                                                // Consent is stored before recording starts, so
                                                // later voice notes go straight to recording. A
                                                // false result leaves the flag unset, and the dialog
                                                // appears again next time.
                                                DataUtil.setVoiceTip(MyApp.getContext(),true);
                                                //录音口令： 帮我记下
                                                noteMethod(context);
                                            }
                                        }
                                    });
                        }else {
                            //录音口令： 帮我记下
                            noteMethod(context);
                        }
                    break;


                // Same consent flow and flag as TOOL_NOTE, but it ends in remindMethod instead of
                // noteMethod.
                case TOOL_REMIND:
                    if (!DataUtil.getVoiceTip(MyApp.getContext())){
                        //弹窗提示
                        LayoutDialogUtil.showSureDialog(context, true,
                                "温馨提示","使用添加提醒功能需要申请以下权限：\n\n1.录音权限，用于语音转文字；" +
                                        "\n2.DeviceID,软件内置讯飞SDK，可能会申请此权限\n",
                                true, false,
                                "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                                    @Override
                                    public void result(boolean isSure) {
                                        if (isSure){
                                            DataUtil.setVoiceTip(MyApp.getContext(),true);
                                            //录音口令： 提醒我
                                            remindMethod(context);
                                        }
                                    }
                                });
                    }else {
                        //录音口令： 提醒我
                        remindMethod(context);
                    }

                    break;

                // Music starts before the dialog appears. Only a confirm result stops it; any
                // other result just leaves it playing.
                case TIP_MUSIC:
                    //播放音乐
                    ClickUtils.playMusic(MyApp.getContext(),detailBean.getText());
                    LayoutDialogUtil.showSureDialog(MyApp.getInstance(), false, "音乐播放中", detailBean.getText(),
                            true, false,
                            "隐藏","退出播放", new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean isSure) {
                                    if (isSure){
                                        ClickUtils.stopPlayMusic();
                                    }
                                }
                            });
                    break;

                case TIP_DIALOG_IMG_ONE:
                    //显示图片弹窗
                    LayoutDialogUtil.getInstance().buttomImgDialog(context,false,detailBean.getImgPath(),new LayoutDialogUtil.OnImgMenuListener(){
                        // The image dialog's callback is empty, so dismissing it has no side
                        // effect.
                        @Override
                        public void result(boolean isSure) {

                        }
                    });
                    break;
            }
        } catch (Exception e) {
            // Only the stack trace is printed; the user gets no feedback for failures caught here.
            e.printStackTrace();
        }
    }

    /**
     * Starts voice recognition, or stops it if a session is already active, through YYVoiceUtils.
     * On success it removes the spoken command from the text and passes the rest to
     * RemindUtil.Remind, e.g. 提醒我明天开会 becomes 明天开会.
     */
    private static void remindMethod(Context context) {
        YYVoiceUtils.getInstance().startListener(context, new OnBasicListener() {
            @Override
            public void result(boolean isTrue, String tip) {
                //剔除口令：提醒我
                if (isTrue){
                    // replaceAll takes a regex, but this phrase has no special characters, so
                    // every literal occurrence is removed, not just a leading one.
                    tip = tip.replaceAll("提醒我","");
                    RemindUtil.Remind(MyApp.getContext(),tip);
                }
            }
        });
    }

    /**
     * Uses the same listen-or-stop toggle as remindMethod. A successful result is saved as a new
     * record, and then the note list is opened.
     */
    private static void noteMethod(Context context) {
        //剔除口令，写入记事本
        YYVoiceUtils.getInstance().startListener(context, new OnBasicListener() {
            @Override
            public void result(boolean isTrue, String tip) {
                if (isTrue){
                    // For example, 帮我记下买牛奶 becomes 买牛奶. If the user says only the command phrase,
                    // an empty string is stored.
                    tip = tip.replaceAll("帮我记下","");
                    // Built with null as the first argument, a generated id, the literal type
                    // "note", the current time, the cleaned text and false.
                    RemindBean remindBean = new RemindBean(
                            null,
                            TimeUtils.createID(),
                            "note",
                            TimeUtils.getCurrentTime(),
                            tip,
                            false
                    );
                    RemindBeanSqlUtil.getInstance().add(remindBean);
                    //跳转速记界面
                    Intent intent = new Intent(MyApp.getContext(), NoteListActivity.class);
                    // Required because the activity is started from the application context rather
                    // than from an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getContext().startActivity(intent);
                }
            }
        });

    }

    /**
     * 打开App
     *
     * @param context
     * @param packName  包名
     * @param clearTask 是否清除原任务栈
     */
    public boolean openAPP(Context context, String packName, boolean clearTask) {
        try {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher entry. addFlags then throws, and the catch shows the toast and returns
            // false. A true result only means startActivity did not throw.
            mIntent = context.getPackageManager().getLaunchIntentForPackage(packName);
            if (clearTask) {
                // With NEW_TASK, CLEAR_TASK removes the target's existing task, so the app starts
                // fresh from its launch activity instead of resuming where it was.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(mIntent);
            return true;
        } catch (Exception e) {
            ToastUtil.err("应用不存在！");
            return false;
        }
    }

    /**
     * Written only by the ringer-permission dialog callback in doMethod. gotoSettingGPS and
     * gotoFloatPermissionSetting declare locals of the same name that shadow this field.
     */
    private static Intent intent;

    /**
     * 拨打电话
     *
     * @param context
     * @param textr
     */
    public void call(Context context, String textr) {
        try {
            // ACTION_CALL dials at once without showing the dialer and needs the CALL_PHONE
            // permission, which doMethod requests before calling this. A SecurityException or any
            // other failure is only printed.
            mIntent = new Intent(Intent.ACTION_CALL);
            // The number is appended unencoded, so 12345 gives tel:12345 and a null text gives
            // tel:null.
            Uri data = Uri.parse("tel:" + textr);
            mIntent.setData(data);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 打开网页
     *
     * @param context
     * @param text  url地址
     */
    public void openWeb(Context context, String text) {
        // Any failure to start the URI, such as no installed app able to open it, is caught and
        // reported with an error toast.
        try {
            mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mIntent.setData(Uri.parse(text));
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.err("该网页无法打开");
        }
    }

    /**
     * 工具，微信扫码
     *
     * @param context
     */
    public void toolWxZxing(Context context) {
        try {
            // If the package is not installed, the launch intent is null. putExtra then throws,
            // and the catch shows the install toast.
            mIntent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            mIntent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装微信！");
        }

    }

    /**
     * 支付宝付款码
     *
     * @param context
     */
    public void toolZfbCode(Context context) {
        try {
            // This helper and the next two differ only in the saId query value. When no installed
            // app handles this custom scheme, startActivity throws ActivityNotFoundException, and
            // the catch shows the install toast.
            Uri mUri = Uri.parse("alipayqr://platformapi/startapp?saId=20000056");
            mIntent = new Intent(Intent.ACTION_VIEW, mUri);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装支付宝！");
        }
    }

    /**
     * 支付宝收款码
     *
     * @param context
     */
    public void openZfbShou(Context context) {
        try {
            Uri mUri = Uri.parse("alipayqr://platformapi/startapp?saId=20000123");
            mIntent = new Intent(Intent.ACTION_VIEW, mUri);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装支付宝！");
        }

    }

    /**
     * 支付宝扫码
     *
     * @param context
     */
    public void openZfbZxing(Context context) {
        try {
            Uri mUri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");
            mIntent = new Intent(Intent.ACTION_VIEW, mUri);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装支付宝！");
        }
    }

    /**
     * 工具，打开百度
     *
     * @param context
     */
    public void toolBaidu(Context context) {
        // Opens a fixed http address in whichever app handles it. Failures are only printed, with
        // no toast.
        try {
            mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mIntent.setData(Uri.parse("http://baidu.com"));
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 工具，百度翻译
     *
     * @param context
     */
    public void toolBaiduLanguage(Context context) {
        // Same pattern as toolBaidu, with a fixed address that includes a fragment. Failures are
        // only printed.
        try {
            mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mIntent.setData(Uri.parse("http://fanyi.baidu.com/?aldtype=16047#auto/zh"));
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /******
     * android系统设置
     ***************/
    /**
     * 内存卡界面
     *
     * @param context
     */
    public void gotoSettingMemory(Context context) {
        // The settings helpers from here on share one pattern: a Settings action,
        // FLAG_ACTIVITY_NEW_TASK so a non-Activity context can start it, and a printed stack trace
        // when the device has no such page.
        try {
            mIntent = new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * WiFi设置界面
     *
     * @param context
     */
    public void gotoSetingWifi(Context context) {
        try {
            mIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 飞行模式
     *
     * @param context
     */
    public void gotoSetingFLy(Context context) {
        try {
            mIntent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * NFC
     *
     * @param context
     */
    public void gotoSetingNFC(Context context) {
        try {
            mIntent = new Intent(Settings.ACTION_NFC_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GPS设置界面
     *
     * @param context
     */
    public void gotoSettingGPS(Context context) {
        // Unlike the other helpers, this one keeps a local Intent so it can retry with the main
        // settings page when the location page cannot be started.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // 没有对应界面时打开系统设置
            intent.setAction(Settings.ACTION_SETTINGS);
            context.startActivity(intent);
        }
    }

    /**
     * APP列表
     *
     * @param context
     */
    public void gotoSettingAppList(Context context) {
        // This is the helper doMethod runs for SYSTEM_GOTO_APP; it lists all installed
        // applications.
        try {
            mIntent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 系统设置
     *
     * @param context
     */
    public void gotoSystemSetting(Context context) {
        try {
            mIntent = new Intent(Settings.ACTION_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 辅助功能
     *
     * @param context
     */
    public void gotoSettingReservice(Context context) {
        try {
            mIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 飞行模式
     *
     * @param context
     */
    public void gotoSettingFly(Context context) {
        try {
            mIntent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开发者模式
     *
     * @param context
     */
    public void gotoSettingDeveloper(Context context) {
        try {
            mIntent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 悬浮窗权限设置界面
     *
     * @param context
     */
    public void gotoFloatPermissionSetting(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            // The package: URI points the overlay permission page at this app rather than at the
            // list of all apps.
            Uri uri = Uri.parse("package:" + context.getPackageName());
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 辅助功能权限设置界面
     *
     * @param context
     */
    public void gotoAssibilityPermissionSetting(Context context) {
        try {
            // Same settings action as gotoSettingReservice, with FLAG_ACTIVITY_CLEAR_TOP added.
            // This is the variant doMethod uses for SYSTEM_GOTO_AS.
            mIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 普通模式
     *
     * @param ctx
     */
    public void ringAndVibrateModel(Context ctx) {
        AudioManager audioManager = (AudioManager) ctx
                .getSystemService(Context.AUDIO_SERVICE);
        // None of the three mode helpers catches exceptions. A SecurityException from a missing Do
        // Not Disturb grant reaches doMethod's outer catch, which is why doMethod checks the grant
        // first.
        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        // 参数一：震动类型 参数二：对应的状态
        audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
        audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_ON);

    }

    /**
     * 震动模式
     *
     * @param ctx
     */
    public void vibrateModel(Context ctx) {
        AudioManager audioManager = (AudioManager) ctx
                .getSystemService(Context.AUDIO_SERVICE);
        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        // 参数一：震动类型 参数二：对应的状态
        audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
        audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_ON);

    }

    /**
     * 静音模式
     *
     * @param ctx
     */
    public void noRingAndVibrateModel(Context ctx) {
        AudioManager audioManager = (AudioManager) ctx
                .getSystemService(Context.AUDIO_SERVICE);
        // Entering silent mode is the change the Do Not Disturb check in doMethod mainly guards on
        // Android N and later.
        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // 参数一：震动类型 参数二：对应的状态
        audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
        audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_OFF);
    }

    /**
     * 调节音量
     *
     * @param ctx
     * @param percent percent  0-100
     */
    public void controlVolume(Context ctx, int percent) {

        int volume = 0;
        // The input is clamped to 0..100 first, so 150 acts as 100 and -5 acts as 0.
        if (percent < 0) {
            percent = 0;
        }
        if (percent > 100) {
            percent = 100;
        }

        AudioManager audioManager = (AudioManager) ctx
                .getSystemService(Context.AUDIO_SERVICE);
        // STREAM_MUSIC 媒体音量

        int maxVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Integer math truncates. With a maximum of 15, 50 percent gives 15*50/100 = 7, and 5
        // percent gives 0, which mutes the stream.
        volume = maxVolume * percent / 100;
        // Keeps the computed level within 0..maxVolume before it is applied.
        volume = volume < maxVolume ? volume : maxVolume;
        volume = volume > 0 ? volume : 0;
        //FLAG_SHOW_UI 显示音量条
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);

    }

    /**
     * 判断是否开启了自动亮度调节
     */
    public static boolean isAutoBrightness(Context context) {
        // Defaults to false, so a device without the brightness-mode setting is reported as
        // manual.
        boolean autoBrightness = false;
        ContentResolver aContentResolver = context.getContentResolver();
        try {
            autoBrightness = Settings.System.getInt(aContentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return autoBrightness;
    }

    //关闭亮度自动调节
    public static void stopAutoBrightness(Context context) {
        // Writing Settings.System values needs permission to modify system settings; from Android
        // M on, putInt throws SecurityException without it.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    //开启亮度自动调节
    public static void startAutoBrightness(Context context) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    //保存亮度设置状态
    public static void saveBrightness(Context context,int brightness) {
        // Automatic mode is switched off first, so the written level is applied as a fixed
        // brightness rather than left to automatic adjustment.
        stopAutoBrightness(context);
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        // The level is stored exactly as passed, with no scaling or clamping; doMethod passes the
        // stored progress straight through.
        Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
        // Tells content observers registered on the brightness URI that the value changed.
        contentResolver.notifyChange(uri, null);
    }


}
