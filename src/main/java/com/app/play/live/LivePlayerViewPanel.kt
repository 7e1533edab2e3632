/*
 * Hosts the overlays for live or replay remote playback: a controller with its view model, a
 * danmaku panel, a gesture view and a loading view, added as children in that order. initView must
 * run before any danmaku method, because mDanmakuPanel is lateinit and is only assigned there.
 * initView also registers the panel with EventBus, and release unregisters it. Touches go first to
 * the gesture view and otherwise to a GestureDetector that handles double and single taps.
 * Integer-coded EventBus messages drive danmaku visibility and enablement, the send menu, removal
 * of the loading view, and incoming danmaku.
 */
package com.app.play.live

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.app.R
import com.app.data.entity.DanmakuStyle
import com.app.databinding.ViewRemotePlayerControllerBinding
import com.app.event.EventMessage
import com.app.libuser.bean.UserInfoUtil
import com.app.play.danmaku.DanmakuPanel
import com.app.play.menu.danmaku.SendDanmakuMenu
import com.app.play.remoteplay.viewmodel.RemoteMediaControllerLiveViewModel
import com.app.play.remoteplay.viewmodel.RemoteMediaControllerReviewViewModel
import com.app.play.remoteplay.viewmodel.RemoteMediaControllerViewModel
import com.app.play.view.LoadingView
import com.app.play.view.VideoGestureDetectorView
import com.app.route.RouterManager
import com.app.service.response.RspComments
import com.app.util.EventBusUtils
import com.app.util.Log

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe

class LivePlayerViewPanel : RelativeLayout, View.OnTouchListener {
    private var mActivity: Activity? = null

    private var mBinding: ViewRemotePlayerControllerBinding? = null

    private lateinit var mDanmakuPanel: DanmakuPanel
    private var mGestureDetectorView: VideoGestureDetectorView? = null
    /**
     * Set to true when the send-danmaku menu is shown, cleared by a single tap or by
     * onBackPressed, and read by onBackPressed to decide whether to consume Back.
     */
    private var mIsShown: Boolean = false

    private var mLoadingView: LoadingView? = null

    private var mMediaControllerViewModel: RemoteMediaControllerViewModel? = null
    /**
     * Decides whether initControllerView builds the review or the live view model, and whether
     * seeking is enabled.
     */
    private var mReview = false

    /**
     * The start and end times are only read when the review view model is built, so setReviewTime
     * has to be called before initView to take effect.
     */
    private var mStartTime: Long = 0
    private var mEndTime: Long = 0

