/*
 * Three boolean flags live in one private preferences file, each read with its own default: the
 * two first-run flags default to true and the voice notice to false. Setters use apply(), which
 * updates the in-memory values at once and writes to disk in the background, so a get right after
 * a set already sees the new value. The key strings are what is stored on the device: changing one
 * makes existing installs read its default again.
 */
package com.lanvezo.xjcbuguvoice.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * First-run and consent flags, kept in SharedPreferences.
 */
public class DataUtil {
    private static final String NAME = "DataUtil";
    private static final String FISRT_TIP = "FisrtTip";
    private static final String FISRT_DATA = "FisrtData";
    private static final String VOICE_TIP = "VoiceTip";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * True until the agreement is confirmed.
     */
    public static boolean getFisrtTip(Context context) {
        return sp(context).getBoolean(FISRT_TIP, true);
    }

    public static void setFisrtTip(Context context, boolean value) {
        sp(context).edit().putBoolean(FISRT_TIP, value).apply();
    }

    /**
     * True until the seed commands are written.
     */
    public static boolean getFisrtData(Context context) {
        return sp(context).getBoolean(FISRT_DATA, true);
    }

    public static void setFisrtData(Context context, boolean value) {
        sp(context).edit().putBoolean(FISRT_DATA, value).apply();
    }

    /**
     * False until the recording notice is confirmed.
     */
    public static boolean getVoiceTip(Context context) {
        return sp(context).getBoolean(VOICE_TIP, false);
    }

    public static void setVoiceTip(Context context, boolean value) {
        sp(context).edit().putBoolean(VOICE_TIP, value).apply();
    }
}
