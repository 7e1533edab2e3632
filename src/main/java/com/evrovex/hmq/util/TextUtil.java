/*
 * Size and speed texts both go through FormatUtils.formatSize, and the clock text is the device's
 * local time.
 */
package com.evrovex.hmq.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Small text helpers. */
public class TextUtil {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(CharSequence s) {
        // Whitespace-only text such as "  " counts as blank, unlike isEmpty.
        return s == null || s.toString().trim().length() == 0;
    }

    public static String formatSize(long size) {
        return FormatUtils.formatSize(size);
    }

    public static String formatSpeed(long bytesPerSecond) {
        // The bytes-per-second value is formatted exactly like a size.
        return FormatUtils.formatSize(bytesPerSecond);
    }

    public static String getCurrentTime() {
        // 24-hour "HH:mm" in the device time zone; Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
    }
}
