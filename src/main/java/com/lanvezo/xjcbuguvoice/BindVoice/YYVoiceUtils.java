/*
 * A singleton that toggles speech recognition. It initializes VoiceSDK on first use, then
 * startListener either starts listening after the audio permission is granted or stops when a
 * session is already marked active. The callback from the latest startListener call is kept in a
 * public static field, replacing any earlier one.
 */
package com.lanvezo.xjcbuguvoice.BindVoice;

import android.content.Context;

import com.lanvezo.xjcbuguvoice.AD.MyApp;
import com.lanvezo.xjcbuguvoice.AD.OnBasicListener;
import com.lanvezo.xjcbuguvoice.Voice.VoiceSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * 功能：语音识别工具，单例
 */
public class YYVoiceUtils {

    private static final YYVoiceUtils ourInstance = new YYVoiceUtils();

    public static YYVoiceUtils getInstance() {
        return ourInstance;
    }

    public static OnBasicListener mOnVoiceListener;

    public static boolean mHasInitVoice = false;

    /**
     * Set when a start is requested and cleared by stopListener or by a permission denial. It
     * decides whether the next startListener call starts or stops.
     */
    private boolean mIsListener;

    private YYVoiceUtils() {
    }

    public void startListener(final Context context, OnBasicListener onBasicListener) {
        // The flag is set before init runs, so init is attempted only once even if it throws.
        if (!mHasInitVoice){
            mHasInitVoice = true;
            VoiceSDK.getInstance().init(MyApp.getContext());
        }
        mOnVoiceListener = onBasicListener;
        //未在录音则开始录音，否则停止录音
        if (!mIsListener) {
            mIsListener = true;
            MyApp.getInstance().stopSpeak();
            YYPerUtils.audioThree(context, "录音权限申请目的：\n用于语音识别功能，请允许！", new OnPerListener() {
                @Override
                public void result(boolean isOk, String tip) {
                    if (isOk) {

                        VoiceSDK.getInstance().startListen(context);

                    } else {

                        ToastUtil.warning("缺少录音权限哦");
                        // Cleared on denial so the next call tries to start again instead of
                        // stopping. The stored callback receives false with an empty string.
                        mIsListener = false;

                        if (mOnVoiceListener != null){
                            mOnVoiceListener.result(false,"");
                        }

                    }
                }
            });
        } else {
            // The new callback has already replaced the old one, even though this call only stops
            // listening.
            stopListener();
        }
    }


    public void stopListener() {
        mIsListener = false;
        try {
            VoiceSDK.getInstance().stopListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
