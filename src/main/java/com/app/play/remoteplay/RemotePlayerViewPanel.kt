/*
 * Overlay panel for remote playback that stacks a data-bound controller layout, a gesture view and
 * a loading view as children, and routes touches and event-bus messages to them. initView must run
 * first: it registers on the event bus, inflates the controller with a live or VOD view model,
 * adds the gesture and loading views, then installs the panel as its own touch listener. Bus
 * events remove the loading view, open the speed menu, or swap the view model when the channel
 * kind changes. release unregisters from the bus and releases whichever view model is current.
 */
package com.app.play.remoteplay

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
import com.app.data.entity.Channel
import com.app.data.entity.ChannelLive
import com.app.data.entity.ChannelVod
import com.app.databinding.ViewRemotePlayerControllerBinding
import com.app.event.EventMessage
import com.app.play.menu.speed.SpeedMenu
import com.app.play.remoteplay.viewmodel.RemoteMediaControllerLiveViewModel
import com.app.play.remoteplay.viewmodel.RemoteMediaControllerViewModel
import com.app.play.remoteplay.viewmodel.RemoteMediaControllerVodViewModel
import com.app.play.view.LoadingView
import com.app.play.view.VideoGestureDetectorView
import com.app.util.EventBusUtils
import com.app.util.Log
import org.greenrobot.eventbus.Subscribe

class RemotePlayerViewPanel : RelativeLayout, View.OnTouchListener {
    companion object {
        var TAG = "RemotePlayerViewPanel"
    }

    private var mActivity: Activity? = null
    private var mLoadingView: LoadingView? = null
    private var mBinding: ViewRemotePlayerControllerBinding? = null
    private var mMediaControllerViewModel: RemoteMediaControllerViewModel? = null
    var mGestureDetectorView: VideoGestureDetectorView? = null
    /**
     * Created on the first speed event and reused afterwards; its root stays added to the panel.
     */
    private var mSpeedMenu: SpeedMenu? = null

    /**
     * True only between showSpeedMenu and hideChildView; onBackPressed reads it to decide whether
     * the press is consumed.
     */
    private var mIsShown: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Order matters: the view model must exist before initGestureView, which reads its type to set
     * live mode, and the loading view is added last so it is drawn above the other children.
     */
    fun initView(activity: Activity, isLive: Boolean) {
        EventBusUtils.register(this)
        mActivity = activity
        initControllerView(isLive)
        initGestureView()
        showLoadingView()
        setOnTouchListener(this)
    }

