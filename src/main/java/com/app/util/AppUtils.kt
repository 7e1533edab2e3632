/*
 * A singleton of helpers for formatting numbers, sizes and prices, comparing dotted version
 * strings, querying display, network and Wi-Fi state, detecting ROM variants, checking and opening
 * notification settings, and testing null or empty values. The only mutable state is the screen
 * size cache in mWidth and mHeight, which getWinWidth and getWinHeight fill on first use.
 * isNotificationEnabled picks isEnableV26 or isEnableV19 by API level, and both reach hidden
 * platform members through reflection. Many methods catch exceptions and return a fallback of
 * false, -1, null or a general settings screen instead of throwing.
 */
package com.app.util

import android.app.Activity
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.SparseArray

import com.app.TvApplication
import com.app.data.entity.TabOutline
import com.app.extended.context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.util.Arrays

import org.json.JSONArray

object AppUtils {
    val TAG = "AppUtils"

    /**
     * Pixel size cache where 0 means not yet read; once set, the shown code never refreshes it, so
     * later changes to the display metrics are not seen.
     */
    private var mWidth = 0
    private var mHeight = 0

    /**
     * System property keys probed through BuildProperties; isEMUI matches when either of the first
     * two is present, isMIUI when any of the three MIUI keys is present.
     */
    private var KEY_EMUI_VERSION = "ro.build.version.emui"
    private var KEY_CONFIG_HW_SYS_VERSION = "ro.confg.hw_systemversion"
    private var KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code"
    private var KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name"
    private var KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage"
    /**
     * Reflection names used by isEnableV19 to call AppOpsManager.checkOpNoThrow with the
     * notification op code read from the OP_POST_NOTIFICATION field.
     */
    private var CHECK_OP_NO_THROW = "checkOpNoThrow"
    private var OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION"

    val EPGS = "EPG"

    val EVENT_CON_MORE = "con_more" // 查看更多

    val EVENT_FUN_FAVORITE = "fun_favorite" // 订阅
    val EVENT_FUN_CANCELFAVORITE = "fun_cancelfavorite"  //取消订阅

    /**
     * Always returns false, whatever the device state.
     */
    fun isVpnUsed(): Boolean {
        return false
    }

    /**
     * 获取wifi代理
     * @return true 有代理转发， false 没有的代理转发
     */
    val isWifiProxy: Boolean
        get() {
            // Reads JVM system properties rather than the Wi-Fi configuration; a missing port
            // property becomes -1, which counts as no proxy even when a host is set.
            val proxyHost = System.getProperty("http.proxyHost")
            val proxyPort = System.getProperty("http.proxyPort")
            val port = Integer.parseInt(if (proxyPort != null) proxyPort else "-1")
            return !TextUtils.isEmpty(proxyHost) && port != -1
        }


