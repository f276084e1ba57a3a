package com.lanvezo.xjcbuguvoice.Domain.SQL;

/**
 * Row of NOTIC_BEAN; the app stores no notice rows yet, only the table.
 */
public class NoticBean {
    private Long id;

    public NoticBean(Long id) {
        this.id = id;
    }

    public NoticBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
