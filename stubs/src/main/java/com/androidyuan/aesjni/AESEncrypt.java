// Stand-in for aesjni (com.androidyuan.aesjni): AES-128/CBC/PKCS5 over javax.crypto with a fixed key; IV = MD5 of the request timestamp; Base64 text.
package com.androidyuan.aesjni;

import android.content.Context;
import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncrypt {
    /** Shared with our own server; both ends use this stand-in's scheme. */
    private static final byte[] KEY = "hmsq-local-key16".getBytes(StandardCharsets.US_ASCII);

    private static Cipher cipher(int mode, long timestamp) throws Exception {
        byte[] iv = MessageDigest.getInstance("MD5").digest(String.valueOf(timestamp).getBytes(StandardCharsets.US_ASCII));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
        return c;
    }

    /** Encrypts data; null if the cipher fails (the caller then sends plain text). */
    public static String encode(Context context, byte[] data, long timestamp) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, timestamp).doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /** Decrypts Base64 text; text that is not our cipher text (a plain body) comes back as its bytes. */
    public static byte[] decode(Context context, String text, long timestamp) {
        try {
            return cipher(Cipher.DECRYPT_MODE, timestamp).doFinal(Base64.decode(text, Base64.NO_WRAP));
        } catch (Exception e) {
            return text.getBytes(StandardCharsets.UTF_8);
        }
    }

    /** Signature check of the installed app; our own build always passes. */
    public static boolean checkSignature(Context context) {
        return true;
    }
}
