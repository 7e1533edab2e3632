package com.evrovex.hmq.util;

/** Numbers from server texts; a missing or malformed text gives 0. */
public class NumberUtils {

    public static float toFloat(String text) {
        if (text == null) return 0f;
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static int toInt(String text) {
        return (int) toLong(text, 0L);
    }

    /** The number in the text, or def when there is none. */
    public static long toLong(String text, long def) {
        if (text == null) return def;
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
