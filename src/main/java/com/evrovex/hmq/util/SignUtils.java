/*
 * Every public method returns the MD5 of the text's UTF-8 bytes as 32 lowercase hex characters;
 * sign, encrypt, getSign and hash are names for md5.
 */
package com.evrovex.hmq.util;

import java.security.MessageDigest;

public class SignUtils {
    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            // Masking with 0xff keeps negative bytes as two digits: -1 prints as "ff".
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            // Any exception, including a null text, gives an empty result instead of throwing.
            return "";
        }
    }

    public static String sign(String text) {
        return md5(text);
    }

    public static String encrypt(String text) {
        return md5(text);
    }

    public static String getSign(String text) {
        return md5(text);
    }

    public static String hash(String text) {
        return md5(text);
    }
}
