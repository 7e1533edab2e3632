package com.evrovex.hmq.util;

/** Counts as the lists show them ("1.2万"). */
public class CountFormatUtils {

    /** Text to a count; 0 when it is no number. */
    public static long toCount(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatCount(long count) {
        return CommonUtils.formatCount(String.valueOf(count));
    }

    /** A count sent as text, as the lists show it. */
    public static String format(String text) {
        return formatCount(toCount(text));
    }
}
