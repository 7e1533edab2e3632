// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): time helpers for the SDK's statistics and EPG requests.
package com.selnofen;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtil {
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    public static String now() { return new SimpleDateFormat(FORMAT, Locale.US).format(System.currentTimeMillis()); }

    /** Milliseconds from start to end, both as returned by now(); "0" when either is unreadable. */
    public static String between(String start, String end) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(FORMAT, Locale.US);
            return String.valueOf(f.parse(end).getTime() - f.parse(start).getTime());
        } catch (Exception e) {
            return "0";
        }
    }

    public static String currentTimestamp() { return String.valueOf(System.currentTimeMillis() / 1000); }

    /** yyyy-MM-dd of today plus dayOffset days. */
    public static String formatDate(int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }
}
