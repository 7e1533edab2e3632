/*
 * A video view that picks a play URL for a channel, tracks and restores the playback position, and
 * reports playback events to analytics. updateChannelInfo stores the channel and fetches fresh URL
 * data. playChannel then hands off to seekByTime, which chooses a direct or P2P URL and calls
 * toPlay to start the underlying player. Lifecycle overrides (stop, pause, onCompletion,
 * updateChannel) save the position first: VOD positions go to SharedPreferences, other types to
 * mLastPosition. One PlayAnalysis instance is shared with P2PManager and ChannelManager, and
 * ChannelManager.isPlaying is kept in step with start and stop.
 */
package com.app.play.view

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import com.app.AppExitHelper
import com.app.MobileDataController
import com.app.R
import com.app.analytics.v3.AnalyticsManager
import com.app.data.entity.Channel
import com.app.data.entity.ChannelVod
import com.app.downloadcenter.PlayUrlService
import com.app.event.EventMessage
import com.app.extended.context
import com.app.extended.toast
import com.app.play.ChannelManager
import com.app.play.P2PManager
import com.app.play.PlayAnalysis
import com.app.play.PlayRecordManager
import com.app.service.CallBack
import com.app.service.response.RspPlayUrl
import com.app.types.ChannelInfo
import com.app.util.AppUtils
import com.app.utils.TimeUtils
import org.greenrobot.eventbus.EventBus

class TvPlayerView : BasePlayerView {

    private lateinit var mPlayAnalysis: PlayAnalysis
    /**
     * Holds VOD resume positions in milliseconds, keyed by videoName followed by videoId.
     */
    lateinit var mSeekPosSp: SharedPreferences
    /**
     * Set by setChannelInfo when the start is moved past the titles; onPrepared consumes it
     * through skipTitles.
     */
    private var mShowSkipTitle: Boolean = false
    /**
     * Set by stop(), so the next start() rebuilds playback through reStart instead of resuming.
     */
    private var isStopped: Boolean = false
    var isPlayingAd = false
    /**
     * Set true only by mUrlListener and reset to false in seekByTime; getCurrentPosition uses it
     * to choose the P2P clock.
     */
    var mIsP2P: Boolean = false
    var mChannelInfo: ChannelInfo? = null
    /**
     * Kept so toPlay can pass the start or seek type to analytics.
     */
    private var mPlayType: Int = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Only playType 1 has a stored position. For videoName "Ep" and videoId 12 the key is "Ep12".
     * A missing key gives 0.
     */
    private val savedPosition: Int
        get() {
            var pos = 0
            if (mChannelInfo != null && mChannelInfo!!.playType == 1) {
                pos = mSeekPosSp.getInt(
                        mChannelInfo!!.videoName + mChannelInfo!!.videoId,
                        0
                )
            }
            return pos
        }

    /**
     * The analytics object is created before it is handed to P2PManager and ChannelManager, so all
     * three share one instance. The registered hashCode is the one release() later passes to
     * P2PManager.release.
     */
    private fun init() {
        mSeekPosSp = context.getSharedPreferences("VOD_SEEKPOS", Context.MODE_PRIVATE)
        mPlayAnalysis = PlayAnalysis()
        P2PManager.setHashCode(hashCode())
        P2PManager.setPlayAnalysis(mPlayAnalysis)
        ChannelManager.setPlayAnalysis(mPlayAnalysis)
    }

    /**
     * Checks ChannelManager's current channel, not mChannelInfo, and posts event 393267 when that
     * channel's URL is empty.
     */
    private fun parseExternalUrl(what: Int) {
        var currentChannel = ChannelManager.currentChannel
        if (currentChannel != null && TextUtils.isEmpty(currentChannel.channelUrl.url))
            EventBus.getDefault().post(EventMessage<Any>(393267))
    }

    /**
     * Analytics is told first, then the skip-titles flag is consumed, then the base class handles
     * preparation.
     */
    override fun onPrepared() {
        mPlayAnalysis.onPrepared()
        skipTitles()
        super.onPrepared()
    }

    fun onActivityStart() {
        mPlayAnalysis.onActivityStart()
    }

