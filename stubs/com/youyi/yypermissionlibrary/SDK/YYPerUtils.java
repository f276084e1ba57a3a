package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in for the maker's permission library (yypermissionlibrary): checks a permission and, when
 * it is not held, asks the platform from the calling screen and answers what the user chose. A
 * context that is no screen can't ask, and is answered false.
 */
public class YYPerUtils {

    private static Context mContext;

    public static void initContext(Context context) {
        mContext = context;
    }

    /**
     * May the app draw over other apps.
     */
    public static boolean hasOp() {
        return Settings.canDrawOverlays(mContext);
    }

    /**
     * Opens this app's overlay permission page.
     */
    public static void openOp() {
        open(mContext, Settings.ACTION_MANAGE_OVERLAY_PERMISSION, mContext.getPackageName());
    }

    /**
     * May the app write system settings.
     */
    public static boolean hasSystemSetting() {
        return Settings.System.canWrite(mContext);
    }

    /**
     * Opens the details page of the app with that package name.
     */
    public static void gotoSettingByPackName(Context context, String packName) {
        open(context, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packName);
    }

    private static void open(Context context, String action, String packName) {
        Intent intent = new Intent(action, Uri.parse("package:" + packName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void audioThree(Context context, String purpose, OnPerListener listener) {
        ask(context, Manifest.permission.RECORD_AUDIO, purpose, listener);
    }

    /**
     * Reading shared files: from Android 13 on, the platform grants it per media type, here audio.
     */
    public static void sdThree(Context context, String purpose, OnPerListener listener) {
        ask(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO
                : Manifest.permission.READ_EXTERNAL_STORAGE, purpose, listener);
    }

    public static void sdMIThree(Context context, String purpose, OnPerListener listener) {
        ask(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE, purpose, listener);
    }

    public static void callThree(Context context, String purpose, OnPerListener listener) {
        ask(context, Manifest.permission.CALL_PHONE, purpose, listener);
    }

    private static void ask(Context context, String permission, String purpose, OnPerListener listener) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.result(true, purpose);
        } else if (context instanceof FragmentActivity) {
            AskFragment fragment = new AskFragment();
            fragment.mPurpose = purpose;
            fragment.mListener = listener;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, permission).commitNow();
            fragment.requestPermissions(new String[]{permission}, 1);
        } else {
            listener.result(false, purpose);
        }
    }

    /**
     * Receives the platform's answer for the screen it was added to.
     */
    public static class AskFragment extends Fragment {
        private String mPurpose;
        private OnPerListener mListener;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            mListener.result(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED, mPurpose);
        }
    }
}
