/*
 * Application subclass that serves as a process-wide hub. It publishes itself and its application
 * context through statics in onCreate and registers on the default EventBus. Its @Subscribe
 * handlers run on the main thread for reset notices, voice SDK messages, main-screen requests and
 * AutoBean commands. The splash calls init after consent: the YY SDKs start once, while the
 * database helpers and screen size are set up on every call. Recognised speech from startListener
 * is matched by name against stored AutoBeans, and each chosen bean is posted on the bus, comes
 * back to onMessageEvent(AutoBean) and is passed to DoActionUtils. Spoken replies share one lazily
 * created TextToSpeech engine.
 */
package com.lanvezo.xjcbuguvoice.AD;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.lanvezo.xjcbuguvoice.Activity.VoiceMainActivity;
import com.lanvezo.xjcbuguvoice.BindVoice.AutoUtils;
import com.lanvezo.xjcbuguvoice.BindVoice.DoActionUtils;
import com.lanvezo.xjcbuguvoice.BindVoice.YYVoiceUtils;
import com.lanvezo.xjcbuguvoice.Domain.ResetBean;
import com.lanvezo.xjcbuguvoice.Domain.SQL.AutoBean;
import com.lanvezo.xjcbuguvoice.Domain.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjcbuguvoice.Domain.SQL.LogBeanSqlUtil;
import com.lanvezo.xjcbuguvoice.Domain.SQL.NoticBeanSqlUtil;
import com.lanvezo.xjcbuguvoice.Domain.SQL.RemindBeanSqlUtil;
import com.lanvezo.xjcbuguvoice.Domain.SQL.SearchBeanSqlUtil;
import com.lanvezo.xjcbuguvoice.Domain.SQL.ShareBeanSqlUtil;
import com.lanvezo.xjcbuguvoice.Domain.SQL.SongBeanSqlUtil;
import com.lanvezo.xjcbuguvoice.Util.LayoutDialogUtil;
import com.lanvezo.xjcbuguvoice.Util.LogUtil;
import com.lanvezo.xjcbuguvoice.Voice.VoiceSDKMsg;
import com.youyi.yynoticlibrary.YYNoticSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyscreencutlibrary.ShowMainActivity;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyApp extends Application {
    private Dialog mBottomDailog;
    private static final String TAG = "MyApp";

    /**
     * Activities added through addActivity, which exit later finishes; the list has no
     * synchronisation of its own.
     */
    private List<Activity> activityList = new LinkedList<Activity>();
    /**
     * Assigned in onCreate, so getInstance returns null before Application.onCreate has run.
     */
    private static MyApp instance;
    /**
     * mHasSet gates the one-time SDK setup in init, while the public mHasInit is set to true on
     * every init call.
     */
    private boolean mHasSet;
    public boolean mHasInit;
    private Intent mIntent;
    /**
     * Holds the application context rather than an activity, so the static reference is not bound
     * to any screen's lifecycle.
     */
    private static Context mContext;
    /**
     * Filled by setWidthAndHeight during init and 0 until then.
     */
    public static int mWidth, mHeight;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        // Registration is what lets the @Subscribe methods below receive events; this class does
        // not unregister.
        EventBus.getDefault().register( this );
    }

    public void init() {
        // Guards the three SDK initialisers so that repeated init calls, one per splash launch,
        // run them only once.
        if (!mHasSet) {
            mHasSet = true;
            YYSDK.getInstance().init( this );
            YYNoticSDK.getInstance().init( this );
            YYPerUtils.initContext( getContext() );
        }

        mHasInit = true;
        // The database helpers get the application context again on each init call.
        AutoBeanSqlUtil.getInstance().initDbHelp( getApplicationContext() );
        NoticBeanSqlUtil.getInstance().initDbHelp( getApplicationContext() );
        AutoBeanSqlUtil.getInstance().initDbHelp( getApplicationContext() );
        ShareBeanSqlUtil.getInstance().initDbHelp( getApplicationContext() );
        SearchBeanSqlUtil.getInstance().initDbHelp( getApplicationContext() );
        LogBeanSqlUtil.getInstance().initDbHelp( getApplicationContext() );
        SongBeanSqlUtil.getInstance().initDbHelp( getApplicationContext() );
        RemindBeanSqlUtil.getInstance().initDbHelp( getApplicationContext() );
        reslovePorvideFile();
        setWidthAndHeight();
    }

    public void initAD(){
        try {
            // Any exception from the ad SDK setup is caught and only logged, so a failure there
            // does not crash the caller.
            ADSDK.getInstance().init( getContext() );
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static Context getContext(){
        return mContext;
    }

    private void setWidthAndHeight() {
        WindowManager wm = (WindowManager) getSystemService( Context.WINDOW_SERVICE );
        Display display = wm.getDefaultDisplay();
        // Takes the default display's size once at init time, and the values are not refreshed
        // later, for example on rotation.
        mHeight = display.getHeight();
        mWidth = display.getWidth();
    }

    public static MyApp getInstance() {
        return instance;
    }

    public void addActivity( Activity activity) {
        activityList.add( activity );
    }

    public void removeActivity( Activity activity) {
        try {
            activityList.remove( activity );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes each registered activity, shuts down the notice SDK and then ends the process with
     * System.exit(0); an exception along the way is only logged.
     */
    public void exit() {
        try{
            for (Activity activity : activityList) {
                activity.finish();
            }
            for (Activity activity : activityList) {
                activity.finish();
            }
            YYNoticSDK.getInstance().destroy();
            System.exit(0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void reslovePorvideFile() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy( builder.build() );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent( ResetBean bean ) {
        // The confirmation dialog uses the application context. Choosing "restart" calls exit, and
        // cancelling leaves the app running.
        LayoutDialogUtil.showSureDialog( getContext(), true,"温馨提示",
                "您的ID已经重置完成，请手动重启APP，谢谢～",true,true ,"取消",
                "重启APP",new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result( boolean isSure ) {
                        if(isSure){
                            MyApp.getInstance().exit();
                        }
                    }
                } );
    }

    public void hideMenuDialog() {
        // Can be called when no dialog exists, and nulling the field makes repeated calls do
        // nothing.
        if (mBottomDailog != null) {
            if (mBottomDailog.isShowing()) {
                mBottomDailog.dismiss();
            }
            mBottomDailog = null;
        }
    }

    public void shareImg(Context context,String path){
        try{
            Uri imageUri;
            // A null or empty path shows an error toast and shares nothing.
            if( TextUtils.isEmpty( path ) ){
                ToastUtil.err( "分享失败！" );
                return;
            }
            File file = new File(path);
            Uri uri = Uri.fromFile(file);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                imageUri = FileProvider.getUriForFile( context,  context.getPackageName() + ".fileprovider", new File(path) );
            }else{
                imageUri = uri;
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("image/*");
            // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK. The
            // chooser intent is the one actually started, so it receives the flag as well.
            if (context instanceof MyApp){
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Intent picIntent = Intent.createChooser(shareIntent,"分享到");
            if(context instanceof MyApp) {
                picIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(picIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void noticSystem( String filePath){
        //通知相册更新
        try{
            File file = new File(filePath);
            // The MediaStore insert has its own catch, so the scan broadcast is still sent if the
            // insert fails.
            try {
                MediaStore.Images.Media.insertImage(MyApp.getContext().getContentResolver(),
                        file.getAbsolutePath(), file.getName(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MyApp.getContext().sendBroadcast( new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + file))); // 刷新当前文件
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceSDK( VoiceSDKMsg msg) {
        int type = msg.getType();
        String result = msg.getValue();
        // Type 1 carries a recognition result: an empty result triggers a spoken prompt, and a
        // non-empty one goes to YYVoiceUtils.mOnVoiceListener when that is set. Types 2 and 3 stop
        // speech, type 5 shows the value as an error toast, and other types are ignored.
        switch (type) {
            case 1://识别结果
                if( TextUtils.isEmpty( result ) ){
                    getInstance().speak( "您好像没有说话哦！" );
                }else {
                    if( YYVoiceUtils.mOnVoiceListener != null ){
                        YYVoiceUtils.mOnVoiceListener.result( true,result );
                    }
                }
                break;
            case 2:
                getInstance().stopSpeak();
                break;
            case 3:
                getInstance().stopSpeak();
                break;
            case 5://错误信息
                ToastUtil.err(msg.getValue());
                break;
        }
    }


    public void speak(String value) {
        // Nothing is spoken until YYVoiceUtils.mHasInitVoice is true, and empty text is skipped.
        if (!YYVoiceUtils.mHasInitVoice) {
            return;
        }
        if (TextUtils.isEmpty( value )) {
            return;
        }
        speakTextLocal( MyApp.getContext(), value );
    }

    /**
     * A single engine is created on the first speakTextLocal call and reused for every later call.
     */
    private TextToSpeech mTextToSpeech;

    public void speakTextLocal( Context context, final String value) {
        try {
            if(mTextToSpeech == null){
                // The first phrase is queued only inside onInit, once the engine is ready and set
                // to Chinese. If init fails, that phrase is dropped, and the engine keeps the
                // context passed on that first call.
                mTextToSpeech = new TextToSpeech( context, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit( int status) {
                        if (status == TextToSpeech.SUCCESS) {
                            mTextToSpeech.setLanguage( Locale.CHINA );
                            mTextToSpeech.speak( value, TextToSpeech.QUEUE_ADD, null );
                        }
                    }
                } );
            }else{
                // QUEUE_ADD appends, so phrases play in order until stopSpeak clears the queue.
                mTextToSpeech.speak( value, TextToSpeech.QUEUE_ADD, null );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopSpeak() {
        if(mTextToSpeech != null){
            mTextToSpeech.stop();
        }
    }

    public void startListener(Context context) {
        // The permission check runs only when called with the application context. If
        // YYPerUtils.hasOp is false, openOp is called, a warning is shown and listening does not
        // start.
        if (context instanceof MyApp) {
            if (!YYPerUtils.hasOp()) {
                YYPerUtils.openOp();
                ToastUtil.warning( "先打开悬浮权限！" );
                return;
            }
        }
        YYVoiceUtils.getInstance().startListener( context, new OnBasicListener() {
            @Override
            public void result(boolean result, final String value) {
                if (result) {
                    LogUtil.d( TAG,"语音识别结果AAA：" + value );
                    // Example: no matches speaks a notice and offers to add the phrase; one match
                    // is posted directly. Three matches build a three-item menu in list order, so
                    // tapping position 2 posts autoBeanList.get(2), while -1 posts nothing.
                    final List<AutoBean> autoBeanList = AutoBeanSqlUtil.getInstance().searchByName( value );
                    if(autoBeanList.size() > 0){
                        if(autoBeanList.size() == 1){
                            EventBus.getDefault().post( autoBeanList.get( 0 ) );
                        }else{
                            getInstance().speak("发现多个相似结果，请选择一个");
                            List<LayoutDialogUtil.MenuBean> menuBeans = new ArrayList<>(  );
                            for(AutoBean autoBean : autoBeanList){
                                menuBeans.add( new LayoutDialogUtil.MenuBean( 0,autoBean.getAutoName(),null ) );
                            }

                            LayoutDialogUtil.getInstance().buttomMenuListDialog( context, false, menuBeans, new LayoutDialogUtil.OnMenuClickListener() {
                                @Override
                                public void click( int position ) {
                                    if(position != -1){
                                        EventBus.getDefault().post( autoBeanList.get( position ) );
                                    }
                                }
                            }, false );
                        }
                    }else{
                        getInstance().speak("暂时无法识别该指令哦");
                        LayoutDialogUtil.showSureDialogTip( context, true,
                                "暂时无法识别指令：\n\n" + value + "\n\n您是否要添加到自定义语音中？",
                                true, false, "取消",
                                "确定添加", new LayoutDialogUtil.OnResultClickListener() {
                                    @Override
                                    public void result( boolean isSure) {
                                        if(isSure){
                                            // Opens the add-action screen with null and the
                                            // unrecognised text.
                                            AutoUtils.gotAddActionActivity( MyApp.getContext(),null,value );
                                        }
                                    }
                                } );
                    }
                }
            }
        } );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent( ShowMainActivity msg)   {
        try{
            mIntent = new Intent( MyApp.getContext(), VoiceMainActivity.class );
            // The new-task flag is required because the start comes from the application context
            // rather than an activity.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApp.getContext().startActivity( mIntent );
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public static boolean isRunAuto = false;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent( AutoBean autoBean)   {
        LogUtil.d( TAG, autoBean.getAutoName() );
        // Runs each AutoBean posted on the bus, whether from startListener or elsewhere, on the
        // main thread through DoActionUtils with the application context.
        DoActionUtils.getInstance().doMethod( MyApp.getContext(), autoBean );
    }

}
