/*
 * Lists each kind of action a voice command can be bound to, pairing a display name, a remark, a
 * drawable, three flags and a minimum Android level. Callers read these values through the
 * getters. AutoUtils switches on the constant to pick a detail editor and to build the summary
 * text. AddVoiceActivity saves the chosen constant inside an AutoBean record.
 */
package com.lanvezo.xjcbuguvoice.BindVoice;

import android.os.Build;

import com.lanvezo.xjcbuguvoice.R;

/**
 * Every constant passes false for isAs and isVip and Build.VERSION_CODES.O as its Android level,
 * so only the names, images and hasDetail differ between entries.
 */
public enum ActionEnum {
    /**
     * hasDetail is true for six constants: TIP_MUSIC, TIP_DIALOG_IMG_ONE, TOOL_WEB, TOOL_CALL and
     * the two SYSTEM_*_NUM entries. These are exactly the types AutoUtils.choseActionType and
     * getRemark handle. A constant set to true here without matching cases there gets an edit
     * button that opens nothing and a plain name as its remark.
     */
    TIP_MUSIC("播放指定音乐","",R.drawable.dn_music,false,false,Build.VERSION_CODES.O,true),
    TIP_DIALOG_IMG_ONE("显示图片","显示指定的图片",R.drawable.group_img,false,false,Build.VERSION_CODES.O,true),
    TOOL_NOTE("语音速记","自动记录内容到笔记",R.drawable.dn_note,false,false,Build.VERSION_CODES.O,false),
    TOOL_REMIND("添加提醒","自动为用户添加提醒内容",R.drawable.dn_remind,false,false,Build.VERSION_CODES.O,false),
    TOOL_WX_SAO("微信扫一扫","",R.drawable.wx01,false,false,Build.VERSION_CODES.O,false),
    TOOL_ZFB_SAO("支付宝扫一扫","",R.drawable.zfb_01,false,false,Build.VERSION_CODES.O,false),
    TOOL_ZFB_SHOU("支付宝收钱","",R.drawable.zfb_03,false,false,Build.VERSION_CODES.O,false),
    TOOL_ZFB_FU("支付宝付钱","",R.drawable.zfb_02,false,false,Build.VERSION_CODES.O,false),
    TOOL_WEB("打开网页","",R.drawable.web,false,false,Build.VERSION_CODES.O,true),
    TOOL_CALL("打电话","",R.drawable.kuai_call,false,false,Build.VERSION_CODES.O,true),

    SYSTEM_VOLUME_NUM("音量大小","",R.drawable.set_volume,false,false,Build.VERSION_CODES.O,true),
    SYSTEM_SCREEN_NUM("屏幕亮度","",R.drawable.screen_ligth,false,false,Build.VERSION_CODES.O,true),

    SYSTEM_MODEL_QUEIT("静音模式","",R.drawable.setting_queit,false,false,Build.VERSION_CODES.O,false),
    SYSTEM_MODEL_VIBRARY("振动模式","",R.drawable.setting_vibrate,false,false,Build.VERSION_CODES.O,false),
    SYSTEM_MODEL_STANDER("标准模式","",R.drawable.setting_standard,false,false,Build.VERSION_CODES.O,false),

    SYSTEM_GOTO_SETTING("进入系统设置","",R.drawable.setting_setting,false,false,Build.VERSION_CODES.O,false),
    SYSTEM_GOTO_WIFI("进入wifi管理页面","",R.drawable.setting_set_wifi,false,false,Build.VERSION_CODES.O,false),
    SYSTEM_GOTO_TF("进入存储管理","",R.drawable.setting_save,false,false,Build.VERSION_CODES.O,false),
    SYSTEM_GOTO_APP("进入应用管理类","",R.drawable.setting_app,false,false,Build.VERSION_CODES.O,false),
    SYSTEM_GOTO_AS("进入无障碍设置","",R.drawable.setting_as,false,false,Build.VERSION_CODES.O,false),
    /**
     * The lone semicolon ends the constant list, so new constants go above it, each with all seven
     * arguments.
     */
    ;

    /**
     * Arguments map in order to the seven fields. Two adjacent booleans such as isAs and isVip
     * would still compile if swapped, so keep the positions aligned for each constant.
     */
    ActionEnum(String actionName, String actionRemark, int actionImg, boolean isAs, boolean isVip, int AndroidOS, boolean hasDetail) {
        this.actionName = actionName;
        this.actionRemark = actionRemark;
        this.actionImg = actionImg;
        this.isAs = isAs;
        this.isVip = isVip;
        this.AndroidOS = AndroidOS;
        this.hasDetail = hasDetail;
    }

    /**
     * Filled only by the constructor from each constant's arguments.
     */
    private String actionName;
    private String actionRemark;
    private int actionImg;
    private boolean isAs;//是否是无障碍
    private boolean isVip;//是否是vip
    private int AndroidOS;//适配的Android系统版本
    private boolean hasDetail;//是否有详细信息

    public String getActionName() {
        return actionName;
    }

    /**
     * Each constant is a single shared instance. Any setter here changes the value for every
     * holder of that constant for the rest of the process.
     */
    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public void setActionRemark(String actionRemark) {
        this.actionRemark = actionRemark;
    }

    public int getActionImg() {
        return actionImg;
    }

    public void setActionImg(int actionImg) {
        this.actionImg = actionImg;
    }

    public boolean isAs() {
        return isAs;
    }

    public void setAs(boolean as) {
        isAs = as;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getAndroidOS() {
        return AndroidOS;
    }

    public void setAndroidOS(int androidOS) {
        AndroidOS = androidOS;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }
}
