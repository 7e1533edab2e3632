/*
 * Provides stateless helpers for AES and DES encryption, MD5 and HmacSHA1 hashing, radix
 * conversion and time-derived keys. The AES and DES helpers return Base64 text, and MD5 and
 * HmacSHA1 return hex. encode and decode first Base64-decode their input, then hand the bytes to
 * desEnCode or desDecrypt, which do all the DES work.
 */
package com.app.util

import android.util.Base64
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * 加密工具类
 */

object EncryptUtil {

    /**
     * @Title: aesEncrypt
     * @Description: AES 加密
     */
    @Throws(Exception::class)
    fun aesEncrypt(content: String, encryptKey: String): String {
        // 获取一个密钥加密的Cipher对象
        val cipher = Cipher.getInstance("AES")
        // 将密钥字符串的摘要数据转换成SecretKey对象
        val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(encryptKey.toByteArray(Charset.forName("utf-8"))).copyOf(16), "AES")
        // 设置Cipher为加密模式
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // 加密返回的数据
        val result = cipher.doFinal(content.toByteArray(Charset.forName("utf-8")))
        // The key is the first 16 bytes of the SHA-256 digest of encryptKey, so any key string
        // gives a 128-bit AES key. Base64.DEFAULT wraps long output and ends it with a newline.
        return Base64.encodeToString(result, Base64.DEFAULT)
    }

    /**
     * @Title: encode
     * @Description:  加密
     * @param str data
     * @param key key
     */
    @Throws(Exception::class)
    fun encode(str: String, key: String): String {
        // str must already be Base64 text: desEnCode encrypts the bytes it decodes to, not str
        // itself.
        val bt = Base64.decode(str, Base64.DEFAULT)
        return desEnCode(bt, key)
    }

    /**
     * @Title desenCode
     * @Description: des加密
     */
    @Throws(Exception::class)
    fun desEnCode(src: ByteArray, password: String): String {
        val random = SecureRandom()
        val factory = SecretKeyFactory.getInstance("DES")
        // DESKeySpec uses only the first 8 bytes of the password and throws InvalidKeyException if
        // there are fewer.
        val key = factory.generateSecret(DESKeySpec(password.toByteArray()))
        val cipher = Cipher.getInstance("DES")
        cipher.init(Cipher.ENCRYPT_MODE, key, random)
        val data = cipher.doFinal(src)
        return Base64.encodeToString(data, Base64.DEFAULT)
    }

    /**
     * @Title: decode
     * @Description:  解密
     * @param str data
     * @param key key
     */
    @Throws(Exception::class)
    fun decode(str: String, key: String): String {
        // Expects Base64 of DES cipher bytes, such as desEnCode returns, made with the same
        // password.
        val bt = Base64.decode(str, Base64.DEFAULT)
        return desDecrypt(bt, key)
    }

    /**
     * 字节数组转换成16进制字符串
     */
    fun byte2hex(b: ByteArray?): String { // 一个字节的数，
        val sb = StringBuilder()
        var tmp: String
        var i = 0
        while (b != null && i < b.size) {
            // 整数转成十六进制表示
            tmp = Integer.toHexString((b[i].toInt()) and 0xFF)
            // Each byte always yields two characters: byte 8 gives "8" and gets a leading zero,
            // while byte -8 masks to 248 and gives "f8".
            if (tmp.length == 1) {// 转成16进制后是不是两位，如果是一位需要高位补“0”，例如：
                // “8” 要转成 “08” （两个16进制位表示一个字节），
                // 不够两位的要补0
                sb.append("0")
            }
            sb.append(tmp)
            i++
        }
        // A null array skips the loop and gives an empty string; unlike toMD5, the result is
        // uppercase.
        return sb.toString().uppercase() // 转成大写
    }

    /**
     * @Title: hamcsha1
     * @Description:  使用 HmacSHA1 算法加密返回
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class)
    fun hamcsha1(data: String, key: String): String {
        val signingKey = SecretKeySpec(key.toByteArray(), "HmacSHA1")
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(signingKey)
        val rawHmac = mac.doFinal(data.toByteArray())
        // The 20-byte HmacSHA1 result becomes 40 uppercase hex characters.
        return byte2hex(rawHmac)
    }

    /**
     * @param password des密钥
     * @Title desDecrypt
     * @Description: des解密
     */
    @Throws(Exception::class)
    fun desDecrypt(src: ByteArray, password: String): String {
        val random = SecureRandom()
        val desKey = DESKeySpec(password.toByteArray())
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成
        val keyFactory = SecretKeyFactory.getInstance("DES")
        val securekey = keyFactory.generateSecret(desKey)
        // Cipher对象实际完成解密操作
        val cipher = Cipher.getInstance("DES")
        // 用密匙初始化Cipher对象,DECRYPT_MODE用于将 Cipher 初始化为解密模式的常量
        cipher.init(Cipher.DECRYPT_MODE, securekey, random)
        // 真正开始解密操作
        val data = cipher.doFinal(src)
        // Kotlin's String(ByteArray) reads the decrypted bytes as UTF-8.
        return String(data)
    }

    /**
     * @Title: toMD5
     * @Description: 求一个字符串的md5值
     */
    @Throws(NoSuchAlgorithmException::class)
    fun toMD5(plainText: String): String {
        val md = MessageDigest.getInstance("MD5")
        md.update(plainText.toByteArray())
        val secretBytes = md.digest()
        val md5code = StringBuffer("")
        for (i in secretBytes.indices) {
            // Uses the same two-digit padding as byte2hex but stays lowercase, so the 16-byte
            // digest gives 32 characters.
            val tmp = Integer.toHexString(secretBytes[i].toInt() and 0xFF)
            if (tmp.length == 1) {
                md5code.append("0")
            }
            md5code.append(tmp)
        }
        return md5code.toString()
    }

    /**
     * Writes a decimal number in the given radix (up to 62) with the digits 0-9, a-z, A-Z.
     */
    fun numToRadix(number: String, radix: Int): String {
        val digits = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        // number must be a decimal integer string, or BigInteger throws NumberFormatException;
        // radix must be 2..62 to index digits.
        var n = java.math.BigInteger(number)
        val base = java.math.BigInteger.valueOf(radix.toLong())
        // Zero needs this early return because the loop would emit nothing. A negative number also
        // skips the loop and yields an empty string.
        if (n.signum() == 0) return "0"
        val sb = StringBuilder()
        while (n.signum() > 0) {
            val qr = n.divideAndRemainder(base)
            // Digits come out least significant first, hence the reverse. For example, "255" in
            // radix 16 gives remainders 15 and 15, so "ff".
            sb.append(digits[qr[1].toInt()])
            n = qr[0]
        }
        return sb.reverse().toString()
    }

    /**
     * 根据时间设置密钥
     */
    fun generateGameSecret(time: Long): Long {
        val shift = time % 64
        // A negative time gives a negative shift, and shl uses only its low six bits. The mask
        // keeps the low four bits of each byte: time 3 shifts to 24 (0x18) and masks to 8.
        return time.shl(shift.toInt()) and 0x0f0f0f0f0f0f0f0fL
    }


    fun generateSecret1(time: Long): String {

        Log.i("keygen", "time $time")
        val k = time % 64
        // Clearing the sign bit and setting bit 62 keeps the value in 2^62..2^63-1, which always
        // has 19 digits, so taking 16 never fails. For example, time 1 gives 3, then
        // 4611686018427387907, then "4611686018427387".
        val str = (0x7fff_ffff_ffff_ffff and ((time shl k.toInt()) + (time ushr (k / 2).toInt())) or 0x4000_0000_0000_0000).toString()
        val secret = str.subSequence(0, 16).toString()
        return secret
    }

}
