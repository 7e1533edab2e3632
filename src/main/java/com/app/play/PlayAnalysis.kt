/*
 * Tracks one playback session and turns player and activity callbacks into analytics events.
 * startPlay records the start time and a traffic baseline, clears the counters and opens a
 * "player_stop" event. onPrepared or onError then report how loading ended through
 * onAnalyticsLoading, and onInfo counts buffering stalls and times them with mTimerUtil.
 * onAnalyticsStop, also reached from onActivityStop, closes "player_stop" with stay time,
 * background time, stall counts and traffic, then clears the session. mStartPlayTime is the shared
 * gate: stop reporting runs only while it is positive, and setChannel must come before startPlay
 * for events to carry channel fields.
 */
package com.app.play

import android.annotation.SuppressLint
import android.content.Context
import android.net.TrafficStats
import android.net.Uri
import android.text.TextUtils
import com.app.TvApplication
import com.app.analytics.v3.AnalyticsManager
import com.app.analytics.v3.AnalyticsTracker
import com.app.extended.context
import com.app.play.duration.TimerUtil
import com.app.types.ChannelInfo
import com.app.util.NetSpeedUtil
import com.app.utils.Log
import com.app.ad.utils.PhoNetInfo
import com.app.utils.TimeUtils
import java.text.DecimalFormat
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PlayAnalysis {

    companion object {
        val TAG = "PlayAnalysis"
        /**
         * Sent as play_stop_type when no reason is given; it is the four-letter string "null", not
         * a Kotlin null.
         */
        val PLAY_STOP_TYPE_NONE = "null" //正常播放
        val PLAY_STOP_TYPE_EXIT = "exit" //退出播放
        /**
         * 播放出错
         */
        val PLAY_ERROR_EVENT_START_SUCCESS = 1 //开始播放成功
        val PLAY_ERROR_EVENT_START_FAILURE = 2   //开始播放失败
        val PLAY_ERROR_EVENT_FREEZE = 3 //播放卡顿
        val PLAY_ERROR_EVENT_DOWNLOAD_FAILED = 4 //下载离线视频失败
        val PLAY_ERROR_EVENT_DOWNLOAD_START = 5 //开始下载离线视频
        val PLAY_ERROR_EVENT_DOWNLOAD_DELETE = 6 //删除离线视频
        val PLAY_ERROR_EVENT_DOWNLOAD_SUCCESS = 7 //下载离线视频完成
    }

    /**
     * Wall-clock start of the current session; 0 means no session is open, which makes
     * onAnalyticsStop and reportPlayStop do nothing.
     */
    private var mStartPlayTime: Long = 0
    private var mStopPlayTime: Long = 0
    private var mSuccessPlayTime: Long = 0
    /**
     * Stall count, raised only after onPrepared; startPlay clears it, resetPlayStatistic does not.
     */
    private var mCachingNum: Int = 0
    /**
     * Network speed sampled when the last stall ended; sent with the freeze report.
     */
    private var mCachingNetSpeed: Long = 0

    private var mChannelInfo: ChannelInfo? = null
    private var mActivityStartTime: Long = 0
    private var mActivityStopTime: Long = 0
    /**
     * Milliseconds spent in the background, summed across stop/start pairs of the activity.
     */
    private var mBackDuration: Long = 0// 不是暂停播放，而是通过其他方式 回到后台，Activity的OnStop方法
    private val mStayType = "vv"
    var mTimerUtil: TimerUtil? = null
    private val mContext: Context
    private var mPlayType: Int = 0// 播放类型 1正常播放  2快进
    private var mSeekTime: Int = 0//快进时间
    /**
     * Distinct CDN error codes; mCdnErrorIps counts failures per IP. Both are filled by
     * reportP2pCdnDownloadFailed.
     */
    private val mCdnErrorCodes = ArrayList<Int>()
    private val mCdnErrorIps = HashMap<String, Int>()
    private var mP2pCachingNum: Int = 0//p2p卡顿次数
    /**
     * Byte count at startPlay; getNetworkTraffic subtracts it to get the traffic used in this
     * session only.
     */
    private var mFirstDataTraffic: Long = 0
    /**
     * Summed by the mTimerUtil callback in init while a stall is being timed.
     */
    private var mCachingDuration: Long = 0 //卡顿时长
    private var mPrepared = false

    private val mP2pStatistics: P2pStatistics


    /**
     * Builds the common event attributes from mChannelInfo. If any field read throws, the keys
     * already written stay in the map. "mediaplayer" is added in every case, so without a channel
     * the map holds only that key.
     */
    private fun getAnalyticsMap(): HashMap<String, String> {
        val analyticsMap = HashMap<String, String>()
        try {
            val channelInfo = mChannelInfo
            if (channelInfo != null) {
                analyticsMap["videoid"] = channelInfo.videoId.toString()
                val videoName = channelInfo.videoName
                analyticsMap["videoname"] = videoName
                analyticsMap["videotype"] = channelInfo.playType.toString()
                val videoFlag = channelInfo.videoFlag
                analyticsMap["videoflag"] = videoFlag
                analyticsMap["showid"] = channelInfo.showId.toString()
                analyticsMap["play_seek"] = mSeekTime.toString()
                val showName = channelInfo.showName
                analyticsMap["showname"] = showName
                val url = channelInfo.channelUrl.url
                analyticsMap["url"] = url
                analyticsMap["vip"] = if(channelInfo.isVipOnly) "1" else "0"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        analyticsMap["mediaplayer"] = "ijkplayer"
        return analyticsMap
    }
    /**
     * Takes the host of the first "cdns" entry's domain when the P2P statistics JSON has that
     * array, or otherwise its plain "cdn" string. With no statistics, it falls back to the host of
     * ChannelManager.playingUrl for non-P2P channels of playType 1. A parse failure leaves the
     * result empty.
     */
    private fun getCdn(): String? {
        var cdnManager: String? = ""
        val statistics = P2PManager.getStatistics()
        if (!TextUtils.isEmpty(statistics)) {
            try {
                val jsonObject = JSONObject(statistics!!)
                if (jsonObject.optJSONArray("cdns") != null) {
                    val uri = Uri.parse(jsonObject.optJSONArray("cdns").optJSONObject(0).optString("domain"))
                    cdnManager = uri.getHost()
                } else {
                    cdnManager = jsonObject.optString("cdn")
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (mChannelInfo != null && mChannelInfo!!.playType == 1 && (mChannelInfo == null || mChannelInfo!!.isP2p != 1)) {
            val playingUrl = ChannelManager.playingUrl
            if (!TextUtils.isEmpty(playingUrl)) {
                val uri = Uri.parse(playingUrl)
                cdnManager = uri.getHost() ?: ""
            }
        }
        return cdnManager
    }

    /**
     * Writes map["cdn_error"] as {"codes":[...],"ips":[{"num":count,"ip":ip},...]}. For example,
     * failures from IP A twice and IP B once give two ips entries with num 2 and 1.
     */
    private fun getCdnErrorInfo(map: HashMap<String, String>) {
        val jsonObject = JSONObject()
        try {
            val jsonArray = JSONArray()

            val size = mCdnErrorCodes.size
            for (i in 0 until size) {
                jsonArray.put(mCdnErrorCodes[i].toInt())
            }


            val ipArray = JSONArray()
            val iterator: Iterator<String> = mCdnErrorIps.keys.iterator()
            while (iterator.hasNext()) {
                val key: String = iterator.next()
                val num = key
                val count = mCdnErrorIps[num]
                val jsonObjcet = JSONObject()
                jsonObjcet.put("num", count)
                jsonObjcet.put("ip", num)
                ipArray.put(jsonObjcet)
            }

            jsonObject.put("codes", jsonArray)
            jsonObject.put("ips", ipArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        map["cdn_error"] = jsonObject.toString()
    }
    @SuppressLint("WrongConstant")
    private fun getDataTraffic(): Long {
        val pm = mContext.packageManager
        var rxBytes: Long = 0
        var txBytes: Long = 0

        try {
            val ai = pm.getApplicationInfo(mContext.packageName, 1)
            rxBytes = TrafficStats.getUidRxBytes(ai.uid)
            txBytes = TrafficStats.getUidTxBytes(ai.uid)
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }

        return rxBytes + txBytes
    }

    /**
     * Session traffic in MB with two decimals. For example, 3,145,728 bytes since startPlay gives
     * 3145728 / 1024 / 1024 = "3.00".
     */
    private fun getNetworkTraffic(): String {
        val decimalFormat = DecimalFormat("0.00")
        val traffic = getDataTraffic() - mFirstDataTraffic
        val networkTraffic = traffic.toFloat()
        val networkTrafficMB = networkTraffic / 1024.0f / 1024.0f

        return decimalFormat.format(networkTrafficMB.toDouble())
    }
    /**
     * Sends "View", and "seek_view" when mPlayType is 2, then opens the timed "player_stop" event.
     * onAnalyticsStop later appends to and ends that event under the same videoFlag.
     */
    private fun onAnalyticsEventBegin() {
        val channelInfo = mChannelInfo
        if (channelInfo != null) {
            val analyticsMap = getAnalyticsMap()
            AnalyticsTracker.sendEvent(mContext, "View", analyticsMap)
            AnalyticsTracker.onEventBegin(mContext, "player_stop", analyticsMap, channelInfo.videoFlag)
            // "seek_view" gets the extra "taget_time" key holding the seek position.
            if (mPlayType == 2) {
                analyticsMap["taget_time"] = mSeekTime.toString()
                AnalyticsTracker.sendEvent(mContext, "seek_view", analyticsMap)
            }
        }
    }
    /**
     * Normalizes P2PManager statistics into {"p2p_bytes", "cdns", "traffic"}. One source shape
     * already has a "cdns" array. The other has flat p2p_download, cdn_download and cdn fields,
     * which are wrapped into a one-element "cdns" array.
     */
    private fun p2pStatistics(): String {
        val statistics = P2PManager.getStatistics()
        Log.d(TAG, "[p2pStatistics]:"+ statistics)
        if (!TextUtils.isEmpty(statistics)) {
            val jsonObject = JSONObject()
            try {
                val objectStatistics = JSONObject(statistics!!)
                if (objectStatistics.optJSONArray("cdns") != null) {
                    val p2p_bytes = objectStatistics.optLong("p2p_bytes")
                    val cdns = objectStatistics.optJSONArray("cdns")
                    jsonObject.put("p2p_bytes", p2p_bytes)
                    jsonObject.put("cdns", cdns)
                    jsonObject.put("traffic", getNetworkTraffic())
                } else {
                    val downloadCdn = JSONObject()
                    val jsonArray = JSONArray()

                    val p2p_bytes = objectStatistics.optLong("p2p_download")
                    downloadCdn.put("bytes", objectStatistics.optLong("cdn_download"))
                    downloadCdn.put("domain", objectStatistics.optString("cdn"))
                    jsonArray.put(downloadCdn)

                    jsonObject.put("p2p_bytes", p2p_bytes)
                    jsonObject.put("cdns", jsonArray)
                    jsonObject.put("traffic", getNetworkTraffic())
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            Log.d("P2pStatistics", "p2pStatistics-live: $jsonObject")
            return jsonObject.toString()
        } else if (mChannelInfo != null && mChannelInfo!!.playType == 1 && mChannelInfo != null && mChannelInfo!!.isP2p == 1) {
            Log.d("P2pStatistics", "p2pStatistics-vod: " + mP2pStatistics.getStatistics())
            return mP2pStatistics.getStatistics()
        } else {
            // Any other case clears the gathered totals and reports an empty string.
            mP2pStatistics.resetStatistics()
        }

        return ""
    }
    /**
     * Latency is the gap between startPlay and the moment onAnalyticsLoading just stored. For
     * example, a start at 1,000 ms and success at 3,500 ms give a latency of 2,500. It is left out
     * when no session started.
     */
    private fun reportPlayStart(event: Int) {
        val channelInfoMap = AnalyticsManager.getInstance().getChannelInfoMap(mChannelInfo)
        channelInfoMap["event"] = event
        if (mStartPlayTime > 0) {
            channelInfoMap["latency"] = mSuccessPlayTime - mStartPlayTime
        }
        channelInfoMap["network"] = PhoNetInfo.getIntegerNetworkType(context())
        channelInfoMap["speed"] = NetSpeedUtil.getNetSpeed()
        AnalyticsManager.getInstance().reportAnalytics(channelInfoMap)
    }
    /**
     * Sends a freeze report only when at least one stall was counted. It is called from
     * onAnalyticsStop before resetPlayStatistic, so the stall data still belongs to the session.
     */
    private fun reportPlayStop() {
        if (mCachingNum <= 0) {
            return
        }
        val channelInfoMap = AnalyticsManager.getInstance().getChannelInfoMap(mChannelInfo)
        channelInfoMap["event"] = PLAY_ERROR_EVENT_FREEZE
        channelInfoMap["network"] = PhoNetInfo.getIntegerNetworkType(context())
        channelInfoMap["freezes"] = mCachingNum //卡顿次数
        channelInfoMap["speed"] = mCachingNetSpeed //卡顿网速
        channelInfoMap["freeze_duration"] = mCachingDuration //卡顿时长
        if (mStartPlayTime != 0L) {
            AnalyticsManager.getInstance().reportAnalytics(channelInfoMap)
        }
    }
    /**
     * "Play_Error" carries the player codes, plus CDN error details once any have been recorded.
     */
    fun analyticsEventError(what: String, extra: String) {
        val analyticsMap = getAnalyticsMap()
        analyticsMap["error_code_what"] = what
        analyticsMap["error_code_extra"] = extra
        if (mCdnErrorCodes.size > 0) {
            getCdnErrorInfo(analyticsMap)
        }

        AnalyticsTracker.sendEvent(mContext, "Play_Error", analyticsMap)
    }
    /**
     * P2P stalls are counted separately from player stalls; they are sent as p2pcaching_num and
     * cleared by startPlay.
     */
    fun cacheP2P() {
        mP2pCachingNum++
    }

    fun collectStatistics(message: String) {
        mP2pStatistics.collectStatistics(message)
    }

    /**
     * Adds the time since onActivityStop to mBackDuration. For example, a stop at 10,000 ms and a
     * start at 25,000 ms add 15,000. A non-positive gap is ignored and leaves the stop time set.
     */
    fun onActivityStart() {
        mActivityStartTime = System.currentTimeMillis()
        if (mActivityStopTime != 0L) {
            val stopDuration = mActivityStartTime - mActivityStopTime
            if (stopDuration > 0) {
                mBackDuration += stopDuration
                mActivityStopTime = 0
            }
        }
    }
    /**
     * Leaving the foreground closes the session. A later onActivityStart still measures the gap,
     * but the next report sees it only if a new session is running.
     */
    fun onActivityStop() {
        mActivityStopTime = System.currentTimeMillis()
        onAnalyticsStop()
    }
    /**
     * Marks the end of loading. The start-to-now length goes to "play_consume" with the outcome
     * code, and the same moment feeds the latency in reportPlayStart.
     */
    fun onAnalyticsLoading(event: Int) {
        mSuccessPlayTime = System.currentTimeMillis()
        val analyticsMap = getAnalyticsMap()
        if (mStartPlayTime > 0) {
            analyticsMap["length"] = TimeUtils.getTimeLengthFloat(mStartPlayTime, mSuccessPlayTime)
        }
        analyticsMap["c_success"] = event.toString()
        AnalyticsTracker.sendEvent(mContext, "play_consume", analyticsMap)
        reportPlayStart(event)
    }

    /**
     * Does nothing but sample the speed unless a channel is set and a session is open. The reset
     * at its end makes a second call, for example from onActivityStop after an explicit stop, a
     * no-op.
     */
    @JvmOverloads
    fun onAnalyticsStop(stopType: String = PLAY_STOP_TYPE_NONE) {
        val channelInfo = mChannelInfo
        if (null != channelInfo && mStartPlayTime > 0) {
            mStopPlayTime = System.currentTimeMillis()
            val hashMap = HashMap<String, String?>()

            hashMap["staytype"] = mStayType
            hashMap["caching_num"] = ""  + mCachingNum.toString()
            hashMap["p2pcaching_num"] = ""  + mP2pCachingNum.toString()
            val length = TimeUtils.getTimeLength(mStartPlayTime, mStopPlayTime)
            hashMap["staytime"] = length
            // Background time is sent in whole seconds, truncated; 15,999 ms becomes "15".
            hashMap["back_play_duration"] = (mBackDuration / 1000).toInt().toString()
            hashMap["play_stop_type"] = stopType

            // P2P and playType 4 channels report the JSON from p2pStatistics. Other channels
            // report the plain MB figure.
            if (channelInfo.playType == 4 || channelInfo.isP2p == 1) {
                hashMap["network_traffic"] = this.p2pStatistics()
                hashMap["p2p_type"] = P2PManager.getType().toString()
            } else {
                hashMap["network_traffic"] = getNetworkTraffic()
            }

            AnalyticsTracker.appendAttributes(mContext, "player_stop", hashMap, channelInfo.videoFlag)
            AnalyticsTracker.onEventEnd(mContext, "player_stop", channelInfo.videoFlag)

            reportPlayStop()
            Log.d("PlayAnalysis", "onAnalyticsStop|videoName = " + channelInfo.videoName + ", duration = " + TimeUtils.getTimeLength(mStartPlayTime, mStopPlayTime))
            resetPlayStatistic()
        }

        NetSpeedUtil.getNetSpeed()
    }
    /**
     * An error counts as a failed start: it sends Play_Error and then play_consume with event 2.
     * mPrepared stays false, so later buffering is not counted.
     */
    fun onError(what: Int, extra: Int) {
        this.analyticsEventError(what.toString(), extra.toString())
        this.onAnalyticsLoading(PLAY_ERROR_EVENT_START_FAILURE)
    }
    /**
     * Code 701 starts timing a stall and counts it, but only after onPrepared, so buffering before
     * the first frame is not a freeze. Code 702 stops the timer, which adds the elapsed time to
     * mCachingDuration through the init callback, and samples the speed.
     */
    fun onInfo(what: Int) {
        if (what == 701) {
            if (mPrepared) {
                if (mTimerUtil != null) {
                    mTimerUtil!!.startCount()
                }
                mCachingNum++
                NetSpeedUtil.getNetSpeed()
            }
        } else if (what == 702) {
            if (mTimerUtil != null) {
                mTimerUtil!!.stopCount()
            }
            mCachingNetSpeed = NetSpeedUtil.getNetSpeed()
        }
    }
    /**
     * The loading report goes out before mPrepared is set, so stall counting begins only after it.
     */
    fun onPrepared() {
        onAnalyticsLoading(PLAY_ERROR_EVENT_START_SUCCESS)
        mPrepared = true
    }

    /**
     * Parses {"code","ip"} messages. Each code is stored once, and the count for its IP rises on
     * every message. Malformed JSON is logged and ignored.
     */
    fun reportP2pCdnDownloadFailed(message: String) {
        if (!TextUtils.isEmpty(message)) {
            try {
                val jsonObject = JSONObject(message)
                val code = jsonObject.optInt("code")
                val ip = jsonObject.optString("ip")
                if (!mCdnErrorCodes.contains(code)) {
                    mCdnErrorCodes.add(code)
                }

                if (!mCdnErrorIps.containsKey(ip)) {
                    mCdnErrorIps[ip] = 1
                }else{
                    mCdnErrorIps[ip] = (mCdnErrorIps[ip] ?: 0) + 1
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }
    /**
     * Measures P2P readiness against the server timestamp rather than local time, and adds
     * p2p_type only while a session is open.
     */
    fun reportP2pPrepared() {
        Log.e(TAG, "reportP2pPrepared")
        val serverTimeStamp = AnalyticsTracker.getServerTimeStamp()
        val analyticsMap = getAnalyticsMap()
        if (mStartPlayTime > 0) {
            analyticsMap["length"] = TimeUtils.getTimeLengthFloat(mStartPlayTime, serverTimeStamp)
            analyticsMap["p2p_type"] =  P2PManager.getType().toString()
        }

        AnalyticsTracker.sendEvent(mContext, "p2p_consume", analyticsMap)
    }
    /**
     * Closes the session timing so that onAnalyticsStop will not report it twice. The timer is
     * destroyed, and stall counts wait for the next startPlay.
     */
    fun resetPlayStatistic() {
        mStartPlayTime = 0
        mActivityStopTime = 0
        mActivityStartTime = 0
        mBackDuration = 0
        if (mTimerUtil != null) {
            mTimerUtil!!.destroy()
        }

        mCachingDuration = 0
    }
    fun setChannel(channel: ChannelInfo) {
        this.mChannelInfo = channel
        Log.d("PlayAnalysis", "setChannel| videoName =  " + channel.videoName + ", startTime = " + channel.startTime)
    }
    /**
     * Must follow setChannel, because onAnalyticsEventBegin sends nothing without a channel. The
     * traffic baseline is taken here, so session traffic counts from this call.
     */
    fun startPlay(mSeekTime: Int, mPlayType: Int) {
        this.mPlayType = mPlayType

        mStartPlayTime = System.currentTimeMillis()
        mPrepared = false
        mCachingNum = 0
        mCachingDuration = 0
        mP2pCachingNum = 0
        mFirstDataTraffic = getDataTraffic()
        this.mSeekTime = mSeekTime
        Log.d("PlayAnalysis", "startPlay| seekTime =  $mSeekTime, mStartPlayTime = $mStartPlayTime")
        onAnalyticsEventBegin()
    }
    /**
     * Gathers CDN and P2P byte totals from per-message JSON for channels whose P2PManager
     * statistics are empty.
     */
    inner class P2pStatistics {

        /**
         * p2p流量使用哪些节点
         */

        private val domain = "http://video.example/video/"
        /**
         * cdn 流量
         */
        private var bytes: Long = 0
        /**
         * p2p 流量
         */
        private var p2p_bytes: Long = 0

        fun resetStatistics() {
            bytes = 0
            p2p_bytes = 0
        }

        /**
         * Adds the cdn_download_bytes and p2p_download_bytes of the "i" object to the running
         * totals. A message without "i" throws, is logged, and adds nothing.
         */
        fun collectStatistics(message: String) {
            try {
                val jsonObject = JSONObject(message)
                bytes += jsonObject.optJSONObject("i").optLong("cdn_download_bytes")
                p2p_bytes += jsonObject.optJSONObject("i").optLong("p2p_download_bytes")
                Log.d("P2pStatistics", "p2p statistic-bytes:$bytes,p2p_bytes:$p2p_bytes")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Builds the same {"p2p_bytes", "cdns", "traffic"} shape that p2pStatistics builds, with
         * one cdns entry holding the fixed domain and the summed CDN bytes.
         */
        fun getStatistics(): String {
            val jsonObject = JSONObject()
            try {
                val downloadCdn = JSONObject()
                downloadCdn.put("bytes", bytes)
                downloadCdn.put("domain", domain)
                val jsonArray = JSONArray()
                jsonArray.put(downloadCdn)
                jsonObject.put("p2p_bytes", p2p_bytes)
                jsonObject.put("cdns", jsonArray)
                jsonObject.put("traffic", getNetworkTraffic())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return jsonObject.toString()
        }
    }

    /**
     * The timer callback is the only writer that grows mCachingDuration. The application context
     * is used, so this object holds no activity.
     */
    init {
        mTimerUtil = TimerUtil().also {
            it.setListener(object : TimerUtil.TimeCallBack {
                override fun onTime(time: Long) {
                    mCachingDuration += time
                }
            })
        }
        mContext = TvApplication.getApplication()
        mP2pStatistics = P2pStatistics()
    }
}
