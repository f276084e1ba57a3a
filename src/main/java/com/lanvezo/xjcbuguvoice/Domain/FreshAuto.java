package com.lanvezo.xjcbuguvoice.Domain;

/**
 * EventBus event: the command list changed and the grid reloads.
 */
public class FreshAuto {
    public FreshAuto(boolean fresh) {
    }
}