    /**
     * Returns 1 when v1 is newer, -1 when older, 0 when equal or when either string is empty; for
     * example "1.2.10" against "1.2.9" returns 1 because 10 > 9 in the third segment.
     */
    fun compareVersion(v1: String, v2: String): Int {
        if (TextUtils.isEmpty(v1) || TextUtils.isEmpty(v2)) {
            return 0
        }

        if (TextUtils.equals(v1, v2)) {
            return 0
        }

        val delimiter = "\\."

        // dropLastWhile removes trailing empty parts, so "1.2." splits into two segments, the same
        // as "1.2".
        val delimiterSplitter = v1.split(delimiter.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val targetSplitter = v2.split(delimiter.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        val min = Math.min(delimiterSplitter.size, targetSplitter.size)
        val max = Math.max(delimiterSplitter.size, targetSplitter.size)

        var wNumber: Int
        var nNumber: Int
        for (i in 0 until min) {
            wNumber = 0
            nNumber = 0
            // If a v1 segment is not numeric both numbers stay 0; if only the v2 segment fails,
            // the parsed v1 number is compared against 0.
            try {
                wNumber = Integer.valueOf(delimiterSplitter[i].toString())
                nNumber = Integer.valueOf(targetSplitter[i].toString())
            } catch (e: NumberFormatException) {
                Log.e(TAG, "compareVersion() e = " + e.message)
                nNumber = 0
            }

            if (wNumber > nNumber) {
                return 1
            }
            if (wNumber < nNumber) {
                return -1
            }
        }

        // Same segment count and every shared segment equal, so the versions are equal.
        if (min == max) {
            return 0
        }

        // the longer of the two versions decides the result
        var arrays: Array<String>? = delimiterSplitter
        // arrays holds the longer split; since min != max here, the two lengths always differ.
        if (delimiterSplitter.size > targetSplitter.size) {
            arrays = delimiterSplitter
        } else {
            arrays = targetSplitter
        }

        for (i in min until max) {
            if ((arrays[i].toIntOrNull() ?: 0) > 0) {
                if (!Arrays.equals(arrays, delimiterSplitter)) {
                    return -1
                }
                return 1
            }
        }

        return 0
    }

    /**
     * Uses the application's resources, not a caller context; adding 0.5 before truncating rounds
     * to nearest, so 3dp at density 1.5 gives 4.5 + 0.5 = 5.
     */
    fun dp2px(dp: Float): Int {
        val r = TvApplication.Companion.application.getResources()
        val density = r.getDisplayMetrics().density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Sets screenOrientation on the Activity's private mActivityInfo to unspecified through
     * reflection; returns false if the field cannot be found, read or cast.
     */
    fun fixOrientation(activity: Activity): Boolean {
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.setAccessible(true)
            val o = field.get(activity) as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.setAccessible(false)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    fun formatPopularity(popularity: Int): String {
        return if (popularity > 10000) {
            // The division is done in float, so 25000 gives "2.5w".
            // 10000 itself is not above the limit and prints as "10000".
            String.format("%.1f", popularity / 10000f) + "w"
        } else
            popularity.toString()
    }

    /**
     * Uses 1000-based units and the "#.0" pattern keeps one decimal without a leading zero: 1500
     * gives "1.5K", 500 gives "500.0B" and 0 gives ".0B".
     */
    fun formatSize(size: Long): String {
        val df = DecimalFormat("#.0")
        return if (size < 1000) {
            df.format(size.toDouble()) + "B"
        } else if (size < 1000 * 1000) {
            df.format(size.toDouble() / 1000) + "K"
        } else if (size < 1000 * 1000 * 1000) {
            df.format(size.toDouble() / (1000 * 1000)) + "M"
        } else {
            df.format(size.toDouble() / (1000 * 1000 * 1000)) + "G"
        }
    }

    /**
     * Status bar height in pixels from the framework "status_bar_height" dimen, 0 when that
     * resource is absent, doubled when isFlymeOs4x matches.
     */
    fun getHeight(context: Context): Int {
        var result = 0
        val resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId)
        }
        if (isFlymeOs4x()) {
            result *= 2
        }
        return result
    }

    /**
     * The anonymous TypeToken subclass keeps the generic List<TabOutline> type at runtime, so Gson
     * builds TabOutline elements rather than generic maps.
     */
    fun getListMenuFromJson(json: String): List<TabOutline> {
        val itemType = object : TypeToken<List<TabOutline>>() {

        }.type
        return Gson().fromJson<List<TabOutline>>(json, itemType)
    }

    /**
     * Returns null and prints the trace when the package lookup fails.
     */
    fun getPackageInfo(context: Context): PackageInfo? {
        var pi: PackageInfo? = null
        try {
            pi = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return pi
    }

    /**
     * Returns the hash code of the first signing signature; any exception, including an empty
     * signatures array, yields -1.
     */
    fun getSignature(context: Context): Int {
        try {
            val packageInfo = context.packageManager.
                    getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val sign = packageInfo.signatures
            return sign[0].hashCode()
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }

    }

    /**
     * Returns null when Wi-Fi is disabled; otherwise formats the connection's integer address with
     * formatIpAddress.
     */
    fun getWIFILocalIpAddress(mContext: Context): String? {
        //获取wifi服务
        val wifiManager = mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        //判断wifi是否开启
        if (!wifiManager.isWifiEnabled) {
            return null
        }
        val wifiInfo = wifiManager.connectionInfo
        val ipAddress = wifiInfo.ipAddress
        return formatIpAddress(ipAddress)
    }

    fun getWinDensity(context: Context): Float {
        val metrics = context.getResources().getDisplayMetrics()
        return metrics.density
    }

    fun getWinHeight(context: Context): Int {
        if (mHeight == 0) {
            val metrics = context.getResources().getDisplayMetrics()
            mHeight = metrics.heightPixels
        }
        return mHeight
    }

    fun getWinWidth(context: Context): Int {
        if (mWidth == 0) {
            val metrics = context.getResources().getDisplayMetrics()
            mWidth = metrics.widthPixels
        }
        return mWidth
    }

    /**
     * On API 21+ one intent carries both the "android.provider.extra" keys and the
     * "app_package"/"app_uid" keys; KITKAT opens the app details page, older levels open general
     * settings, and any exception also falls back to general settings.
     */
    fun gotoNotificationSetting(activity: Activity) {
        var uid = 0
        try {
            val appInfo = activity.applicationInfo
            val context = activity.applicationContext
            val pkg = context.packageName
            uid = appInfo.uid
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", pkg)
                intent.putExtra("android.provider.extra.CHANNEL_ID", uid)

                intent.putExtra("app_package", pkg)
                intent.putExtra("app_uid", uid)
                activity.startActivity(intent)
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:" + context().packageName)
                activity.startActivity(intent)
            } else {
                activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        } catch (e: Exception) {
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        }

    }

    /**
     * True when FLAG_DEBUGGABLE is set; in Kotlin the infix and binds tighter than !=, so this
     * reads as (flags and FLAG_DEBUGGABLE) != 0. isDebug below has the same body.
     */
    fun isApkDebug(context: Context): Boolean {
        try {
            val info = context.applicationInfo
            return info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: Exception) {

        }

        return false
    }

    fun isCollectionEmpty(collection: Collection<*>?): Boolean {
        return collection == null || collection.isEmpty()
    }

    fun isDebug(context: Context): Boolean {
        try {
            val info = context.applicationInfo
            return info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: Exception) {

        }

        return false
    }

    /**
     * Any exception while reading properties is treated as not EMUI.
     */
    fun isEMUI(): Boolean {
        try {
            val buildProperties = BuildProperties.newInstance()
            return buildProperties.getProperty(KEY_EMUI_VERSION, null) != null || buildProperties.getProperty(KEY_CONFIG_HW_SYS_VERSION, null) != null
        } catch (e: Exception) {

        }

        return false
    }

    /**
     * Reads the static OP_POST_NOTIFICATION int, then calls checkOpNoThrow(op, uid, pkg); only
     * MODE_ALLOWED counts as enabled, and each of the listed reflection exceptions gives false.
     */
    fun isEnableV19(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val appInfo = context.applicationInfo
        val pkg = context.applicationContext.packageName
        val uid = appInfo.uid
        try {
            val appOpsClass: Class<*>
            appOpsClass = Class.forName(AppOpsManager::class.java.name)
            val checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String::class.java)
            val opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION)
            val value = opPostNotificationValue.get(Int::class.java) as Int
            return checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) as Int == AppOpsManager.MODE_ALLOWED

        } catch (e: ClassNotFoundException) {
        } catch (e: NoSuchMethodException) {
        } catch (e: NoSuchFieldException) {
        } catch (e: InvocationTargetException) {
        } catch (e: IllegalAccessException) {
        }

        return false
    }

