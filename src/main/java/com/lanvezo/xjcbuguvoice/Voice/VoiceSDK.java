/*
 * Wraps one SpeechRecognizer held by the singleton: each startListen destroys the previous one and
 * starts a fresh Chinese free-form recognition. Beginning and end of speech are posted at once as
 * types 2 and 3, while the final text or an error goes through finish, which first stops
 * YYVoiceUtils' listening and then posts type 1 or 5. stopListener only asks the current
 * recognizer to stop, so its result or error can still arrive and be posted.
 */
package com.lanvezo.xjcbuguvoice.Voice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.lanvezo.xjcbuguvoice.BindVoice.YYVoiceUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Speech recognition on the platform's SpeechRecognizer. What it hears is posted on EventBus as
 * VoiceSDKMsg, as MyApp.onVoiceSDK reads it.
 */
public class VoiceSDK {

    private static final VoiceSDK ourInstance = new VoiceSDK();

    public static VoiceSDK getInstance() {
        return ourInstance;
    }

    private VoiceSDK() {
    }

    /**
     * Null until the first startListen; afterwards the recognizer of the latest listen.
     */
    private SpeechRecognizer mRecognizer;

    /**
     * The platform recognizer needs no setup: each listen creates its own.
     */
    public void init(Context context) {
    }

    public void startListen(Context context) {
        // Destroying the old recognizer first leaves only the newest listen live, so a replaced
        // listen posts no more events.
        if (mRecognizer != null) {
            mRecognizer.destroy();
        }
        mRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
        mRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onResults(Bundle results) {
                ArrayList<String> list = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // The first candidate is the recognizer's best guess; no results at all still end
                // the listen, as type 1 with empty text.
                finish(1, list == null || list.isEmpty() ? "" : list.get(0));
            }

            @Override
            public void onError(int error) {
                // The numeric platform code is appended to the message text as it is.
                finish(5, "语音识别出错：" + error);
            }

            @Override
            public void onBeginningOfSpeech() {
                EventBus.getDefault().post(new VoiceSDKMsg(2, ""));
            }

            @Override
            public void onEndOfSpeech() {
                EventBus.getDefault().post(new VoiceSDKMsg(3, ""));
            }

            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Fixed to Chinese whatever the device language.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        mRecognizer.startListening(intent);
    }

    /**
     * The recognition is over: YYVoiceUtils' next call starts a new one.
     */
    private void finish(int type, String value) {
        YYVoiceUtils.getInstance().stopListener();
        // Each terminal callback, result or error, ends here, so a listen ends with one event of
        // type 1 or 5.
        EventBus.getDefault().post(new VoiceSDKMsg(type, value));
    }

    public void stopListener() {
        if (mRecognizer != null) {
            mRecognizer.stopListening();
        }
    }
}
