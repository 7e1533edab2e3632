/*
 * Shows a list-item video player that routes playback through a P2P address and records a play
 * event. The media engine for data-source setups is JZMediaIjk. The three-argument setUp keeps the
 * URL in playUrl. startVideo then wraps that URL with P2PManager, sets the source up again and
 * starts playback. The duration and times labels are hidden when playback starts. They are shown
 * again in the normal UI state if they still hold text. The companion object releases the shared
 * current player only when that player is one of these.
 */
package com.app.slide

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import cn.jzvd.JZDataSource
import cn.jzvd.JZUtils
import com.app.R
import com.app.TvApplication
import com.app.extended.toastDebug
import com.app.play.P2PManager
import com.umeng.analytics.MobclickAgent
import java.util.HashMap

class ListVideoPlayer : JzvdStd {

    //显示视频播放的总时长
    var mDuration: TextView? = null
    /**
     * Secondary text label, handled the same way as mDuration: hidden in startVideo and shown
     * again by changeUiToNormal when it is not empty.
     */
    var mTimes: TextView? = null
    /**
     * URL from the most recent three-argument setUp call; startVideo reads it to build the P2P
     * address.
     */
    private var playUrl: String? = null
    /**
     * Sent as the pageTag value of the list_video_play analytics event; it stays "none" unless a
     * caller assigns it.
     */
    var mPageTag = "none"

    companion object {
        var TAG = "ListVideoPlayer"

        /**
         * Acts only when Jzvd.CURRENT_JZVD is a ListVideoPlayer, so a current player of any other
         * Jzvd type keeps playing.
         */
        fun resetAllVideos() {
            Log.d(TAG, "resetAllVideos")
            if (Jzvd.CURRENT_JZVD is ListVideoPlayer) {
                Jzvd.releaseAllVideos()
            }
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.jz_layout_std
    }

    override fun init(context: Context) {
        super.init(context)
        mDuration = findViewById(R.id.duration)
        mTimes = findViewById(R.id.times)
    }

    /**
     * The text is always replaced, but only non-empty text makes the label visible; null or ""
     * leaves its visibility as it was.
     */
    fun setDuration(duration: String?) {
        mDuration?.text = duration
        if (!TextUtils.isEmpty(duration)) {
            mDuration?.visibility = View.VISIBLE
        }
    }

    fun setTimes(times: String?) {
        mTimes?.text = times
        if (!TextUtils.isEmpty(times)) {
            mTimes?.visibility = View.VISIBLE
        }
    }

    override fun onClickUiToggle() {
        super.onClickUiToggle()
        Log.i(TAG, "click blank")
    }

    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        if (id == R.id.fullscreen) {
            Log.i(TAG, "onClick: fullscreen button")
        } else if (id == R.id.start) {
            Log.i(TAG, "onClick: start button")
        }
    }

    /**
     * The surface-container branch only logs gesture outcomes; the method returns false whatever
     * super.onTouch returned.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        super.onTouch(v, event)
        val viewId = v.id
        if (viewId == R.id.surface_container) {
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    if (mChangePosition) {
                        Log.i(TAG, "Touch screen seek position")
                    }
                    if (mChangeVolume) {
                        Log.i(TAG, "Touch screen change volume")
                    }
                }
            }
        }
        return false
    }


    /**
     * 滑动进度条得到的结果
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        super.onStopTrackingTouch(seekBar)
        Log.i(TAG, "Seek position ")
    }

    /**
     * Sends data-source setups through the four-argument overload with JZMediaIjk as the media
     * engine class.
     */
    override fun setUp(jzDataSource: JZDataSource, screen: Int) {
        setUp(jzDataSource, screen, JZMediaIjk::class.java)
    }

    /**
     * Restores the labels hidden by startVideo, but only those that still have text, so an empty
     * label stays hidden.
     */
    override fun changeUiToNormal() {
        super.changeUiToNormal()
        if (!TextUtils.isEmpty(mDuration?.text)) {
            mDuration?.visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(mTimes?.text)) {
            mTimes?.visibility = View.VISIBLE
        }
    }

    override fun changeUiToPreparing() {
        super.changeUiToPreparing()
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
    }

    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
    }

    override fun changeUiToComplete() {
        super.changeUiToComplete()
    }

    override fun changeUiToError() {
        super.changeUiToError()
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
    }

    override fun onInfo(what: Int, extra: Int) {
        super.onInfo(what, extra)
    }

    /**
     * JZUtils.scanForActivity finds the hosting Activity from the view's context; its window then
     * gets FLAG_KEEP_SCREEN_ON.
     */
    override fun gotoScreenFullscreen() {
        super.gotoScreenFullscreen()
        val activity = JZUtils.scanForActivity(context)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        Log.i(TAG, "goto Fullscreen")
    }

    override fun gotoScreenNormal() {
        super.gotoScreenNormal()
        Log.i(TAG, "quit Fullscreen")
    }

    /**
     * Rewrites the source before super.startVideo, so playback begins on the P2P address and not
     * on playUrl.
     */
    override fun startVideo() {
        Log.i(TAG, "startVideo currentUrl " + playUrl)
        // With a null or empty playUrl, the current data source is started unchanged.
        if (playUrl != null && playUrl!!.isNotEmpty()) {
            val p2pUrl = P2PManager.createP2PUrl("", playUrl ?: "")
            toastDebug("p2p")
            // Reuses the current title so that only the URL changes in the new setup.
            setUp(p2pUrl, jzDataSource.title)
        }

        super.startVideo()
        Log.i(TAG, "startVideo playurl " + (jzDataSource.currentUrl as String))

        // Hides both labels once playback starts; changeUiToNormal shows them again later.
        mDuration?.visibility = View.GONE
        mTimes?.visibility = View.GONE

        // Each start reports list_video_play with the page tag, for example {pageTag=none} when no
        // tag was assigned.
        val valueMap = HashMap<String, Any>()
        valueMap.put("pageTag", mPageTag)
        MobclickAgent.onEventObject(TvApplication.application, "list_video_play", valueMap)
    }

    override fun onStatePreparing() {
        super.onStatePreparing()
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
    }

    override fun onStatePause() {
        super.onStatePause()
    }

    override fun onStateError() {
        super.onStateError()
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        Log.i(TAG, "Auto complete")
    }

    override fun onStateNormal() {
        super.onStateNormal()
    }

    override fun autoFullscreen(x: Float) {
        super.autoFullscreen(x)
        Log.i(TAG, "auto Fullscreen")
    }

    /**
     * Records the URL before delegating, so startVideo has it when the user presses play.
     */
    override fun setUp(url: String?, title: String?, screen: Int) {
        this.playUrl = url
        super.setUp(url, title, screen)
    }

}
