/*
 * Plain data holder that RemindBeanDao fills from and writes to REMIND_BEAN rows. The full
 * constructor takes values in column order, and the empty one leaves every object field null and
 * done false.
 */
package com.lanvezo.xjcbuguvoice.Domain.SQL;

/**
 * Row of REMIND_BEAN: a note or reminder; type tells which ("note" for a voice note).
 */
public class RemindBean {
    /**
     * Null until the row is inserted; the dao then sets it to SQLite's row id, and searchByType
     * sorts on it so larger ids come first.
     */
    private Long id;
    private String remindID;
    private String type;
    private String time;
    private String text;
    /**
     * Stored as 1 or 0 in the NOT NULL DONE column, so it is a primitive that can never be null.
     */
    private boolean done;

    public RemindBean(Long id, String remindID, String type, String time, String text, boolean done) {
        this.id = id;
        this.remindID = remindID;
        this.type = type;
        this.time = time;
        this.text = text;
        this.done = done;
    }

    public RemindBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRemindID() {
        return remindID;
    }

    public void setRemindID(String remindID) {
        this.remindID = remindID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
