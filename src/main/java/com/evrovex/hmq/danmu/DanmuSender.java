package com.evrovex.hmq.danmu;

import android.text.TextUtils;

/** Rules for a danmaku the user types. */
public class DanmuSender {

    /** Longest danmaku text accepted. */
    public static final int MAX_LENGTH = 50;

    /** Not blank and at most MAX_LENGTH characters. */
    public static boolean isValid(String text) {
        return !TextUtils.isEmpty(text) && text.trim().length() > 0 && text.length() <= MAX_LENGTH;
    }
}
