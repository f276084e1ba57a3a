/*
 * Callback carrying a success flag and a text value, such as recognised speech.
 */
package com.lanvezo.xjcbuguvoice.AD;

public interface OnBasicListener {
    void result( boolean result, String value);
}
