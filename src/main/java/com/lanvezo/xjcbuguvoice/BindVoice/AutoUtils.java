/*
 * Holds the in-progress voice command in static fields shared with AddVoiceActivity, and supplies
 * the launchers, the remark text and the per-action detail editors. A launcher resets the fields,
 * loads any saved action and detail for the given ID, fills in a missing ID or name and then
 * starts the screen, which reads the fields on create and on resume. When details are edited,
 * choseActionType picks a text dialog, a progress dialog, an image picker or a file picker by
 * action type. Each of these reports a fresh DetailBean through OnDetailBeanListener, and
 * getRemark turns an action plus its detail into the one-line summary shown on the card.
 */
package com.lanvezo.xjcbuguvoice.BindVoice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvezo.xjcbuguvoice.AD.MyApp;
import com.lanvezo.xjcbuguvoice.Domain.SQL.AutoBean;
import com.lanvezo.xjcbuguvoice.Domain.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjcbuguvoice.R;
import com.lanvezo.xjcbuguvoice.Util.LayoutDialogUtil;
import com.lanvezo.xjcbuguvoice.Util.TimeUtils;
import com.lanvezo.xjcbuguvoice.View.MyButtomView;
import com.lanvezo.xjcbuguvoice.inteface.OnDetailBeanListener;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yyfilepickerlibrary.SDK.YYPickSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;

import java.util.ArrayList;
import java.util.List;

public class AutoUtils {

    /**
     * These fields are static session state, so only one command is being edited at a time. Any
     * launcher or clearData call overwrites what an open AddVoiceActivity shows.
     */
    public static ActionEnum mActionEnum;
    public static String mAutoName;
    public static String mAutoID;
    public static DetailBean mDetailBean;

    private AutoUtils() {
    }

    /**
     * Created eagerly. Only choseActionType and the two dialog helpers are instance methods;
     * everything else is static.
     */
    private static final AutoUtils ourInstance = new AutoUtils();

    public static AutoUtils getInstance() {
        return ourInstance;
    }

    /**
     * The name resets to an empty string rather than null, so the name field shows blank. The ID
     * goes to null so the launcher generates a new one.
     */
    public static void clearData() {
        mAutoName = "";
        mAutoID = null;
        mActionEnum = null;
        mDetailBean = null;
    }

