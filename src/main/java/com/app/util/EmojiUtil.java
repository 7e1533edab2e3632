/*
 * Handles emoji in user text. maskEmoji rewrites characters outside an allowed set as backslash-u
 * escape text and rejects input with too many of them. UnicodeStrToEmoji passes such escape text
 * to UnicodeUtil. filterEmoji drops chars from 0xE000 to 0xEFFF. Null or empty input gives an
 * empty string.
 */
package com.app.util;

import android.text.TextUtils;

import com.app.extended.ExtendedKt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmojiUtil {
    public static final EmojiUtil INSTANCE = new EmojiUtil();
    public static int MAX_EMOJI_LENGTH = 20;
    public static int MAX_STR_LENGTH = 140;

    private boolean isSoftBankEmoji(char c) {
        Log.INSTANCE.i("isSoftBankEmoji", "isSoftBankEmoji: " + c + "---" + (c >> 12 == 14));
        // Dropping the low 12 bits leaves 14 only for 0xE000 to 0xEFFF; for example, 0xE001 >> 12
        // = 14. Every call logs the char.
        return c >> 12 == 14;
    }

    public final static String UnicodeStrToEmoji(String str) {
        if (str != null && str.length() > 0) {
            // Matches literal escape text, a backslash plus ud plus three chars, twice in a row.
            // Each match is replaced by the revert result, and appendTail copies the rest.
            Matcher matcher = Pattern.compile("\\\\ud...\\\\ud...").matcher(str);
            StringBuffer stringBuffer = new StringBuffer();
            while (matcher.find()) {
                matcher.appendReplacement(stringBuffer, UnicodeUtil.Companion.revert(matcher.group(0)));
            }
            matcher.appendTail(stringBuffer);
            str = stringBuffer.toString();
            return str;
        }
        return "";
    }

    public final static String convert(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer(1000);
        int i = 0;
        stringBuffer.setLength(0);
        int lastIndex = str.length() - 1;
        if (lastIndex >= 0) {
            while (true) {
                char charAt = str.charAt(i);
                // Writes two backslashes because maskEmoji passes this text to appendReplacement,
                // which reads a backslash as an escape. A single one lands in the result, so 'A'
                // ends up as backslash-u0041.
                stringBuffer.append("\\\\u");
                // high byte as two hex digits
                String highHex = Integer.toHexString(charAt >>> 8);
                if (highHex.length() == 1) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(highHex);
                // low byte as two hex digits
                String lowHex = Integer.toHexString(charAt & 0xff);
                if (lowHex.length() == 1) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(lowHex);
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        return new String(stringBuffer);
    }

    public final String filterEmoji(String str) {
        if (str != null && str.length() > 0) {
            // The builder is created on the first flagged char and copies the prefix before it.
            // Flagged chars are skipped and later chars appended, so ab, 0xE001, c gives abc.
            StringBuilder stringBuilder = null;
            int length = str.length();
            int i = 0;
            while (i < length) {
                char charAt = str.charAt(i);
                if (!isSoftBankEmoji(charAt)) {
                    if (stringBuilder != null) {
                        stringBuilder.append(charAt);
                    }
                } else if (stringBuilder == null) {
                    stringBuilder = new StringBuilder(str.length());
                    if (i > 0) {
                        stringBuilder.append(str.subSequence(0, i));
                    }
                }
                i++;
            }
            if (stringBuilder == null) {
                return str;
            }
            return stringBuilder.length() == length ? str : stringBuilder.toString();
        }
        return "";
    }

    public final int getMAX_EMOJI_LENGTH() {
        return MAX_EMOJI_LENGTH;
    }

    public final int getMAX_STR_LENGTH() {
        return MAX_STR_LENGTH;
    }

    public final static String maskEmoji(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        // Matches one code point outside the allowed set. Each match is replaced by escape text
        // for each of its chars and counted once in i.
        Matcher matcher = Pattern.compile("[^\uff3c\uff5b\uff5d\uffe5\uff40\uff3b\uff3d\uff5e(\u2e80-\u9fff\\w\\s`~!@#\\$%\\^&\\*\\(\\)_+-\uff1f\uff08\uff09\u2014\u2014=\\[\\]{}\uff5c|;\u3002\uff0c\u3001\u300a\u300b\u201d\uff1a\uff1b\u201c\uff01\u2026\u2026\u2019:\u2018\"<,>\\.?/\\\\*')]").matcher(str);
        int i = 0;
        while (true) {
            if (!matcher.find()) {
                break;
            }
            String group = matcher.group(0);
            matcher.appendReplacement(stringBuffer, convert(group));
            i++;
        }
        matcher.appendTail(stringBuffer);
        stringBuffer.toString().length();
        // Past the limit, a toast is shown and the whole input is discarded rather than truncated.
        if (i > MAX_EMOJI_LENGTH) {
            ExtendedKt.toast("您输入的表情数超出限制!");
            return "";
        }
        str = stringBuffer.toString();
        return str;
    }
}
