package com.evrovex.hmq.dlna.util;

import java.util.Locale;

/** Helpers of the cast panel: null checks and the renderer's H:MM:SS times. */
public class DlnaUtil {

    public static boolean isNull(Object o) {
        return o == null;
    }

    /** "H:MM:SS" (fractions allowed) to seconds; 0 for a missing or unreadable time (e.g. NOT_IMPLEMENTED). */
    public static long parseTime(String time) {
        if (time == null) return 0;
        String[] parts = time.trim().split(":");
        long seconds = 0;
        try {
            for (String part : parts) seconds = seconds * 60 + (long) Double.parseDouble(part);
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }

    /** A renderer time as the panel shows it: "MM:SS", or "H:MM:SS" from one hour on. */
    public static String formatTime(String time) {
        long s = parseTime(time);
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
