package com.lanvezo.xjcbuguvoice.AD;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the wrapper of the ad service, which is not part of this build: it shows no ad and
 * lets every action through. Only the network check is real.
 */
public class ADSDK {
    /**
     * Base of the agreement pages, which ship in the app's assets.
     */
    public static final String HOST = "file:///android_asset";
    public static boolean mIsGDT;

    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    public void init(Context context) {
    }

    /**
     * No splash ad here: answers false at once.
     */
    public void freshAD(OnADFinishListener listener) {
        listener.result(false);
    }

    /**
     * No ad here: the action may run at once.
     */
    public void showADWith24HourCheck(Context context, OnADActionListener listener) {
        listener.onActionExecute(true);
    }

    public boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public interface OnADFinishListener {
        void result(boolean ok);
    }

    public interface OnADActionListener {
        void onActionExecute(boolean isExecute);
    }
}