    fun onActivityStop() {
        mPlayAnalysis.onActivityStop()
    }

    /**
     * Closes the analytics session with the exit stop type; call it before release.
     */
    fun analytiscBeforeRelease() {
        mPlayAnalysis.onAnalyticsStop(PlayAnalysis.PLAY_STOP_TYPE_EXIT)
    }

    private fun playChannel() {
        Log.i(TAG, "playChannenl " + mLastPosition)
        // startTime is in milliseconds and seekByTime takes seconds, so 95000 becomes 95.
        seekByTime(if (mChannelInfo != null) (mChannelInfo!!.startTime / 1000).toInt() else 0, PLAY_TYPE_START)
    }

    /**
     * seekTime is in seconds. The previous analytics session and P2P state are closed before the
     * new URL is chosen.
     */
    fun seekByTime(seekTime: Int, playType: Int) {
        mPlayType = playType
        if (mChannelInfo != null) {
            var newUrl: String
            var urlInfo = mChannelInfo!!.channelUrl
            if (urlInfo != null) {
                // A soft-decode flag turns MediaCodec off.
                useMediaCodec(!urlInfo.softDec)
                mPlayAnalysis.onAnalyticsStop()
                P2PManager.reset()
                Log.e(TAG, "seekByTime: $seekTime")
                newUrl = urlInfo.url
                var newP2pUrl = urlInfo.urlP2p
                Log.e(TAG, "seekByTime: $newUrl")
                // With neither a direct nor a P2P URL, it posts the event and plays nothing.
                if (TextUtils.isEmpty(newUrl) && TextUtils.isEmpty(newP2pUrl)) {
                    EventBus.getDefault().post(EventMessage<Any>(393267))
                    return
                }
                mIsP2P = false
                // A non-zero provider never reaches toPlay from here; only the event path runs.
                if (urlInfo.provider != 0) {
                    if (!TextUtils.isEmpty(newUrl)) {
                        parseExternalUrl(seekTime)
                    } else {
                        EventBus.getDefault().post(EventMessage<Any>(393267))
                    }
                } else {
                    // When a P2P URL exists, the URL that P2PManager builds from it replaces the
                    // direct URL, and the speed is registered under the urlId.
                    if (newP2pUrl != null && newP2pUrl.isNotEmpty()) {
                        MobileDataController.getInstance().setSpeed(urlInfo.urlId.toString(), speed)
                        newUrl = P2PManager.createP2PUrl(urlInfo.urlId.toString(), newP2pUrl)
                        if (AppUtils.isDebug(context())) {
                            toast("p2p")
                            Log.i(TAG, "p2pUrl $newUrl")
                        }
                    }
                    // A loopback URL means playback goes through the local P2P proxy, so isP2p is
                    // recorded as 1.
                    if (newUrl.startsWith("http://127.0.0.1")) {
                        mChannelInfo?.isP2p = 1
                    } else {
                        mChannelInfo?.isP2p = 0
                    }
                    if (mChannelInfo == null) {
                        return
                    }
                    mPlayAnalysis.setChannel(mChannelInfo!!)

                    toPlay(newUrl, seekTime)
                }
            }
        }
    }

    private fun showSkipTitlesOrTrailerToast(resId: Int) {
        toast(resId)
    }

    /**
     * Registers the speed under the current urlId, or under an empty key when there is no channel.
     */
    override fun setSeep(speedRage: Float) {
        MobileDataController.getInstance().setSpeed(mChannelInfo?.channelUrl?.urlId?.toString() ?: "", speedRage)
        super.setSeep(speedRage)
    }

    fun showSkipTrailerToast() {
        showSkipTitlesOrTrailerToast(R.string.skip_trailer)
    }

    /**
     * The base stop is called rather than this.stop, so no position is saved and isStopped stays
     * unchanged. seekTime is in seconds: 95 seeks to 95000 ms, and 0 skips the seek.
     */
    private fun toPlay(url: String, seekTime: Int = 0) {
        super.stop()
        mPlayAnalysis.startPlay(seekTime, mPlayType)
        play(url)
        if (seekTime > 0) {
            seekTo(seekTime * 1000)
        }

        ChannelManager.isPlaying = true
        super.start()
    }

