package com.lanvezo.xjcbuguvoice.Domain;

/**
 * EventBus event posted after AUTO_BEAN is written.
 */
public class ChangeAutoBean {
    public ChangeAutoBean(boolean change) {
    }
}