    /**
     * Gets the notification service through the hidden getService method, then calls its
     * areNotificationsEnabledForPackage(pkg, uid); any exception along the way gives false.
     */
    fun isEnableV26(context: Context): Boolean {
        try {
            val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val sService = mNotificationManager.javaClass.getDeclaredMethod("getService")
            sService.setAccessible(true)
            val sINM = sService.invoke(mNotificationManager)

            val appInfo = context.applicationInfo
            val pkg = context.applicationContext.packageName
            val uid = appInfo.uid

            val method = sINM!!.javaClass.getDeclaredMethod("areNotificationsEnabledForPackage", String::class.java, Integer.TYPE)
            method.setAccessible(true)

            return method.invoke(sINM, pkg, uid) as Boolean
        } catch (e: Exception) {
            return false
        }

    }

    /**
     * Matches only on release "4.4.4": checks INCREMENTAL for "Flyme_OS_4" when it is non-empty,
     * otherwise checks DISPLAY for "Flyme OS 4".
     */
    fun isFlymeOs4x(): Boolean {
        if ("4.4.4" == Build.VERSION.RELEASE) {
            val incrementalVersion = Build.VERSION.INCREMENTAL
            val displayId = Build.DISPLAY
            if (!TextUtils.isEmpty(incrementalVersion)) {
                return incrementalVersion.contains("Flyme_OS_4")
            } else {
                return displayId.contains("Flyme OS 4")
            }
        }
        return false
    }

