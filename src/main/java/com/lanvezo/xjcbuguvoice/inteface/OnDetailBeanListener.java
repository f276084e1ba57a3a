/*
 * Callback reporting whether a DetailBean was obtained, together with the bean.
 */
package com.lanvezo.xjcbuguvoice.inteface;

import com.lanvezo.xjcbuguvoice.BindVoice.DetailBean;

public interface OnDetailBeanListener {
    void result(boolean isSuccess, DetailBean bean);
}
