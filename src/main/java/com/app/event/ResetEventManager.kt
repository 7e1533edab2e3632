/*
 * Decides whether this device looks freshly reset and, if so, reports a JSON snapshot of it as
 * device event type 2. report() drives everything. It checks login state and the app's install
 * age, clears the shared params map, then fills it through getBootTime, sdUsage, checkImageCount,
 * hasPackage for each listed package, and setWifiInfo. The map is serialized with Gson before the
 * storage and image checks decide whether to send it. The helpers write into the params field, so
 * they must run after params.clear() within the same report call.
 */
package com.app.event

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.StatFs
import android.os.SystemClock
import android.provider.MediaStore
import com.app.TvApplication
import com.app.deviceevent.DeviceEventService
import com.app.extended.context
import com.app.libuser.bean.UserInfoUtil
import com.app.util.AppUtils
import com.app.util.Log
import com.google.gson.Gson

/**
 * reset监控信息上报
 */
class ResetEventManager {
    private val TAG = "ResetEventManager"

    //要检测的app
    private var apps = arrayOf(
        "com.tencent.mm",//微信
        "com.ss.android.ugc.aweme",//抖音
        "com.tencent.mobileqq",//qq
        "com.eg.android.AlipayGphone",//支付宝
        "com.taobao.taobao",//淘宝
        "com.sina.weibo",//微博
        "com.xunmeng.pinduoduo",//拼多多
        "com.youku.phone",//优酷
        "com.qiyi.video",//爱奇艺
        "com.tencent.qqlive"//腾讯视频
    )

    //检测图片数量
    private fun checkImageCount(): Int {
        // Queries every external image row with no projection or filter only to read the row
        // count; a null cursor leaves the count at 0.
        val result = context().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            null,
            null, null, null, null
        )
        var imageCount = 0
        if (result != null) {
            val columnNames = result.columnNames //获取字段
            imageCount = result.count//获取行数
            result.close()
        }
        return imageCount
    }

    //检测是否有包：0 未安装，1 安装后未更新，2 安装后有更新
    fun hasPackage(context: Context, pkgName: String): Int {
        // getPackageInfo throws for a missing package, so any exception yields 0; an installed
        // package whose first-install and last-update times differ yields 2.
        var app = 0
        try {
            val info: PackageInfo = context.packageManager
                .getPackageInfo(pkgName, 256)
            if (info.firstInstallTime != info.lastUpdateTime) {
                app = 2;
            } else {
                app = 1;
            }
        } catch (e: Exception) {
        }
        return app;
    }

    //开机运行时间
    private fun getBootTime(): Long {
        // Seconds since boot, including deep sleep; a 0 result is raised to 1 so the value is
        // never zero.
        val time = SystemClock.elapsedRealtime() / 1000
        return if (time == 0L) {
            1L
        } else {
            time
        }
    }

    //安装时长
    private fun installTime(): Long {
        return try {
            val manager: PackageManager = context().packageManager
            val info: PackageInfo = manager.getPackageInfo(context().packageName, 0)
            info.firstInstallTime
        } catch (e: Exception) {
            // On failure the current time is used, so report() computes an install age of about 0
            // seconds and carries on as for a new install.
            System.currentTimeMillis()
        }
    }


    //空间百分比
    private val params = LinkedHashMap<String, Any>()
    private fun sdUsage(params: LinkedHashMap<String, Any>): Long {
        val statFs = StatFs(TvApplication.getApplication().getmSavePathOs())
        val availableBytes = statFs.availableBytes
        val totalBytes = statFs.totalBytes
        // Integer percent used, truncated by integer division: 8 GB free of 64 GB gives 100 -
        // 800/64 = 100 - 12 = 88.
        val usage = 100 - 100 * availableBytes / totalBytes
        // GB values are stored as Long, and report() casts totalGB back to Long, so the stored
        // type must stay Long.
        params["availableGB"] = (availableBytes / 1024 / 1024) / 1024;
        params["totalGB"] = (totalBytes / 1024 / 1024) / 1024;
        params["usage"] = usage;
        return usage
    }

    //设置wifi信息
    private fun setWifiInfo() {
        if (AppUtils.isNetWorkWifi(context())) {
            val wifiManager = context().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val info = wifiManager.connectionInfo
            // WifiManager returns UTF-8 SSIDs wrapped in double quotes, so they are stripped; both
            // keys are written only on Wi-Fi, so they may be absent from the JSON.
            val ssid = info.ssid.replace("\"", "")
            val bassid = info.bssid
            params["SSID"] = ssid;
            params["BSSID"] = bassid;
        }
    }

    //组装参数并上报
    fun report(): String? {
        try {
            // A logged-in user gets no report and null.
            if (UserInfoUtil.isLogin()){
                return null
            }
            val time = (System.currentTimeMillis() - installTime()) / 1000

            Log.i(TAG, "installTime $time")

            // Only installs younger than two days (172800 seconds) go on.
            if (time > (2 * 24 * 60 * 60)) {
                return null
            }
            params.clear()

            val bootTime = getBootTime()
            params["runTime"] = bootTime
            params["installTime"] = time


            val usage = sdUsage(params)

            val imageCount = checkImageCount()
            params["imageCount"] = imageCount

            //检测app
            val appStates = ArrayList<Int>()
            apps.forEach { app ->
                val hasPackage = hasPackage(context(), app);
                appStates.add(hasPackage);
            }
            params["appState"] = appStates
            // True when no listed package has state 2, that is, none was updated after install;
            // packages that are not installed (0) or never updated (1) both count toward true.
            params["noApp"] = appStates.find { it > 1 } == null

            //wifi信息
            setWifiInfo()

            val info = Gson().toJson(params);
            Log.i(TAG, info)

            // Storage gate: continues only if usage is under 10%, or 10–19% on a volume under 32
            // GB; for example, 15% on 16 GB continues, while 15% on 64 GB returns null.
            if (usage >= 10 && ((params["totalGB"] as Long) >= 32 || usage >= 20)) {
                return null
            }
            // Reports when there are fewer than 10 images and the device has been up under an
            // hour, has no images, or has no updated listed app; for example, 3 images with 1200 s
            // uptime are reported, and the JSON is returned.
            if (imageCount < 10 && (bootTime < 3600 || imageCount == 0 || params["noApp"] == true)) {
                val deviceEventService = DeviceEventService()
                deviceEventService.reportDeviceEvent(2, info);
                return info
            }
            return null
        } catch (e: Exception) {
            return null;
        }
    }

}
