/*
 * Converts between epoch milliseconds, Date objects and several fixed text patterns, and turns
 * elapsed time into short Chinese labels. Every call builds its own SimpleDateFormat, so no
 * formatter is shared between calls or threads. Some methods pin the zone to Asia/Shanghai and
 * others use the device's default zone, so two methods given the same instant can print different
 * clock times. Parsing helpers do not throw on bad text; depending on the method they return 0,
 * the current Date, an empty string or the input itself.
 */
package com.app.util

import android.annotation.SuppressLint
import android.text.TextUtils
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    /**
     * The private setter means the tag can be read from anywhere but changed only inside this
     * object.
     */
    var TAG = "DateUtils"
        private set

    /**
     * 毫秒数转化为时间格式
     */
    fun MilsConverString(time: Long): String {
        val date = Date(time)
        // HH gives a 0–23 hour, and the explicit zone makes the text Shanghai wall-clock time
        // whatever the device zone is.
        @SuppressLint("SimpleDateFormat") val sdt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss") // 24小时制
        sdt.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        return sdt.format(date)
    }

    /**
     * 毫秒数转化为时间格式
     */
    fun MilsToHHMMSS(time: Long): String {
        val date = Date(time)
        // Only the time of day is kept, so 0L prints 08:00:00 (Shanghai is UTC+8), and instants on
        // different days can give the same text.
        @SuppressLint("SimpleDateFormat") val sdt = SimpleDateFormat("HH:mm:ss") // 24小时制
        sdt.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        return sdt.format(date)
    }

    /**
     * 日期字符串转化为时间毫秒数，无法解析时返回0
     */
    fun StringConverMils(date: String): Long {
        // Parses in the Shanghai zone, so it reverses MilsConverString; a ParseException returns
        // 0, the same value as the epoch instant itself.
        val cal = Calendar.getInstance()
        val pareserDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        pareserDateFormat.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        try {
            //时间转化
            cal.time = pareserDateFormat.parse(date)
        } catch (e: ParseException) { return 0 }
        return cal.timeInMillis //毫秒数
    }

    /**
     * 判断当前是否在date之前还是之后
     *
     * @param date 需要比较的时间
     *
     * @return date不早于当前时间返回true
     */
    fun compareToNowTime(date: Date): Boolean {

        val now = Date()
        val c = date.compareTo(now)

        // Date.compareTo gives -1 only when date is earlier than now, so a date equal to or after
        // now yields true.
        return c != -1
    }

    /**
     * 按距今天数返回时间描述
     *
     * @param timestamp 毫秒时间戳
     * @return 最近，三天前，七天前
     */
    fun getCreateTimeDuration(timestamp: Long): String {
        var jumpTime = ""
        // Elapsed seconds are cut to an Int, and day is the number of whole 24-hour spans; for
        // example, 5 days and 3 hours gives day 5, which lands in the 三天前 branch.
        val mInterval = ((System.currentTimeMillis() - timestamp) / 1000).toInt()
        val day = mInterval / 60 / 60 / 24
        // The ranges are below 4, 4 to 7 and 8 or more, so every day value matches one branch; a
        // future timestamp gives a negative day and counts as 最近.
        if (day < 4) {
            jumpTime = "最近"
        } else if (day >= 8) {
            jumpTime = "七天前"
        } else if (day >= 4) {
            jumpTime = "三天前"
        }
        return jumpTime
    }


    /** 按距今时间显示 刚刚、几分钟前、几小时前、昨天、前天或日期
     *
     * @param timestamp 毫秒时间戳
     */
    fun getCreateTimeStr(timestamp: Long): String {
        var jumpTime = ""
        // Elapsed whole minutes; a future timestamp makes this negative and yields an empty
        // string.
        val mInterval = ((System.currentTimeMillis() - timestamp) / 1000).toInt() / 60
        if (mInterval < 0) return jumpTime
        if (mInterval == 0) { //不足一分钟
            return "刚刚"
        } else if (mInterval < 60) {
            return mInterval.toString() + "分钟前"
        } else if (mInterval <= 60 * 24) { //小时小于24小时
            val hou = mInterval / 60
            return hou.toString() + "小时前"
        } else if (mInterval < 60 * 24 * 2) {
            return "昨天"
        } else if (mInterval < 60 * 24 * 3) {
            return "前天"
        }
        // Older timestamps are formatted in the default zone; the year is compared with the
        // current year, giving MM-dd for this year and yyyy-MM-dd otherwise.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val sdfYear = SimpleDateFormat("yyyy", Locale.CHINA) //年份
        val sdfWeek = SimpleDateFormat("MM-dd", Locale.CHINA) //今年格式
        val date = Date(timestamp)
        val currentTime = Calendar.getInstance()
        val nYear = currentTime[Calendar.YEAR]
        val timetYeat = sdfYear.format(date)
        if (android.text.TextUtils.equals(nYear.toString(), timetYeat)) {
            jumpTime = sdfWeek.format(date)
            return jumpTime
        } else {
            jumpTime = sdf.format(date)
        }
        return jumpTime
    }

    /** 返回当前是星期几  */
    fun getDayOfWeek(): String {
        val date = Date()
        // EEEE uses the default locale, so the language of the weekday name follows the device.
        val dateFormat = SimpleDateFormat("EEEE")
        return dateFormat.format(date)
    }

    /** 返回当前本地时间，格式 yyyy-MM-dd HH:mm:ss  */
    fun getLocalDateString(): String {
        // Uses the device zone, unlike the Shanghai-pinned formatters above.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar = Calendar.getInstance()
        sdf.timeZone = calendar.timeZone
        return sdf.format(System.currentTimeMillis())
    }

    fun getNowDateString(): String {
        // Gives the same moment as getLocalDateString, as 14 digits with no separators in the
        // device zone.
        val sdf = SimpleDateFormat("yyyyMMddHHmmss")
        val calendar = Calendar.getInstance()
        sdf.timeZone = calendar.timeZone
        return sdf.format(System.currentTimeMillis())
    }

    /**
     * RFC time to milliseconds
     *
     * @param dateStr format like yyyy-MM-dd'T'HH:mm:ssZ
     * @return milliseconds
     */
    fun getMilsFromRFC(dateStr: String?): Long {
        // Unparsable text gives the current time's milliseconds, because getDateFromRFC falls back
        // to a new Date.
        return getDateFromRFC(dateStr).time
    }

    /**
     * RFC time to Date data
     *
     * @param dateStr format like yyyy-MM-dd'T'HH:mm:ssZ
     * @return Date data, the current date if parsing fails
     */
    fun getDateFromRFC(dateStr: String?): Date {
        // Z expects a numeric offset such as +0800; any exception, including one from null input,
        // returns the current moment.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        return try {
            simpleDateFormat.parse(dateStr)
        } catch (e: Exception) {
            e.printStackTrace()
            Date()
        }

    }

    /**
     * 转换格式yyyyMMddHHmmss转换成yyyy-MM-dd样式
     */
    fun getDateStrFromDateStr(dateStr: String): String {
        // Both patterns use the default zone, so only the date part is kept; ParseException gives
        // an empty string.
        val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        val simpleDateFormat2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            return simpleDateFormat2.format(simpleDateFormat.parse(dateStr))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * 转换格式yyyy-MM-dd'T'HH:mm:ssZ转换成yyyy-MM-dd HH:mm:ss样式
     */
    fun getDateStrFromRFCStr(rFCStr: String): String {
        // The input's offset is honoured and the output uses the device zone, so T00:00:00+0000
        // becomes 08:00:00 on a UTC+8 device.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val simpleDateFormat2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        try {
            return simpleDateFormat.format(simpleDateFormat2.parse(rFCStr))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Date string to RFC time string
     *
     * @param dateStr format like yyyyMMddHHmmss
     * @return RFC string, empty if parsing fails
     */
    fun getRFCStrFromDateStr(dateStr: String): String {
        // The digits are read in the default zone, and the output carries that zone's numeric
        // offset.
        val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        val simpleDateFormat2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        try {
            return simpleDateFormat2.format(simpleDateFormat.parse(dateStr))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * 播放时间格式转化
     *
     * @param totalTime 毫秒数
     */
    fun getPlayTime(totalTime: Int): String {
        // Milliseconds are cut to whole seconds, for example 125000 gives 02:05; the hour field
        // appears only above 3600 s, so exactly 3600 s prints 60:00 and 3661 s prints 01:01:01.
        val second = totalTime / 1000
        val formater = DecimalFormat("00")
        val time: String
        if (second > 3600) {
            time = formater.format(second / 60 / 60) + ":" + formater.format(second / 60 % 60) + ":" + formater.format(second % 60)
        } else {
            time = formater.format(second / 60) + ":" + formater.format(second % 60)
        }
        return time
    }

    fun getHourAndMin(time: Long): String {
        // SimpleDateFormat.format accepts the Long directly as epoch milliseconds.
        val sdt = SimpleDateFormat("HH:mm") // 24小时制
        sdt.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        return sdt.format(time)
    }

    fun getHourAndMinChinese(time: Long): String {
        // 点 and 分 are not pattern letters, so they are copied into the output as they are.
        val sdt = SimpleDateFormat("HH点mm分") // 24小时制
        sdt.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        return sdt.format(time)
    }

    fun getTimeString(time: Long): String {
        val date = Date(time)
        // No zone is set, so the default zone applies, and the quoted T is a literal.
        val sdt = SimpleDateFormat("yyyyMMdd'T'HHmmss") // 24小时制
        return sdt.format(date)
    }

    fun getYearAndMD(time: Long): String {
        val sdf = SimpleDateFormat("yyyy/MM/dd")
        sdf.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        val date = sdf.format(time)
        // Dropping the first two characters removes the century, so the result reads yy/MM/dd.
        return date.substring(2, date.length)
    }

    fun getStringDate(): String {
        val currentTime = Date()
        val formatter = SimpleDateFormat("yyyy/MM/dd")
        formatter.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        val dateString = formatter.format(currentTime)
        // Gives today's date, with the same century-trimmed yy/MM/dd shape as getYearAndMD.
        return dateString.substring(2, dateString.length)
    }

    /**
     * 获取（前）或（后）多少天的日期
     *
     * @param flag 1表示今天，2表示昨天，依此类推
     */
    fun getFormerlyTime(flag: Int): String {
        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
        val priorMonday = Calendar.getInstance()
        dateFormat.timeZone = priorMonday.timeZone
        // The offset is 1 - flag days, so 1 is today and 3 is two days back, while 0 or negative
        // values move forward; Calendar.add carries over month and year boundaries.
        priorMonday.add(Calendar.DAY_OF_MONTH, -flag + 1)
        val dateString = dateFormat.format(priorMonday.time)
        return dateString.substring(2, dateString.length)
    }

    /**
     * 获取（前）或（后）多少天的日期
     *
     * @param flag 1表示今天，2表示昨天，依此类推
     */
    fun getFormerlyTime2(flag: Int): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val priorMonday = Calendar.getInstance()
        dateFormat.timeZone = priorMonday.timeZone
        priorMonday.add(Calendar.DAY_OF_MONTH, -flag + 1)
        val dateString = dateFormat.format(priorMonday.time)
        // Same day offset as getFormerlyTime, but the full year is kept.
        return dateString
    }

    fun getFormerlyTimeString(flag: Int): String {
        val dateString = getFormerlyTime(flag)
        val sb = StringBuilder()
        // The yy/MM/dd text splits into year, month and day; one leading zero is removed from each
        // of the last two, so 03 and 07 give 3月7日.
        val timeArray = dateString.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        sb.append(if (timeArray[1].startsWith("0")) {
            timeArray[1].substring(1)
        } else {
            timeArray[1]
        }).append("月")
        sb.append(if (timeArray[2].startsWith("0")) {
            timeArray[2].substring(1)
        } else {
            timeArray[2]
        }).append("日")
        return sb.toString()
    }

    /**
     * 获取前若干天对应的星期几
     *
     * @param flag 1表示今天，2表示昨天，依此类推
     */
    fun getWeekDay(flag: Int): String {
        @SuppressLint("SimpleDateFormat") val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
        val priorMonday = Calendar.getInstance()
        dateFormat.timeZone = priorMonday.timeZone

        priorMonday.add(Calendar.DAY_OF_MONTH, -flag + 1)

        var weekinString = ""
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; the day offset is the same one
        // getFormerlyTime uses.
        val week = priorMonday.get(Calendar.DAY_OF_WEEK)//转化为星期几
        weekinString = "周" + when (week) {
            1 -> "日"
            2 -> "一"
            3 -> "二"
            4 -> "三"
            5 -> "四"
            6 -> "五"
            7 -> "六"
            else -> ""
        }
        return weekinString
    }

    fun isToday(timeMillis: Long): Boolean {
        val pre = Calendar.getInstance()
        val date = Date(System.currentTimeMillis())
        pre.time = date

        val cal = Calendar.getInstance()
        cal.timeInMillis = timeMillis
        val diffDay = cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR)
        // The year and day-of-year are compared in the default zone, so today means the device's
        // calendar day.
        return cal.get(Calendar.YEAR) == pre.get(Calendar.YEAR) && diffDay == 0
    }

    /**
     * @param compmills  要比较的时间
     * @param onMills    开始时间
     * @param offMsills  结束时间
     * @return onMills不大于offMsills时返回0，否则compmills不大于offMsills返回1，大于返回2
     */
    fun compareCurrMillSec(compmills: Long, onMills: Long, offMsills: Long): Int {
        // Any window with onMills at or below offMsills returns 0; otherwise only offMsills is
        // compared, so on=10, off=5 gives 1 for compmills 5 and 2 for 6.
        if (onMills <= offMsills) {
            return 0
        } else {
            if (compmills <= offMsills) {
                return 1
            } else {
                return 2
            }
        }
    }
    /** Mall coupon dates: "yyyy-MM-dd[ HH:mm:ss]" becomes "yyyy.MM.dd"; other text is returned as given. */
    fun converCouponDate(date: String?): String {
        // Null gives an empty string rather than null.
        if (date == null) return ""
        return try {
            // parse(String) only needs a matching prefix, so a trailing time part is ignored; text
            // that does not start with a date throws and is returned unchanged.
            val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date)
            if (parsed == null) date else SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(parsed)
        } catch (e: Exception) {
            date
        }
    }
    /** Server time (RFC "yyyy-MM-dd'T'HH:mm:ssZ") as local "yyyy-MM-dd HH:mm:ss"; text in another form is returned as given. */
    fun convertServerTime(time: String): String {
        val converted = getDateStrFromRFCStr(time)
        // getDateStrFromRFCStr returns empty only on a ParseException, which is the case where the
        // raw text is returned.
        return if (converted.isEmpty()) time else converted
    }
}
