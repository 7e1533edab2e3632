/*
 * Formats durations given in milliseconds or seconds as zero-padded clock strings, and converts
 * between date text forms with SimpleDateFormat. The duration formatters share getTimeStr for
 * two-digit padding. The date helpers build a new formatter on every call and return the input
 * unchanged when parsing fails.
 */
package com.app.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    public static final TimeUtils INSTANCE;

    /**
     * Only whole seconds count; any remainder below 1000 ms is dropped. Hours appear only above
     * 3600 seconds: 3725000 ms is 3725 s and gives 01:02:05, while 3600000 ms stays in the minute
     * branch and gives 60:00.
     */
    public final static String formatByMillis(int millis) {
        int second = millis / 1000;
        String contentTv = null;
        if (second > 3600) {
            int hour = second / 3600;
            int minute = second % 3600 / 60;
            int seconds = second % 3600 % 60;
            String format = "%02d:%02d:%02d";
            Object[] args = new Object[]{hour, minute, seconds};
            contentTv = java.lang.String.format(format, Arrays.copyOf(args, args.length));
        } else {
            int minute = second / 60;
            int seconds = second % 60;
            String format = "%02d:%02d";
            Object[] args = new Object[]{minute, seconds};
            contentTv = java.lang.String.format(format, Arrays.copyOf(args, args.length));
        }

        return contentTv;
    }

    /**
     * Truncates to whole seconds first, e.g. 61999 ms formats as 00:01:01.
     */
    public final static String formatByMillisHHMMSS(long millis) {
        return formatBySecondHHMMSS((int) (millis / 1000));
    }

    /**
     * Unlike formatByMillis, the hour field is not padded and appears only when at least one full
     * hour is present: 3725 gives 1:02:05 and 59 gives 00:59.
     */
    public final static String formatBySecond(int second) {
        StringBuilder result = new StringBuilder();
        int hour = 0;
        int minute = 0;
        if (second >= 60) {
            minute = second / 60;
            hour = 0;
            if (minute >= 60) {
                hour = minute / 60;
                minute %= 60;
            }

            second %= 60;
        }

        if (hour > 0) {
            result.append(hour).append(":");
        }

        String text = result.append(getTimeStr(minute)).append(":").append(getTimeStr(second)).toString();
        return text;
    }


    public final static String formatBySecondHHMMSS(int second) {
        // Values above 400000 seconds return a zeroed string instead of being formatted. Otherwise
        // hours are padded to at least two digits, e.g. 90061 gives 25:01:01.
        if (second > 400000) {
            return "00:00:00";
        } else {
            StringBuilder result = new StringBuilder();
            int hour = 0;
            int minute = 0;
            if (second >= 60) {
                minute = second / 60;
                hour = 0;
                if (minute >= 60) {
                    hour = minute / 60;
                    minute %= 60;
                }

                second %= 60;
            }

            String text = result.append(getTimeStr(hour)).append(":").append(getTimeStr(minute)).append(":").append(getTimeStr(second)).toString();
            return text;
        }
    }

    /**
     * Pads by prefixing one zero below 10, so 5 becomes 05 and 123 stays 123.
     */
    private final static StringBuilder getTimeStr(int time) {
        java.lang.StringBuilder timeStr = new java.lang.StringBuilder(String.valueOf(time));
        if (time < 10) {
            timeStr.insert(0, "0");
        }

        return timeStr;
    }

    public final String getCurrentTimeStr() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String text = formatter.format(new Date());
        return text;
    }

    /**
     * Normalizes a date string by parsing it from position 0 and formatting it again, so a
     * single-digit month or day comes back zero-padded. Text after the date is ignored by this
     * parse, and text that fails to parse is returned unchanged.
     */
    public final String dateStrToDateStr(String dateStr) {
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = formatter1.parse(dateStr, new ParsePosition(0));
        String text = date != null ? formatter1.format(date) : dateStr;
        return text;
    }

    /** Clock time "HH:mm:ss" of an epoch time in ms (live review labels). */
    public final static String getHHmmss(long millis) { return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(millis)); }

    /**
     * The Z pattern expects a numeric offset such as +0800. A parse failure is printed and null is
     * returned, which getYYMMDD(String) treats as its signal to fall back.
     */
    public final static Date getDateFromRFC(String s) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        Date date = null;

        try {
            date = sf.parse(s);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }

    public final String getTimeStamp() {
        // Seconds since the epoch, not milliseconds.
        long ts = System.currentTimeMillis() / (long) 1000;
        return String.valueOf(ts);
    }

    public final static String getYYMMDD(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String text = formatter.format(date);
        return text;
    }

    /**
     * Reduces a timestamp in getDateFromRFC's format to its date in the default time zone, or
     * returns the input unchanged when it does not parse.
     */
    public final static String getYYMMDD(String s) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date d = getDateFromRFC(s);
        if (d != null) {
            String text = formatter.format(d);
            return text;
        } else {
            return s;
        }
    }

    static {
        TimeUtils instance = new TimeUtils();
        INSTANCE = instance;
    }
}
