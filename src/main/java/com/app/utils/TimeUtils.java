package com.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/** Time stamps and durations for the analytics reports. Time stamps are epoch milliseconds as text. */
public class TimeUtils {

    private static final Random RANDOM = new Random();

    /** Current time as epoch milliseconds text, e.g. "1700000000000". */
    public static String getCurrentTimeMillisecond() {
        return formatTime(System.currentTimeMillis());
    }

    /** The given epoch milliseconds as text. */
    public static String formatTime(long millis) {
        return String.valueOf(millis);
    }

    /** Current local time as yyyyMMddHHmmss, e.g. "20240131235959". */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    /** A random number 0..9999. */
    public static int getRandom() {
        return RANDOM.nextInt(10000);
    }

    /** Whole seconds between two millisecond time stamps given as text; "0" when one does not parse. */
    public static String getTimeLength(String start, String stop) {
        try {
            return getTimeLength(Long.parseLong(start.trim()), Long.parseLong(stop.trim()));
        } catch (Exception e) {
            return "0";
        }
    }

    /** Whole seconds between two millisecond time stamps, e.g. 1000 and 16999 give "15". */
    public static String getTimeLength(long start, long stop) {
        return String.valueOf(Math.max(0L, stop - start) / 1000L);
    }

    /** Seconds with three decimals between two millisecond time stamps, e.g. 1000 and 2500 give "1.500". */
    public static String getTimeLengthFloat(long start, long stop) {
        return String.format(Locale.US, "%.3f", Math.max(0L, stop - start) / 1000f);
    }
}
