package com.lanvezo.xjcbuguvoice.Domain.SQL;

/**
 * Row of SEARCH_BEAN; the app stores no search rows yet, only the table.
 */
public class SearchBean {
    private Long id;

    public SearchBean(Long id) {
        this.id = id;
    }

    public SearchBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