    /**
     * Reopens the screen without clearing anything, so whatever the static fields hold is shown.
     * FLAG_ACTIVITY_NEW_TASK is added only when the context is the application object, since
     * Android requires a new task when an activity is started from outside an activity.
     */
    public static void resumeAddActivity(Context context) {
        Intent i = new Intent(context, AddVoiceActivity.class);
        if (context instanceof MyApp) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    public static void editAuto(Context context, AutoBean autoBean) {
        // Editing reuses the launcher with the record's ID and name, and the launcher reloads the
        // record's action and detail from the database.
        gotAddActionActivity(context,autoBean.getAutoID(),autoBean.getAutoName());
    }

    public static void gotAddActionActivity(Context context, String autoID, String autoName) {
        // Cleared first so the action or detail of a previously edited command cannot carry over
        // into this one.
        AutoUtils.clearData();
        Intent i = new Intent(context, AddVoiceActivity.class);
        if (context instanceof MyApp) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        AutoUtils.mAutoID = autoID;
        AutoUtils.mAutoName = autoName;
        //如果自动化数据库里有  则赋值
        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(AutoUtils.mAutoID);
        // A match copies its saved action and detail. The name keeps the value passed in, not the
        // stored one.
        if (autoBean != null) {
            AutoUtils.mAutoName=autoName;
            AutoUtils.mActionEnum=autoBean.getMActionEnum();
            AutoUtils.mDetailBean=autoBean.getMDetailBean();
        }

        // The ID is generated after the lookup, so a blank ID starts with no action and no detail,
        // and a later save uses the generated value.
        if (TextUtils.isEmpty(AutoUtils.mAutoID)) {
            AutoUtils.mAutoID = TimeUtils.createID();
        }
        // Turns a null name into an empty string before the activity puts it into the edit field.
        if (TextUtils.isEmpty(AutoUtils.mAutoName)) {
            AutoUtils.mAutoName = "";
        }
        // Started last so the activity's onCreate sees all four fields already set.
        context.startActivity(i);
    }

    /**
     * Builds a label plus the detail value for the six detail-bearing actions. For example,
     * SYSTEM_VOLUME_NUM with progress 30 gives 音量大小：30, without a percent sign, and any other
     * action yields its action name. If mDetailBean is null, the getter call throws; the exception
     * is caught and the action name is returned, so a detail-less action still shows a label.
     */
    public static String getRemark(ActionEnum actionEnum, DetailBean mDetailBean) {
        try{
            String remark;
            switch (actionEnum){
                case SYSTEM_VOLUME_NUM:
                    remark="音量大小："+mDetailBean.getProgress();
                    break;
                case SYSTEM_SCREEN_NUM:
                    remark="屏幕亮度："+mDetailBean.getProgress();
                    break;
                case TIP_DIALOG_IMG_ONE:
                    remark="显示图片："+mDetailBean.getImgPath();
                    break;
                case TOOL_WEB:
                    remark="打开网页："+mDetailBean.getText();
                    break;
                case TIP_MUSIC:
                    remark="播放音乐："+mDetailBean.getText();
                    break;
                case TOOL_CALL:
                    remark="电话号码："+mDetailBean.getText();
                    break;
                default:
                    remark=actionEnum.getActionName();
                    break;
            }
            return remark;
        }catch (Exception e){
            e.printStackTrace();
        }
        return actionEnum.getActionName();
    }

    /**
     * Opens the editor for actionEnum. Types without a case here return without ever calling
     * detainResult. detailBean is used only to prefill the text and progress dialogs; the two
     * pickers ignore it.
     */
    public void choseActionType(final Context context, ActionEnum actionEnum, DetailBean detailBean, OnDetailBeanListener detainResult) {
        switch (actionEnum){

            //只有文字的 底部弹出
            case TOOL_CALL:
                String hint = "请输入";
                int inputType =InputType.TYPE_CLASS_TEXT;
                switch (actionEnum){
                    case TOOL_CALL:
                        hint = "请输入手机号码";
                        inputType=InputType.TYPE_CLASS_PHONE;
                        break;
                }
                buttomToolText(context,detailBean,actionEnum.getActionName(),inputType,hint, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isSuccess, DetailBean bean) {
                        // Reported as success whatever the inner flag says.
                        detainResult.result(true,bean);
                    }
                });
                break;
            case TOOL_WEB:
                buttomToolText(context,detailBean,actionEnum.getActionName(),InputType.TYPE_CLASS_TEXT,"请输入要打开的网页", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isSuccess, DetailBean bean) {
                        detainResult.result(true,bean);
                    }
                });
                break;
            //只有进度的
            case SYSTEM_VOLUME_NUM:
            case SYSTEM_SCREEN_NUM:
                String value = "",title="";
                // Both progress types use % as the suffix and differ only in title. The default
                // branch cannot be reached, because the outer case admits only these two.
                switch (actionEnum){
                    case SYSTEM_VOLUME_NUM:
                        value="%";
                        title = "设置音量大小";
                        break;
                    case SYSTEM_SCREEN_NUM:
                        value="%";
                        title="设置屏幕亮度";
                        break;
                    default:
                        value="";

                }
                buttomProgress(context,detailBean,title,value, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isSuccess, DetailBean bean) {
                        detainResult.result(isSuccess,bean);
                    }
                });
                break;
            case TIP_DIALOG_IMG_ONE:
                // Image choice waits for storage permission. A denial ends here with no callback,
                // and the empty onCancel means a cancelled picker also leaves the caller's detail
                // unchanged.
                YYPerUtils.sdMIThree(context, "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
                    @Override
                    public void result(boolean isPermission, String msg) {
                        if(isPermission){
                            YYChoseSDK.getInstance(context).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                @Override
                                public void onResult(ArrayList<Photo> images, boolean isSource) {
                                    DetailBean bean=new DetailBean();
                                    // Takes the first selected photo's path. The new bean carries
                                    // only imgPath, so it replaces any earlier detail rather than
                                    // merging with it.
                                    bean.setImgPath(images.get(0).path);
                                    detainResult.result(true,bean);
                                }
                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                });

                break;
            case TIP_MUSIC:
                YYPerUtils.sdThree(context, "本地存储权限申请目的：\n读取本地文件、文件分享、文件保存", new OnPerListener() {
                    @Override
                    public void result(boolean isPermission, String msg) {
                        if(isPermission){
                            YYPickSDK.getInstance(context).choseFile("mp3", 1, false, new YYPickSDK.OnPickListener() {
                                @Override
                                public void result(boolean isOK, String msg, List<String> selectPath) {
                                    if(isOK){
                                        DetailBean bean=new DetailBean();
                                        // The first selected path is stored as the bean's text,
                                        // which is what getRemark shows for TIP_MUSIC. When isOK
                                        // is false, nothing is reported.
                                        bean.setText(selectPath.get(0));
                                        detainResult.result(true,bean);
                                    }
                                }
                            });

                        }
                    }
                });

                break;
        }

    }


    public void buttomToolText(final Context context, DetailBean detailBean, String title, int inputType, String hint, OnDetailBeanListener onDetailBeanListener) {
        // Prefills the dialog with the existing text, or with an empty string when there is no
        // detail yet.
        String text = detailBean != null ? detailBean.getText() : "";
        LayoutDialogUtil.getInstance().edit(context, inputType, title, hint, text, new LayoutDialogUtil.EditMethod() {
            @Override
            public void edit(String text) {
                // The edited text goes into a new bean, so fields of the old detail other than
                // text are not carried over.
                DetailBean bean=new DetailBean();
                bean.setText(text);
                onDetailBeanListener.result(true,bean);
            }
        });
    }

    public void buttomProgress(final Context context, DetailBean detailBean, String title,String value, OnDetailBeanListener onDetailBeanListener) {
        Dialog dialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dig_buttom_edit_progress);
        final TextView tvID = dialog.findViewById(R.id.id_value);
        SeekBar seekBar = dialog.findViewById(R.id.id_seekbar);
        // Starts at 50 when no detail exists; a saved volume of 30 opens at 30 and shows 30%.
        int progress = detailBean != null ? detailBean.getProgress() : 50;
        tvID.setText(progress+value);
        // The tag mirrors the current value so the confirm handler can read it from the label. For
        // example, dragging to 72 sets the label to 72% and the tag to 72, and Sure then yields a
        // bean with progress 72.
        tvID.setTag(progress);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int pro, boolean fromuer) {
                tvID.setText(pro+value);
                tvID.setTag(pro);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        final MyButtomView mybtView = dialog.findViewById(R.id.id_my_buttomview);
        mybtView.setTitle(title);
        mybtView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                // Cancel closes the dialog without a callback, so the caller's detail stays as it
                // was.
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                // The new bean holds only the progress read from the tag, and the listener always
                // receives true.
                dialog.dismiss();
                DetailBean bean=new DetailBean();
                bean.setProgress((Integer) tvID.getTag());
                onDetailBeanListener.result(true,bean);
            }
        });

    }
}
