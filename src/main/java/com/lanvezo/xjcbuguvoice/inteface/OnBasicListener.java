/*
 * Single-method callback that reports an operation's success flag along with a text message.
 */
package com.lanvezo.xjcbuguvoice.inteface;

public interface OnBasicListener {
    public void result(boolean success, String message);
}