    fun <K, V> isHNull(map: Map<K, V>): Boolean {
        return isNull(map) || map.isEmpty()
    }

    /**
     * Linear scan using string equality; a null or empty keys array returns false.
     */
    fun isInArray(substring: String, keys: Array<String>?): Boolean {
        if (keys == null || keys.size == 0) {
            return false
        }
        var i = 0
        val ii = keys.size
        while (i < ii) {
            if (keys[i] == substring) {
                return true
            }
            i++
        }

        return false
    }

    fun isJNull(mMoudle: JSONArray?): Boolean {
        return mMoudle == null || mMoudle.length() == 0
    }

    /**
     * Only IOException is caught here, unlike isEMUI, which catches every Exception.
     */
    fun isMIUI(): Boolean {
        try {
            val prop = BuildProperties.newInstance()
            return prop.getProperty(KEY_MIUI_VERSION_CODE, null) != null || prop.getProperty(KEY_MIUI_VERSION_NAME, null) != null || prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) != null

        } catch (e: IOException) {
            return false
        }

    }

    /**
     * Judges only the active network; with no active network, this and isNetWorkWifi return false.
     */
    fun isNetWorkMobile(context: Context): Boolean
    {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = manager.activeNetworkInfo;
        return activeNetworkInfo != null && activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE
    }

    fun isNetWorkWifi(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = manager.activeNetworkInfo;
        return activeNetworkInfo != null && activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI
    }

    /**
     * Requires a connected active network, not just one that exists.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = manager.activeNetworkInfo;
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * API 26 and above use the NotificationManager service path; lower levels use the AppOps
     * check.
     */
    fun isNotificationEnabled(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= 26) isEnableV26(context) else isEnableV19(context)
    }

    fun <T> isNull(any: T): Boolean {
        return any == null
    }

    fun <E> isSNull(numbers: SparseArray<E>?): Boolean {
        return numbers == null || numbers.size() == 0
    }

    fun <T> isZero(lists: List<T>): Boolean {
        return lists.size == 0
    }

    /**
     * Produces a lowercase 32-character hex MD5 of the UTF-8 bytes, or null if the algorithm or
     * charset is unavailable.
     */
    fun stringToMD5(string: String): String? {
        val secret: ByteArray
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            secret = messageDigest.digest(string.toByteArray(charset("UTF-8")))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return null
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return null
        }

        val hexString = StringBuilder(2 * secret.size)
        for (b in secret) {
            // Masking with 0xff turns negative bytes into 0..255, and values below 16 get a
            // leading "0", so byte 0x0a becomes "0a" and every byte takes two characters.
            val tmp = b.toInt() and 0xff
            if (tmp < 16) {
                hexString.append("0")
            }
            hexString.append(Integer.toHexString(tmp))
        }

        return hexString.toString()
    }

    private fun formatIpAddress(ipAdress: Int): String {
        return (ipAdress and 0xFF).toString() + "." + (ipAdress shr 8 and 0xFF) + "." + (ipAdress shr 16 and 0xFF) + "." + (ipAdress shr 24 and 0xFF)
    }

    /**
     * True only for 0 <= value < max, so max 0 or below always gives false.
     */
    fun compare(value: Int, max: Int): Boolean {
        return value > -1 && value < max
    }

    const val EQUALITY = "="
    const val AND = "&"




    /** Mall prices: cents to yuan text with float division, e.g. 1990 gives "19.9", 500 gives "5.0". */
    fun centToYuan(cent: Int): String {
        // Float toString switches to scientific notation at 10^7 yuan, so 1000000000 cents gives
        // "1.0E7".
        return (cent / 100.0f).toString()
    }

    /** Mall coupon amounts: cents to yuan text without a trailing ".0", e.g. 500 gives "5", 250 gives "2.5". */
    fun formatPrice(cent: Int): String {
        val yuan = centToYuan(cent)
        // Strips only an exact ".0" ending, so "2.5" stays as is and "1.0E7" is left unchanged.
        return if (yuan.endsWith(".0")) yuan.substring(0, yuan.length - 2) else yuan
    }
}
