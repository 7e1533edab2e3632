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
}
