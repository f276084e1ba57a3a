/*
 * Shows a first-run agreement dialog over a full-screen splash layout, then initialises the app
 * and requests a splash ad before opening the main voice screen. The flag from
 * DataUtil.getFisrtTip chooses the path. When it is set, the user must tick the checkbox and agree
 * before the flag is cleared and initialisation runs. When it is clear, initialisation and the ad
 * request run at once. Whatever result the ad listener reports, jumMain opens VoiceMainActivity
 * and finishes this activity.
 */
package com.lanvezo.xjcbuguvoice.AD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvezo.xjcbuguvoice.Activity.WebViewActivity;
import com.lanvezo.xjcbuguvoice.Activity.VoiceMainActivity;
import com.lanvezo.xjcbuguvoice.R;
import com.lanvezo.xjcbuguvoice.Util.DataUtil;
import com.lanvezo.xjcbuguvoice.Util.LayoutDialogUtil;

public class CarToolFirstActivity extends Activity {
    private static final String TAG = "SplashActivity00";
    private Intent mIntent;
    private Dialog mDialog;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // requestWindowFeature has to run before setContentView, because Android throws once the
        // content has been set.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        // 设置全屏
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN );

        setContentView( R.layout.tt_splash );
        showTip();
    }

    private void showTip(){
        if(DataUtil.getFisrtTip( this )){
            // Dismisses a dialog still showing from an earlier call so that two agreement dialogs
            // never stack and the old reference is not lost while visible.
            if(mDialog != null && mDialog.isShowing()){
                mDialog.dismiss();
            }
            mDialog = LayoutDialogUtil.createDailog( this, R.layout.dig_xy_agreement );
            // Back presses and outside taps cannot close the dialog, so the user has to pick
            // cancel or agree.
            mDialog.setCancelable( false );

            TextView id_content = mDialog.findViewById( R.id.id_content );
            TextView tv_server = mDialog.findViewById( R.id.tv_server );
            TextView tv_private = mDialog.findViewById( R.id.tv_private );
            TextView tv_cancel_agre = mDialog.findViewById( R.id.tv_cancel );
            TextView tv_sure_agre = mDialog.findViewById( R.id.tv_sure );
            CheckBox id_checkbox = mDialog.findViewById( R.id.id_checkbox );


            String content = "感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。";
            id_content.setText( content );

            tv_server.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    // Both link handlers reuse the mIntent field and overwrite it on every tap.
                    mIntent = new Intent( CarToolFirstActivity.this, WebViewActivity.class );
                    mIntent.putExtra("title", "《服务协议》");
                    // The page address is ADSDK.HOST followed by a fixed path, and the tab title
                    // travels in the "title" extra.
                    mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                    startActivity( mIntent );
                }
            } );
            tv_private.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    mIntent = new Intent( CarToolFirstActivity.this, WebViewActivity.class );
                    mIntent.putExtra("title", "《隐私政策》");
                    mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                    startActivity( mIntent );
                }
            } );

            tv_cancel_agre.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    mDialog.dismiss();
                    // Cancel closes the splash without clearing the flag or running init, so the
                    // dialog appears again on the next launch.
                    finish();
                }
            } );

            tv_sure_agre.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    // Agreeing with the box unticked only shows a toast, and the flag stays set.
                    if(!id_checkbox.isChecked()){
                        Toast.makeText( CarToolFirstActivity.this,"请先勾选同意按钮才可继续！",Toast.LENGTH_SHORT ).show();
                        return;
                    }
                    // The flag is cleared before init, so later launches take the else branch
                    // straight to init and the ad.
                    DataUtil.setFisrtTip( CarToolFirstActivity.this,false );
                    MyApp.getInstance().init();
                    mDialog.dismiss();
                    fetchSplashAd();
                }
            } );
        }else{
            MyApp.getInstance().init();
            fetchSplashAd();
        }
    }

    private void fetchSplashAd(){
        /**
         * 拉取开屏广告代码
         */
        ADSDK.getInstance().freshAD( new ADSDK.OnADFinishListener() {
            @Override
            public void result( boolean ok ) {
                // The ok value is ignored, so a loaded or a failed ad both continue to the main
                // screen.
                jumMain();
            }
        } );
    }

    private void jumMain(){
        startActivity( new Intent( this,VoiceMainActivity.class ) );
        // Finishing here keeps the splash off the back stack, so back from the main screen does
        // not return to it.
        finish();
    }

    /**
     * 屏蔽返回键和Home键
     */
    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        // Returning true consumes these key events, so back does nothing while the splash or
        // dialog is showing.
        if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }
        return super.onKeyDown( keyCode, event );
    }
}
