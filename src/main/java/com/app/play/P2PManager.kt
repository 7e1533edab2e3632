package com.app.play

import android.content.Context
import android.os.Handler
import android.util.Log
import com.app.MobileDataController
import com.app.TvApplication
import com.app.types.ChannelInfo
import com.app.util.ToastUtils
import com.app.ad.utils.PhoNetInfo
import com.app.ad.utils.ShareUtils

/**
 * 获取P2Purl
 *
 */
object P2PManager {
    private val TAG = "P2PManager"

    //当前播放流的hashcode
    private var mHashCode = 0
    private var mIsWanghai = false
    private val mHandler = Handler()
    private var mPlayAnalysis: PlayAnalysis? = null

    fun release(hashCode: Int) {
        // A release from an older stream, whose hash code no longer matches, leaves the current
        // state untouched.
        if (mHashCode != hashCode) {
            return
        }
        reset()
    }

    fun reset() {
        mIsWanghai = false
    }

    fun getType():Int {
        // Gives 1 while mIsWanghai is false and 2 otherwise.
        return if (!mIsWanghai) 1 else 2
    }

    fun setPlayAnalysis(playAnalysis: PlayAnalysis) {
        mPlayAnalysis = playAnalysis
    }

    fun getCurrentPlayTime(): Int {
        return 0
    }

    interface GetP2PUrlListener {
        fun onGetUrl(url: String)
    }

    fun setHashCode(hashCode:Int) {
        mHashCode = hashCode
    }

    fun onlyGetP2PUrl(channelInfo: ChannelInfo, time: Int, listener: GetP2PUrlListener) {
        if (!containsP2P(channelInfo)) {
            // The listener is called on every path, with an empty string when the channel has no
            // usable P2P address.
            listener?.onGetUrl("")
            return
        }
        val url = channelInfo.channelUrl.urlP2p
        if (isP2PUrl(url)) {
            val id = url!!.substring(P2P_PREFIX_LENGTH)
            listener?.onGetUrl(createP2PUrl(id, url))
        } else {
            listener?.onGetUrl("")
        }
    }

    fun getStatistics(): String {
        return ""
    }

    val context: Context
        get() {
            return TvApplication.getApplication()
        }

    private fun showToast(msg: String) {
        val application = TvApplication.getApplication()
        // The toast shows only in debug builds or when the show_wh_toast preference is true.
        if (!PhoNetInfo.isApkInDebug(application) && !(ShareUtils.getParam(application, "Boolean", "show_wh_toast", false) as Boolean))
            return
        ToastUtils.show(msg)
    }

    private val P2P_PREFIX_LENGTH = 6 // p2p://的长度

    fun createP2PUrl(channelInfo:  ChannelInfo,  time: Int, listener: GetP2PUrlListener):Boolean {
        // Returns false without resetting state when the channel has no P2P address, and otherwise
        // resets and returns true.
        if (!containsP2P(channelInfo)) {
            return false
        }
        reset()
        val url = channelInfo.channelUrl.urlP2p
        if (isP2PUrl(url)) {
            val id = url!!.substring(P2P_PREFIX_LENGTH)
            Log.i(TAG, "startplay id " + id + "time" + time)
        } else {
            ToastUtils.show("播放异常，请稍后再试！")
        }
        return true
    }


    //需要预处理的p2p链接通过此方法生成
    fun createP2PUrl(id: String, url: String): String {
        val p2pUrl = MobileDataController.getInstance().buildP2pUrl(id, url)
        // A null result from the controller falls back to the address that was passed in.
        return p2pUrl ?: url
    }

    private fun containsP2P(channelInfo: ChannelInfo): Boolean {
        return isP2PUrl(channelInfo.channelUrl.urlP2p)
    }

    private fun isP2PUrl(url: String?): Boolean {
        // The prefix check is case-sensitive, and a null address counts as not P2P.
        return url != null && url.startsWith("p2p://")
    }
}