    /**
     * Saves the outgoing channel's position before mChannelInfo is replaced.
     */
    override fun updateChannel(channel: Channel) {
        savePosition()
        updateChannelInfo(channel)
    }

    /**
     * A startTime of -1 makes setChannelInfo fall back to mLastPosition, and the URL is fetched
     * again.
     */
    private fun reStart() {
        isStopped = false
        if (mChannelInfo != null) {
            mChannelInfo!!.startTime = -1
        }
        updateChannelInfo(mChannelInfo)
    }

    private fun skipTitles() {
        if (mShowSkipTitle) {
            mShowSkipTitle = false
            showSkipTitlesToast()
        }
    }

    private fun showSkipTitlesToast() {
    }

    /**
     * Preview episodes are never saved. Nothing is recorded unless the player reports playing. VOD
     * positions are persisted, while other types are kept only in mLastPosition.
     */
    private fun savePosition() {
        if (mChannelInfo is ChannelVod && (mChannelInfo as ChannelVod).mEpisode != null) {
            if ((mChannelInfo as ChannelVod).mEpisode!!.preview) {
                return
            }
        }

        if (mChannelInfo != null && isPlaying) {
            if (mChannelInfo != null && mChannelInfo!!.playType == 1) {
                mSeekPosSp.edit().putInt(mChannelInfo!!.videoName + mChannelInfo!!.videoId, currentPosition.toInt()).apply()
            } else {
                mLastPosition = currentPosition
            }
        }
    }

    fun clearPosition() {
        if (mChannelInfo != null && mChannelInfo?.playType == 1) {
            // Writes 0 rather than removing the key, so savedPosition then returns 0.
            mSeekPosSp.edit().putInt(mChannelInfo!!.videoName + mChannelInfo?.videoId, 0).apply()
        }
    }

    override fun stop() {
        // Saving runs before the base stop, while the playing state is still the one to record.
        savePosition()
        super.stop()
        P2PManager.reset()
        isStopped = true
        ChannelManager.isPlaying = false
    }

    override fun pause() {
        savePosition()
        super.pause()
        ChannelManager.isPlaying = false
    }

    override fun onCompletion() {
        savePosition()
        super.onCompletion()
    }

    override fun start() {
        // After stop(), playback is rebuilt from a fresh URL fetch rather than resumed.
        if (isStopped) {
            reStart()
        } else super.start()
        ChannelManager.isPlaying = true
    }

    override fun release() {
        super.release()
        AnalyticsManager.getInstance().channelInfo = null
        // Uses the same hashCode registered in init.
        P2PManager.release(hashCode())
    }

    override fun onError(what: Int, extra: Int): Boolean {
        mPlayAnalysis.onError(what, extra);
        // Logs the channel and URLs for diagnosis; the return value is the base class's.
        AppExitHelper.record("PlayerOnError", "showId: ${mChannelInfo?.showId}, videoId: ${mChannelInfo?.videoId}, url: ${mChannelInfo?.channelUrl?.url}, newP2pUrl: ${mChannelInfo?.channelUrl?.urlP2p}")
        AppExitHelper.record()
        return super.onError(what, extra)
    }

    override fun onInfo(what: Int, extra: Int): Boolean {
        mPlayAnalysis.onInfo(what);
        return super.onInfo(what, extra)
    }

    /**
     * Without a channel the position is 0. The P2P clock counts seconds, so 12 gives 12000 ms. For
     * playType 4 only provider 1 reports a real position; other providers give 0.
     */
    override fun getCurrentPosition(): Long {
        if (mChannelInfo == null) {
            return 0L
        }
        return if (mIsP2P) {
            P2PManager.getCurrentPlayTime() * 1000L     // 返回位置为秒，需要转化为毫秒
        } else if (mChannelInfo != null && mChannelInfo!!.playType == 4) {
            if (mChannelInfo != null && mChannelInfo!!.provider == 1) {
                super.getCurrentPosition()
            } else {
                0L
            }
        } else {
            super.getCurrentPosition()
        }
    }

