/*
 * Entity holding one row of the AUTO_BEAN table that AutoBeanDao reads and writes; the ActionEnum
 * and DetailBean fields are stored as JSON text through the converter classes, and each other
 * field maps to one column.
 */
package com.lanvezo.xjcbuguvoice.Domain.SQL;

import com.lanvezo.xjcbuguvoice.BindVoice.ActionEnum;
import com.lanvezo.xjcbuguvoice.BindVoice.DetailBean;

public class AutoBean {
    /**
     * Null until the first insert; AutoBeanDao then writes the generated row id back here, and a
     * non-null value marks the bean as already stored.
     */
    private Long id;
    /**
     * Its column is UNIQUE, so inserting another bean with the same value through insertOrReplace
     * replaces the existing row.
     */
    private String autoID;//编号
    private String autoName;
    private String autoIcon;
    private String autoRemark;
    private String createTime;
    /**
     * Primitive, so it always fills the NOT NULL column; AutoBeanSqlUtil sorts its queries on it
     * in descending order.
     */
    private int sortNum;

    private ActionEnum mActionEnum;
    private DetailBean mDetailBean;

    /**
     * The argument order matches the column order in which AutoBeanDao.readEntity passes the
     * values.
     */
    public AutoBean(Long id, String autoID, String autoName, String autoIcon, String autoRemark, String createTime,
                    int sortNum, ActionEnum mActionEnum, DetailBean mDetailBean) {
        this.id = id;
        this.autoID = autoID;
        this.autoName = autoName;
        this.autoIcon = autoIcon;
        this.autoRemark = autoRemark;
        this.createTime = createTime;
        this.sortNum = sortNum;
        this.mActionEnum = mActionEnum;
        this.mDetailBean = mDetailBean;
    }

    public AutoBean() {
    }
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getAutoID() {
        return autoID;
    }
    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }
    public String getAutoName() {
        return autoName;
    }
    public void setAutoName(String autoName) {
        this.autoName = autoName;
    }
    public String getAutoIcon() {
        return autoIcon;
    }
    public void setAutoIcon(String autoIcon) {
        this.autoIcon = autoIcon;
    }
    public String getAutoRemark() {
        return autoRemark;
    }
    public void setAutoRemark(String autoRemark) {
        this.autoRemark = autoRemark;
    }
    public String getCreateTime() {
        return createTime;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public int getSortNum() {
        return sortNum;
    }
    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }
    public ActionEnum getMActionEnum() {
        return mActionEnum;
    }
    public void setMActionEnum(ActionEnum mActionEnum) {
        this.mActionEnum = mActionEnum;
    }
    public DetailBean getMDetailBean() {
        return mDetailBean;
    }
    public void setMDetailBean(DetailBean mDetailBean) {
        this.mDetailBean = mDetailBean;
    }
}
