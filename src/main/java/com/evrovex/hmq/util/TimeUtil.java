package com.evrovex.hmq.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date helpers of the live screens. */
public class TimeUtil {

    /** The date in text read with the pattern, null when it does not parse. */
    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A programme time of the live guide ("yyyy-MM-dd HH:mm:ss") in ms; 0 when it does not parse. */
    public static long parseTime(String text) {
        Date date = parse(text, "yyyy-MM-dd HH:mm:ss");
        return date == null ? 0L : date.getTime();
    }

    /** Same as parseTime: the guide's time text as ms. */
    public static long formatTime(String text) {
        return parseTime(text);
    }

    /** Whether the date falls on the device's current day. */
    public static boolean isToday(Date date) {
        if (date == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return now.get(Calendar.YEAR) == c.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR);
    }
}