    override fun playingAd(): Boolean {
        return isPlayingAd
    }

    override fun seekTo(msec: Int) {
        super.seekTo(msec)
        // Broadcasts the new position in milliseconds as a Long.
        EventBus.getDefault().post(EventMessage(393303, msec.toLong()))
    }

    /**
     * The channel is stored synchronously and the URL fetch is asynchronous. On success the first
     * URL, the P2P URL and the soft-decode flag (false when absent) overwrite the stored ones, and
     * ad_time is posted. Both success and error go on to playChannel, so an error plays the
     * existing URL.
     */
    private fun updateChannelInfo(channelInfo: ChannelInfo?) {
        if (channelInfo != null) {
            setChannelInfo(channelInfo)
            PlayUrlService().getPlayUrl(channelInfo.channelUrl.urlId, object : CallBack<RspPlayUrl> {
                override fun response(response: RspPlayUrl) {
                    var url = response.data
                    if (url != null) {
                        url.urls?.firstOrNull()?.let { mChannelInfo?.channelUrl?.url = it }
                        url.p2p_url?.let { mChannelInfo?.channelUrl?.urlP2p = it }
                        mChannelInfo?.channelUrl?.softDec = url.soft_dec ?: false
                        EventBus.getDefault().post(EventMessage(393351, url.ad_time))
                    }
                    playChannel()
                }

                override fun onError(throwable: Throwable) {
                    playChannel()
                }
            })
        }
    }

    /**
     * A negative startTime becomes mLastPosition, clamped at 0. For VOD, titlesTime and
     * trailerTime are seconds converted to milliseconds. With titlesTime 90 and a saved 30000, the
     * start is first set to 30000 and then raised to 90000, which sets the skip flag. A saved
     * position at or beyond the trailer start is ignored. Records are cached only for a non-zero
     * videoId.
     */
    private fun setChannelInfo(channel: ChannelInfo) {
        this.mChannelInfo = channel
        if (this.mChannelInfo!!.startTime < 0) {
            this.mChannelInfo!!.startTime = mLastPosition
            if (this.mChannelInfo!!.startTime < 0) this.mChannelInfo!!.startTime = 0
        }
        if (TextUtils.isEmpty(this.mChannelInfo!!.videoFlag)) {
            this.mChannelInfo!!.videoFlag = videoFlag
        }
        if (this.mChannelInfo!!.playType == 1) {
            val titlesTime = this.mChannelInfo!!.channelUrl.titlesTime * 1000
            val trailerTime = this.mChannelInfo!!.channelUrl.trailerTime * 1000
            if (this.mChannelInfo!!.channelUrl.trailerTime == 0 || savedPosition < trailerTime) {
                this.mChannelInfo!!.startTime = savedPosition.toLong()
            }
            if (titlesTime > this.mChannelInfo!!.startTime) {
                this.mChannelInfo!!.startTime = titlesTime.toLong()
                mShowSkipTitle = true
            }
        }
        if (this.mChannelInfo!!.videoId != 0) {
            PlayRecordManager.cachePlayRecord(this.mChannelInfo as Channel)
        }
    }

    companion object {

        private var TAG = "TvPlayerView"

        const val STATE_IDLE = 0
        const val STATE_PLAY = 1
        const val STATE_STOP = 2
        const val STATE_PAUSE = 3
        const val STATE_PREPARED = 4

        /**
         * Current time followed by a random value, generated anew on each read.
         */
        private val videoFlag: String
            get() {
                val sb = StringBuffer()
                sb.append(TimeUtils.getCurrentTime()).append(TimeUtils.getRandom())
                val videoFlag = sb.toString()
                return videoFlag
            }

        /**
         * Passed to analytics through mPlayType: START for channel starts, SEEK for seeks.
         */
        const val PLAY_TYPE_START = 1
        const val PLAY_TYPE_SEEK = 2
    }

    /**
     * Marks playback as P2P and plays the supplied URL from the start.
     */
    var mUrlListener: P2PManager.GetP2PUrlListener = object : P2PManager.GetP2PUrlListener {
        override fun onGetUrl(url: String) {
            mIsP2P = true
            toPlay(url)
        }
    }
}
