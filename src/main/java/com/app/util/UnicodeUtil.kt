/*
 * Converts text to and from four-digit hexadecimal code units. convert writes each UTF-16 char as
 * a backslash-u escape, getUnicode writes the same digits without the prefix, and revert reads
 * escapes back into chars. maskEmoji uses getUnicode to replace each character outside an allowed
 * set with an [emoji:...] tag. convert, getUnicode and revert turn a null input into an empty
 * string.
 */
package com.app.util

import java.util.regex.Pattern

class UnicodeUtil {
    companion object {
        fun convert(str: String?) : String {
            var str = str
            if (str == null) {
                str = ""
            }
            val utfString = StringBuffer(1000)
            utfString.setLength(0)
            for (i in 0 until str.length) {
                val c = str[i]
                utfString.append("\\u")
                val s = (c.code ushr 8).toString(16)
                if (s.length == 1) {
                    utfString.append("0")
                }
                utfString.append(s)
                val s1 = (c.code and 0x00ff).toString(16)
                if (s1.length == 1) {
                    utfString.append("0")
                }
                utfString.append(s1)
            }
            return utfString.toString()
        }

        /**
         * 字符串转Unicode编码，不带前缀
         * @param str : String
         * @return String
         */
        fun getUnicode(str: String?) : String {
            var str = str
            if (str == null) {
                str = ""
            }
            val utfString = StringBuffer(1000)
            utfString.setLength(0)
            for (i in 0 until str.length) {
                val c = str[i]
                // This uses the same byte split as convert without the prefix, so 'A' becomes 0041
                // and a two-char string gives eight digits.
                val s = (c.code ushr 8).toString(16)
                if (s.length == 1) {
                    utfString.append("0")
                }
                utfString.append(s)
                val s1 = (c.code and 0x00ff).toString(16)
                if (s1.length == 1) {
                    utfString.append("0")
                }
                utfString.append(s1)
            }
            return utfString.toString()
        }

        fun maskEmoji(str: String): String {
            val p = Pattern.compile("[^(\u2E80-\u9FFF\\w\\s`~!@#\\$%\\^&\\*\\(\\)_+\\-？（）——=\\[\\]{}\\|;。，、《》”：；“！……’:‘\"<,>\\.?/\\\\*')]")
            val m = p.matcher(str)
            val sb = StringBuffer()
            while (m.find()) {
                // Java regex matches by code point, so a surrogate pair is replaced as a single
                // match, and its tag holds eight hex digits, one group of four per UTF-16 char.
                // The replacement contains no $ or backslash, so appendReplacement takes it
                // literally.
                m.appendReplacement(sb, "[emoji:" + getUnicode(m.group(0)) + "]")
            }
            m.appendTail(sb)
            return sb.toString()
        }

        /**
         * Unicode转中文
         * @param str : String
         * @return String
         */
        fun revert(str: String?): String {
            var str = str
            if (str == null) {
                str = ""
            }
            // Input with no escape at all is returned unchanged.
            if (str.indexOf("\\u") == -1) return str
            val sbu = StringBuffer(1000)
            val len = str.length
            println(len)
            var i = 0
            // The loop takes six chars at a time from index 0 and decodes chars 2 to 5 of each
            // block as hex. Text between escapes is not kept, and a tail shorter than six chars is
            // dropped.
            while (i < str.length - 5) {
                val char2decode = str.substring(i, i + 6) // 取出一个unicode
                val temp = char2decode.substring(2)
                var number = 0
                for (i in 0 until temp.length) {
                    val charTmp = temp[i]
                    var digit: Int
                    // Codes 97 to 102 are the lowercase letters a to f. Any other char is taken as
                    // a decimal digit by subtracting 48, the code of '0'.
                    when (charTmp.code) {
                        97 -> digit = 10
                        98 -> digit = 11
                        99 -> digit = 12
                        100 -> digit = 13
                        101 -> digit = 14
                        102 -> digit = 15
                        else ->
                            // 0-9--48
                            digit = (charTmp.code - 48)
                    }
                    // The inner i shadows the outer index and counts digit positions. For example,
                    // 0041 sums 0*4096 + 0*256 + 4*16 + 1 = 65, which is 'A'.
                    number += digit * Math.pow(
                        16.0,
                        (temp.length - i - 1).toDouble()
                    ).toInt()
                }
                val charResult = number.toChar()
                sbu.append(charResult)
                i += 6
            }
            return sbu.toString()
        }
    }
}