    private var mSendDanmakuMenu: SendDanmakuMenu? = null
    private var gestureDetector = GestureDetector(
        mActivity,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                // A null view model or a lock state other than false counts as locked, so a double
                // tap is swallowed without toggling playback.
                if (mMediaControllerViewModel?.getLocked() != false) {
                    return true
                }
                mMediaControllerViewModel?.apply {
                    playPause()
                    showController()
                }
                return super.onDoubleTap(e)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                hideChildView()
                mMediaControllerViewModel?.apply {
                    showOrHide()
                }
                return super.onSingleTapConfirmed(e)
            }
        }
    )

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    private fun hideChildView() {
        mIsShown = false
    }

    private fun hideControlView() {
        mMediaControllerViewModel?.hideController()
    }

    private fun initControllerView() {
        val mInflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(
            mInflater,
            R.layout.view_remote_player_controller, null, false
        )

        // The view model is chosen only once here, so changing review mode later does not rebuild
        // it.
        mMediaControllerViewModel = if (mReview) {
            RemoteMediaControllerReviewViewModel(mStartTime, mEndTime)
        } else {
            RemoteMediaControllerLiveViewModel()
        }
        // Registers the integer event codes the view model is given for each controller action.
        mMediaControllerViewModel!!.apply {
            setClickExitEvent(393480)
            setToPlayEvent(393481)
            setToPauseEvent(393488)
            setToStopEvent(393489)
            setFullScreenEvent(393490)
            setSeekTimeEvent(393491)
            setPlaySwitchPauseEvent(393492)
            setPlayerPlayPositionChangedEvent(393493)
            // Seeking is enabled only in review mode; live playback leaves it off.
            mSeekEnable?.set(mReview)
        }
        mBinding?.viewModel = mMediaControllerViewModel
        // Children are drawn in the order they are added, so the controller sits beneath the
        // danmaku, gesture and loading views added after it.
        addView(mBinding?.root)
    }

    private fun initDanmakuPanel() {
        mDanmakuPanel = DanmakuPanel(context)
        addView(mDanmakuPanel.view)
        mDanmakuPanel.setVisibility(VISIBLE)
    }

    private fun initGestureView() {
        mGestureDetectorView = VideoGestureDetectorView(context)
        // The gesture view starts out non-fullscreen; setOrientation changes this later.
        mGestureDetectorView!!.setIsFullScreen(false)
        mGestureDetectorView!!.setSeekTimeEvent(393332)
        mGestureDetectorView!!.setRemotePlay(true)
        addView(mGestureDetectorView)
        mGestureDetectorView!!.setIsLive(true)
    }

    private fun removeLoading() {
        mLoadingView?.apply {
            // The loading view is detached and the field is nulled, so a later showLoadingView can
            // add a fresh one; when it is already null, nothing happens.
            this@LivePlayerViewPanel.removeView(this)
            mLoadingView = null
        }
    }

    private fun showLoadingView() {
        // This guard keeps repeated calls from stacking several loading views.
        if (mLoadingView == null) {
            mLoadingView = LoadingView(context)
            addView(mLoadingView)
        }
    }

    fun initDanmakus(comments: ArrayList<RspComments.DataBean>) {
        mDanmakuPanel.initDanmakus(comments)
    }

    fun initView(activity: Activity, review: Boolean) {
        EventBusUtils.register(this)
        mReview = review
        mActivity = activity
        //初始化控制层界面
        initControllerView()
        //初始化弹幕
        initDanmakuPanel()
        //初始化手势界面
        initGestureView()
        //初始化loading界面
        showLoadingView()
        // The panel handles its own touches through onTouch below.
        setOnTouchListener(this)
    }

    fun onBackPressed(): Boolean {
        // Back is consumed only while the send menu flag is set; the flag is then cleared and true
        // tells the caller to stop handling Back.
        if (mIsShown) {
            hideChildView()
            return true
        }
        return false
    }

    @Subscribe
    fun onEvent(eventMessage: EventMessage<Any>) {
        // Codes not listed here are ignored.
        when (eventMessage.mCode) {
            393361 -> {
                // mObj is expected to be a Boolean; any other payload throws a ClassCastException.
                showDanmakuView(eventMessage.mObj as Boolean)
            }
            393362 -> {
                setDanmakuEnable(eventMessage.mObj as Boolean)
            }
            393363 -> {
                // A user who is not logged in is routed to the login scheme, and the method
                // returns before the send menu is shown.
                if (!UserInfoUtil.isLogin()) {
                    RouterManager.handleScheme("hjsq://login")
                    return
                }
                showSendDanmakuView()
                hideControlView()
            }
            393475 -> {
                removeLoading()
            }
            393476 -> {
                val danmakus = eventMessage.mList
                // Every item in the list is replayed as history (isHistory true) and must be a
                // DanmakuStyle.
                for (item in danmakus) {
                    sendDanmaku(item as DanmakuStyle, true)
                }
            }
            393477 -> {
                val danmaku = eventMessage.mObj as DanmakuStyle
                // A single incoming danmaku is sent as live, with isHistory false.
                sendDanmaku(danmaku, false)
            }
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        Log.d(TAG, "[onTouch]:${event.action}")
        // This uses the same rule as onDoubleTap: a missing view model is treated as locked.
        val locked = mMediaControllerViewModel?.getLocked() != false
        if (mGestureDetectorView?.isShown == true && !locked) {
            // The gesture view gets the first chance at the event; if it consumes it, the tap
            // detector never sees it.
            if (mGestureDetectorView?.setTouch(event.action, event) == true) {
                return true
            }
        }
        gestureDetector.onTouchEvent(event)
        // Returning true on every event, ACTION_DOWN included, keeps the rest of each gesture
        // coming to this listener.
        return true
    }

    fun release() {
        // Unregistering first stops further events from reaching the view model and danmaku panel
        // after they are released.
        EventBusUtils.unRegister(this)
        mMediaControllerViewModel?.release()
        mDanmakuPanel.onDestroy()
    }

    //清除所有弹幕
    fun removeAllDanmakus() {
        mDanmakuPanel.removeAllDanmakus()
    }

    fun sendDanmaku(danmakuStyle: DanmakuStyle, isHistory: Boolean) {
        mDanmakuPanel.sendDanmaku(danmakuStyle, isHistory)
    }

    fun setDanmakuEnable(enable: Boolean) {
        mDanmakuPanel.setDanmuEnable(enable)
    }

    fun setOrientation(isFullScreen: Boolean) {
        mGestureDetectorView?.setIsFullScreen(isFullScreen)
        // Keeps the gesture view and the controller's fullscreen state in step.
        mMediaControllerViewModel?.mFullScreen?.set(isFullScreen)
    }

    fun setReviewTime(startTime: Long, endTime: Long) {
        mStartTime = startTime
        mEndTime = endTime
    }

    /**
     * @param isVisible 是否展示
     */
    fun showDanmakuView(isVisible: Boolean) {
        mDanmakuPanel.showDanmakuView(isVisible)
    }

    fun showSendDanmakuView() {
        if (mSendDanmakuMenu == null) {
            // The menu is created lazily on first use, and its send-comment event code is set only
            // at that point.
            mSendDanmakuMenu = SendDanmakuMenu(context, null)
            mSendDanmakuMenu?.setPlayerEventSendComment(393478)
        }
        mSendDanmakuMenu?.showCommentWindow(this)
        mIsShown = true
    }

    fun startDanmaku() {
        // startDanmaku and stopDanmaku map onto the danmaku panel's resume and pause.
        mDanmakuPanel.onResume()
    }

    fun stopDanmaku(isFinish: Boolean) {
        mDanmakuPanel.onPause(isFinish)
    }

    companion object {
        const val TAG = "LivePlayerViewPanel"
    }
}
