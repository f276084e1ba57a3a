package com.lanvezo.xjcbuguvoice.Domain.SQL;

/**
 * Row of SHARE_BEAN; the app stores no share rows yet, only the table.
 */
public class ShareBean {
    private Long id;

    public ShareBean(Long id) {
        this.id = id;
    }

    public ShareBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