    /**
     * A single tap closes the speed menu and toggles the controller, and a double tap toggles play
     * or pause unless the controller is locked.
     */
    private val gestureDetector: GestureDetector = GestureDetector(mActivity,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    hideChildView()
                    mMediaControllerViewModel?.showOrHide()
                    return super.onSingleTapConfirmed(e)
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // Without a view model the controller counts as locked
                    if (mMediaControllerViewModel?.getLocked() ?: true) {
                        return true
                    }
                    mMediaControllerViewModel?.playPause()
                    mMediaControllerViewModel?.showController()
                    return super.onDoubleTap(e)
                }
            })

    private fun initControllerView(isLive: Boolean) {
        val inflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(
                inflater, R.layout.view_remote_player_controller,
                null, false)

        mMediaControllerViewModel = if (isLive) {
            RemoteMediaControllerLiveViewModel()
        } else {
            RemoteMediaControllerVodViewModel()
        }

        mBinding?.viewModel = mMediaControllerViewModel


        // Inflated with no parent, so the root is attached here as the bottom-most child.
        addView(mBinding?.root)
    }

    /**
     * Counterpart to initView: after unregistering, no further bus events reach this panel.
     */
    fun release() {
        EventBusUtils.unRegister(this)
        mMediaControllerViewModel?.release()
    }

    private fun initGestureView() {
        mGestureDetectorView = VideoGestureDetectorView(context)
        mGestureDetectorView?.setIsFullScreen(false)
        mGestureDetectorView?.setSeekTimeEvent(393332)
        mGestureDetectorView?.setRemotePlay(true)
        addView(mGestureDetectorView)
        mGestureDetectorView?.setIsLive(mMediaControllerViewModel is RemoteMediaControllerLiveViewModel)

    }

    private fun showLoadingView() {
        // The null check keeps at most one loading view, so a channel change during loading reuses
        // the existing one.
        if (mLoadingView == null) {
            mLoadingView = LoadingView(context)
            mLoadingView?.setPlayerExitEvent(393333)
            addView(mLoadingView)
        }
    }

    @Subscribe
    fun onEvent(event: EventMessage<Any?>) {
        // Any other code is ignored. The channel case casts mObj to Channel, so that event must
        // carry a Channel.
        when (event.mCode) {
            393319 -> {
                removeLoading()
            }
            393360 -> {
                mMediaControllerViewModel?.showOrHide()
                showSpeedMenu()
            }
            393329 -> onChannelChanged(event.mObj as Channel)
        }
    }

    private fun onChannelChanged(channel: Channel) {
        hideChildView()
        resetController(channel)
        showLoadingView()
        mMediaControllerViewModel?.setTitle(channel.showName)
    }

    private fun removeLoading() {
        mLoadingView?.let {
            removeView(it)
            mLoadingView = null
        }
    }

    /**
     * The view model is replaced only when the channel kind differs. For example, with a VOD model
     * bound and a ChannelLive arriving, the old model is released and a new live model is bound. A
     * channel that is neither ChannelLive nor ChannelVod keeps the current model, yet
     * setIsLive(false) still runs.
     */
    private fun resetController(channel: Channel) {
        val toLive = channel is ChannelLive
        if (toLive) {
            if (mMediaControllerViewModel is RemoteMediaControllerVodViewModel) {
                mMediaControllerViewModel?.release()
                mMediaControllerViewModel = RemoteMediaControllerLiveViewModel()
                mBinding?.viewModel = mMediaControllerViewModel
            }
        } else if (channel is ChannelVod) {
            if (mMediaControllerViewModel is RemoteMediaControllerLiveViewModel) {
                mMediaControllerViewModel?.release()
                mMediaControllerViewModel = RemoteMediaControllerVodViewModel()
                mBinding?.viewModel = mMediaControllerViewModel
            }
        }
        mGestureDetectorView?.setIsLive(toLive)
    }

    private fun showSpeedMenu() {
        if (mSpeedMenu == null) {
            mSpeedMenu = SpeedMenu(context)
            addView(mSpeedMenu?.root)
        }
        mSpeedMenu?.show()
        mIsShown = true
    }

    /**
     * The gesture view gets the first chance at each event when it is visible and the controller
     * is unlocked. If it consumes the event, the tap detector never sees it. Returning true every
     * time keeps the rest of the gesture coming to this panel.
     */
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        Log.d(TAG, "[onTouch]:${event.action}")
        val mLocked: Boolean = mMediaControllerViewModel?.getLocked() ?: true
        if (mGestureDetectorView?.isShown == true && !mLocked) {
            if (mGestureDetectorView?.setTouch(event.action, event) == true) {
                return true
            }
        }

        gestureDetector.onTouchEvent(event)
        return true
    }

    /**
     * Keeps the gesture view and the controller's full-screen flag in step.
     */
    fun setOrientation(isFullScreen: Boolean) {
        mGestureDetectorView?.setIsFullScreen(isFullScreen)
        mMediaControllerViewModel?.mFullScreen?.set(isFullScreen)
    }

    fun onBackPressed(): Boolean {
        if (mIsShown) {
            hideChildView()
            return true
        }
        return false
    }

    /**
     * Also called on single tap and channel change, so the speed menu never outlives those
     * actions.
     */
    private fun hideChildView() {
        mIsShown = false
        mSpeedMenu?.hide()
    }
}
