package com.youyi.yyfilepickerlibrary.SDK;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the maker's file picker (yyfilepickerlibrary): lists the files of one extension in
 * shared storage, and the user picks one.
 */
public class YYPickSDK {

    private Context mContext;

    public static YYPickSDK getInstance(Context context) {
        return new YYPickSDK(context);
    }

    private YYPickSDK(Context context) {
        mContext = context;
    }

    /**
     * Callers ask for one file; the flag is taken as it comes.
     */
    public void choseFile(String ext, int count, boolean flag, final OnPickListener listener) {
        final List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), "." + ext.toLowerCase(), files);
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = files.get(i).getName();
        }
        new AlertDialog.Builder(mContext)
                .setTitle("选择文件")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(true, "", Collections.singletonList(files.get(which).getPath()));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.result(false, "取消", new ArrayList<String>());
                    }
                })
                .show();
    }

    private static void collect(File dir, String suffix, List<File> files) {
        File[] list = dir.listFiles();
        if (list == null) {
            return;
        }
        for (File file : list) {
            if (file.isDirectory()) {
                collect(file, suffix, files);
            } else if (file.getName().toLowerCase().endsWith(suffix)) {
                files.add(file);
            }
        }
    }

    public interface OnPickListener {
        void result(boolean isOK, String msg, List<String> paths);
    }
}
