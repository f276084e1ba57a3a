package com.youyi.yynoticlibrary;

import android.content.Context;

/**
 * Stand-in for the maker's notice library (yynoticlibrary), which is not to be had here: it shows
 * no notice.
 */
public class YYNoticSDK {

    private static final YYNoticSDK ourInstance = new YYNoticSDK();

    public static YYNoticSDK getInstance() {
        return ourInstance;
    }

    private YYNoticSDK() {
    }

    public void init(Context context) {
    }

    public void destroy() {
    }
}
