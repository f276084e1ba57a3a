/*
 * Makes random UUID ids and clock timestamps.
 */
package com.lanvezo.xjcbuguvoice.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class TimeUtils {
    /**
     * A new unique id, letters and digits only.
     */
    public static String createID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Fixed locale keeps ASCII digits; a new formatter per call avoids sharing a SimpleDateFormat,
     * which is not thread-safe.
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
