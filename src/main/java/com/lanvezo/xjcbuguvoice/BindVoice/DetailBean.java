/*
 * Mutable holder for the settings of one action's detail, passed back through OnDetailBeanListener
 * and kept in AutoUtils.mDetailBean by the action picker. It has only private fields with plain
 * getters and setters: nothing is validated, parsed or copied, so unset strings and objects stay
 * null, numbers stay 0 and flags stay false. Callers read and write the fields in any order, and
 * the values mean only what the code that uses them makes of them.
 */
package com.lanvezo.xjcbuguvoice.BindVoice;

import android.graphics.Rect;

import com.lanvezo.xjcbuguvoice.Domain.DialogBean;

import java.util.List;

public class DetailBean {

    private String autoID;
    private String appName;
    private String packName;
    private String msg;
    private String viewID;
    private boolean isChecked;
    /**
     * Stored by reference, so changing the Rect passed in later also changes what getRect returns.
     */
    private Rect mRect;
    /**
     * The same list object goes in and out, so edits made through getStringList change this bean.
     */
    private List<String> mStringList;
    private DialogBean mDialogBean;

    private int value;
    /**
     * No check keeps MinNum at or below MaxNum, and either may be any int, including negative.
     */
    private int MaxNum;
    private int MinNum;
    private int repeat;//重复次数
    private int druation;//持续时间
    private String text;//文本
    private String name;//名称
    private int logLevel;//日志等级
    private String title;//标题
    private int picLike;//相似度
    private boolean isCover;//是否覆盖
    private boolean isOpen;
    private boolean isPost;

    private String imgPath;
    private String bigSign;
    private String bigNum;
    private String regex;
    private String sign;

    /**
     * Both times are held as raw strings. Nothing here checks their format or that startTime comes
     * before endTime.
     */
    private String startTime;
    private String endTime;
    private int progress;
    /**
     * delayTime and timeout carry no unit or range in this class; they default to 0 when never
     * set.
     */
    private int delayTime;
    private int timeout;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getMaxNum() {
        return MaxNum;
    }

    /**
     * Writes the capitalised field MaxNum; the parameter name differs only in case, so no this.
     * prefix is needed.
     */
    public void setMaxNum(int maxNum) {
        MaxNum = maxNum;
    }

    public int getMinNum() {
        return MinNum;
    }

    public void setMinNum(int minNum) {
        MinNum = minNum;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public Rect getRect() {
        return mRect;
    }

    public void setRect(Rect mRect) {
        this.mRect = mRect;
    }

    public int getDruation() {
        return druation;
    }

    public void setDruation(int druation) {
        this.druation = druation;
    }

    public String getAutoID() {
        return autoID;
    }

    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getViewID() {
        return viewID;
    }

    public void setViewID(String viewID) {
        this.viewID = viewID;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The boolean accessors follow the isX/setX pattern, e.g. setChecked(true) makes isChecked()
     * return true.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getBigSign() {
        return bigSign;
    }

    public void setBigSign(String bigSign) {
        this.bigSign = bigSign;
    }

    public String getBigNum() {
        return bigNum;
    }

    public void setBigNum(String bigNum) {
        this.bigNum = bigNum;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPicLike() {
        return picLike;
    }

    public void setPicLike(int picLike) {
        this.picLike = picLike;
    }

    public boolean isCover() {
        return isCover;
    }

    public void setCover(boolean cover) {
        isCover = cover;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isPost() {
        return isPost;
    }

    public void setPost(boolean post) {
        isPost = post;
    }

    /**
     * Returns null until setStringList is called, since the field is never initialised.
     */
    public List<String> getStringList() {
        return mStringList;
    }

    public void setStringList(List<String> stringList) {
        mStringList = stringList;
    }

    public DialogBean getDialogBean() {
        return mDialogBean;
    }

    public void setDialogBean(DialogBean dialogBean) {
        mDialogBean = dialogBean;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
