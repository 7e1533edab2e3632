package com.app.utils;

import java.util.Base64;

/**
 * Base64 (RFC 4648, with padding) of bytes as characters.
 */
public class Base64Coder {

    public static char[] encode(byte[] in) {
        return Base64.getEncoder().encodeToString(in).toCharArray();
    }

    public static byte[] decode(String s) {
        return Base64.getDecoder().decode(s);
    }
}
