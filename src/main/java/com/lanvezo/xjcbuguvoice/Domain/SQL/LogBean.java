package com.lanvezo.xjcbuguvoice.Domain.SQL;

/**
 * Row of LOG_BEAN; the app stores no log rows yet, only the table.
 */
public class LogBean {
    private Long id;

    public LogBean(Long id) {
        this.id = id;
    }

    public LogBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
