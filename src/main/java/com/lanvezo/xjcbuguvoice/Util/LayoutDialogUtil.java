/*
 * Every dialog is built by show(), which drops the title bar, sets the content layout and gravity
 * and shows the dialog at once; createBottomDailog then stretches that window to full width. The
 * public methods fill the dialog's views and wire its buttons so that each closes the dialog
 * before any listener call. Static methods sit beside instance ones reached through getInstance();
 * they share no state, each dialog keeping its own views and callbacks.
 */
package com.lanvezo.xjcbuguvoice.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvezo.xjcbuguvoice.R;
import com.lanvezo.xjcbuguvoice.View.MyButtomView;

import java.util.List;

/**
 * Builds and shows the app's dialogs. A dialog opened from a context that is no Activity (the
 * application) is given the overlay window type, so that it still shows.
 */
public class LayoutDialogUtil {

    /**
     * Built eagerly at class load; the private constructor keeps this the only instance.
     */
    private static final LayoutDialogUtil ourInstance = new LayoutDialogUtil();

    public static LayoutDialogUtil getInstance() {
        return ourInstance;
    }

    private LayoutDialogUtil() {
    }

    public static Dialog createDailog(Context context, int layout) {
        return show(context, layout, Gravity.CENTER);
    }

    public static Dialog createBottomDailog(Context context, int layout) {
        Dialog dialog = show(context, layout, Gravity.BOTTOM);
        // Applied after show() has run, stretching the bottom dialog to the screen width while its
        // height follows the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * requestWindowFeature must come before setContentView, as the platform refuses feature
     * requests once content is set. The dialog is already showing when returned, so callers wire
     * its views afterwards.
     */
    private static Dialog show(Context context, int layout, int gravity) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        if (!(context instanceof Activity)) {
            // This window type needs API 26 or later and the draw-over-other-apps permission;
            // without the permission show() fails with a BadTokenException.
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        dialog.show();
        return dialog;
    }

    /**
     * Sure gives result(true), cancel result(false). The two flags after msg are taken for the
     * callers' sake: nothing says what they change.
     */
    public static void showSureDialog(Context context, boolean cancelable, String title, String msg, boolean flag, boolean flag2,
                                      String cancel, String sure, final OnResultClickListener listener) {
        final Dialog dialog = createDailog(context, R.layout.dig_sure);
        dialog.setCancelable(cancelable);
        TextView tvTitle = dialog.findViewById(R.id.id_title);
        TextView tvMsg = dialog.findViewById(R.id.id_msg);
        TextView tvCancel = dialog.findViewById(R.id.id_cancel);
        TextView tvSure = dialog.findViewById(R.id.id_sure);
        // Only null hides the title row; an empty string leaves an empty row in place.
        if (title == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        tvMsg.setText(msg);
        tvCancel.setText(cancel);
        tvSure.setText(sure);
        // With cancelable true, back or an outside tap closes the dialog without calling the
        // listener, as only these two buttons report.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the dialog is closing whatever the listener then does.
                dialog.dismiss();
                listener.result(false);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.result(true);
            }
        });
    }

    public static void showSureDialogTip(Context context, boolean cancelable, String msg, boolean flag, boolean flag2,
                                         String cancel, String sure, OnResultClickListener listener) {
        // The same dialog with its title row hidden.
        showSureDialog(context, cancelable, null, msg, flag, flag2, cancel, sure, listener);
    }

    public void buttomMenuDialog(Context context, List<MenuBean> list, OnMenuClickListener listener, boolean flag) {
        // Icons are always shown here.
        buttomMenuListDialog(context, true, list, listener, flag);
    }

    /**
     * A bottom list of icon and name. A tap gives click(position); closing it with no choice gives
     * click(-1). The last flag is taken for the callers' sake: no caller sets it.
     */
    public void buttomMenuListDialog(Context context, boolean showIcon, List<MenuBean> list, final OnMenuClickListener listener, boolean flag) {
        final Dialog dialog = createBottomDailog(context, R.layout.dig_buttom_menu);
        LinearLayout layout = dialog.findViewById(R.id.id_menu_layout);
        // A one-element array, because the anonymous listeners can only capture final locals yet
        // must write the choice; it stays -1 unless an item is tapped.
        final int[] chosen = {-1};
        // An empty list gives an empty sheet whose closing reports -1.
        for (int i = 0; i < list.size(); i++) {
            View item = View.inflate(context, R.layout.item_menu, null);
            ImageView img = item.findViewById(R.id.id_img);
            if (showIcon) {
                // img is a drawable resource id.
                img.setImageResource(list.get(i).img);
            } else {
                img.setVisibility(View.GONE);
            }
            ((TextView) item.findViewById(R.id.id_name)).setText(list.get(i).name);
            final int position = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored before dismiss, whose listener reads it; the other order could report
                    // -1 for a tap.
                    chosen[0] = position;
                    dialog.dismiss();
                }
            });
            layout.addView(item);
        }
        // Every way of closing, item tap, back or outside tap, passes through here, so the
        // listener gets one click call per closing.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.click(chosen[0]);
            }
        });
    }

    /**
     * A text box prefilled with text; sure gives edit(typed text).
     */
    public void edit(Context context, int inputType, String title, String hint, String text, final EditMethod editMethod) {
        final Dialog dialog = createBottomDailog(context, R.layout.dig_buttom_edit);
        final EditText editText = dialog.findViewById(R.id.id_edit);
        editText.setInputType(inputType);
        editText.setHint(hint);
        editText.setText(text);
        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setTitle(title);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                // Cancel, like back, closes without calling editMethod.
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                dialog.dismiss();
                // The EditText keeps its text after dismiss, so this reads what was typed, or the
                // prefilled text if nothing was changed.
                editMethod.edit(editText.getText().toString());
            }
        });
    }

    /**
     * Shows the image file at path. The flag is taken for the callers' sake: no caller sets it.
     */
    public void buttomImgDialog(Context context, boolean flag, String path, final OnImgMenuListener listener) {
        final Dialog dialog = createBottomDailog(context, R.layout.dig_buttom_img);
        ImageView img = dialog.findViewById(R.id.id_img);
        // decodeFile gives null for a missing or undecodable file, which leaves the image empty
        // instead of failing.
        img.setImageBitmap(BitmapFactory.decodeFile(path));
        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
                // Here cancel does report false; back or an outside tap reports nothing.
                listener.result(false);
            }

            @Override
            public void onSureClick(View view) {
                dialog.dismiss();
                listener.result(true);
            }
        });
    }

    public static class MenuBean {
        /**
         * Read directly by the enclosing class, which Java allows for a nested class's private
         * fields.
         */
        private int img;
        private String name;

        /**
         * The third argument is taken for the callers' sake: every caller passes null.
         */
        public MenuBean(int img, String name, String detail) {
            this.img = img;
            this.name = name;
        }
    }

    /**
     * Shared by showSureDialog and showSureDialogTip.
     */
    public interface OnResultClickListener {
        void result(boolean isSure);
    }

    /**
     * Position in the list given to the menu, or -1 when it closed without a choice.
     */
    public interface OnMenuClickListener {
        void click(int position);
    }

    public interface EditMethod {
        void edit(String text);
    }

    /**
     * Same shape as OnResultClickListener, used by buttomImgDialog.
     */
    public interface OnImgMenuListener {
        void result(boolean isSure);
    }
}
