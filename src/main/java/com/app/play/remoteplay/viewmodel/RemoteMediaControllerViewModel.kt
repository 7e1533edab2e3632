/*
 * Keeps the data-binding state of a media controller overlay in step with EventBus messages, and
 * turns user actions into bus posts. The init block registers the instance on the bus, onEvent
 * dispatches each message by its code, and release unregisters it. Position updates go through
 * setPosition into overridable hooks and are also passed to RemotePlayManager. A seek-bar drag
 * records mSeekingProgress, which stops setProgress from moving the thumb until the touch ends and
 * the seek time is posted. Showing the controls starts a repeating five-second timer that hides
 * them, skipping one tick after the user seeks.
 */
package com.app.play.remoteplay.viewmodel

import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.SeekBar
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import com.app.R
import com.app.event.EventMessage
import com.app.play.EventPlayPosition
import com.app.play.remoteplay.RemotePlayManager
import com.app.play.view.BasePlayerView
import com.app.util.EventBusUtils
import com.app.util.ResourceUtil
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Subclasses supply the time and progress conversions by overriding the empty hooks setPosition,
 * setDuration, updateProgress, getTimeByProgress and onSeekProgress; the base versions do nothing
 * or return 0.
 */
open class RemoteMediaControllerViewModel {
    companion object {
        /**
         * Scale of the seek bar: a thumb value of 50 becomes the fraction 0.5 through progress /
         * PROGRESS_MAX.
         */
        val PROGRESS_MAX = 100
        val TAG = "ControllerViewModel"
    }

    /**
     * Repeating hide timer, replaced by each hideControllerDelay call and disposed when it hides
     * the controls or by hideController.
     */
    private var mHideTask: Disposable? = null
    /**
     * Set by a user drag and cleared by the next timer tick, so that tick does not hide the
     * controls.
     */
    private var mSeeking = false

    // Event codes this controller posts and listens to; a panel that shares the bus with another
    // player sets its own codes.
    var mClickExitEvent = 393345
    var mToPlayEvent = 393334
    var mToPauseEvent = 393335
    var mToStopEvent = 393350
    var mFullScreenEvent = 393337
    var mSeekTimeEvent = 393332
    var mPlaySwitchPauseEvent = 393330
    var mPlayerPlayPositionChangedEvent = 393328
    fun setClickExitEvent(code: Int) { mClickExitEvent = code }
    fun setToPlayEvent(code: Int) { mToPlayEvent = code }
    fun setToPauseEvent(code: Int) { mToPauseEvent = code }
    fun setToStopEvent(code: Int) { mToStopEvent = code }
    fun setFullScreenEvent(code: Int) { mFullScreenEvent = code }
    fun setSeekTimeEvent(code: Int) { mSeekTimeEvent = code }
    fun setPlaySwitchPauseEvent(code: Int) { mPlaySwitchPauseEvent = code }
    fun setPlayerPlayPositionChangedEvent(code: Int) { mPlayerPlayPositionChangedEvent = code }

    fun hideController() {
        // A null task counts as disposed, so only a live timer is cancelled.
        val disposed = if (mHideTask == null) true else mHideTask!!.isDisposed
        if (mHideTask != null && !disposed) {
            mHideTask!!.dispose()
        }
        mVisible.set(false)
        Log.i(TAG, "gone")
    }

    // Hides the controls on the next five-second tick, unless the user has been seeking since the last one.
    private fun hideControllerDelay() {
        val disposed = if (mHideTask == null) true else mHideTask!!.isDisposed
        if (mHideTask != null && !disposed) {
            mHideTask!!.dispose()
        }

        // First tick after 5s, then every 5s; the task disposes itself once it hides. Example: a
        // drag at 3s sets mSeeking, the 5s tick clears it, and the 10s tick hides.
        mHideTask = Observable.interval(5, 5, TimeUnit.SECONDS)
                .subscribe(object : Consumer<Long> {
                    override fun accept(t: Long?) {
                        if (mSeeking) {
                            mSeeking = false
                            return
                        }
                        mShowBack.set(false)
                        mVisible.set(false)
                        mTitleVisible.set(false)
                        mHideTask?.let {
                            it.dispose()
                        }
                        Log.i(TAG, "gone")
                    }
                })
    }

    private fun onPositionChanged(position: EventPlayPosition) {
        setPosition(position.currentPosition, position.duration)
        // The same position goes to the shared RemotePlayManager after the local views are
        // updated.
        RemotePlayManager.Companion().getInstance().onPositionChanged(position.currentPosition, position.duration)
    }

    fun setPosition(currentPosition: Long, duration: Long) {
        setPosition(currentPosition)
        setDuration(duration)
        updateProgress(currentPosition, duration)
    }

    open fun setPosition(position: Long) {

    }

    open fun setDuration(duration: Long) {

    }

    open fun updateProgress(currentPosition: Long, duration: Long) {

    }

    fun exit() {
        EventBus.getDefault().post(EventMessage<Any>(mClickExitEvent))
    }

    fun fullScreen() {
        EventBus.getDefault().post(EventMessage<Any>(mFullScreenEvent))
    }

    fun getLocked(): Boolean {
        return mLocked.get()
    }


    @Subscribe
    fun onEvent(event: EventMessage<Any>) {
        // Codes are compared with the current field values, so codes changed through the setters
        // apply to the next message; branches are tried in order, so if two codes are equal the
        // first branch wins.
        when (event.mCode) {
            mPlayerPlayPositionChangedEvent -> {
                // Unchecked cast: a message with this code must carry an EventPlayPosition.
                onPositionChanged(event.mObj as EventPlayPosition)
            }

            mToPlayEvent -> {
                play()
            }

            mToPauseEvent -> {
                pause()
            }

            mToStopEvent -> {
                // A stop is shown the same way as a pause.
                pause()
            }
            // This code is fixed rather than settable, and its message must carry a String.
            393346 -> {
                setTitle(event.mObj as String)
            }

            else -> {

            }
        }
    }

    fun onProgressChanged(progress: Float) {
        // The subclass hook turns the fraction into a time; the base hook gives 0.
        EventBus.getDefault().post(EventMessage<Any>(mSeekTimeEvent, getTimeByProgress(progress)))
    }

    open fun getTimeByProgress(progress: Float): Long {
        return 0;
    }

    fun openSpeed() {
        EventBus.getDefault().post(EventMessage<Any>(393360))
    }


    /**
     * Changes only the displayed state and icon; nothing is posted to the bus.
     */
    fun pause() {
        mPlayState.set(3)
        mPlayStateDrawable.set(ResourceUtil.getDrawable(R.drawable.player_play))
    }


    fun play() {
        mPlayState.set(1)
        mPlayStateDrawable.set(ResourceUtil.getDrawable(R.drawable.player_pause))
    }

    fun playPause() {
        // The icon changes only when onEvent later receives the play or pause code.
        EventBus.getDefault().post(EventMessage<Any>(mPlaySwitchPauseEvent))
    }

    fun release() {
        // Pairs with the registration in init; the bus holds this instance until this call.
        EventBusUtils.unRegister(this)
    }

    var mPositionString = ObservableField<String>("00:00")
    var mDurationString = ObservableField<String>("00:00")
    var mVisible = ObservableBoolean(false)
    var mFullScreen = ObservableBoolean(false)

    fun setProgress(progress: Int) {
        // Ignored during a drag (mSeekingProgress >= 0) or when outside 0..PROGRESS_MAX, so 120 is
        // dropped.
        if (mSeekingProgress < 0 && progress <= PROGRESS_MAX && progress >= 0) {
            mProgress.set(progress)
            // notifyChange fires even when the value is unchanged, so bound views refresh on every
            // accepted update.
            mProgress.notifyChange()
        }
    }

    var mTitle = ObservableField<String>("")
    fun setTitle(title: String) {
        mTitle.set(title)
    }

    var mPlayStateDrawable = ObservableField<Drawable>(ResourceUtil.getDrawable(R.drawable.player_pause))
    var mProgress = ObservableInt()
    var mShowBack = ObservableBoolean(false)
    var mSeekEnable = ObservableBoolean(true)
    var mTitleVisible = ObservableBoolean(false)
    var mPlayState = ObservableInt(BasePlayerView.STATE_PLAY)
    var mLocked = ObservableBoolean(false)
    var mLiveVideo = ObservableBoolean(false)

    open fun showController() {
        mVisible.set(true)
        // Showing the controls hides the title; showTitle reveals it and restarts the same timer.
        mTitleVisible.set(false)
        Log.i(TAG, "visible")
        hideControllerDelay()
    }

    fun showOrHide() {
        if (mVisible.get()) {
            hideController()
        } else {
            showController()
        }
    }

    fun showTitle() {
        mTitleVisible.set(true)
        hideControllerDelay()
    }

    open fun onSeekProgress(progress: Float) {

    }

    /**
     * -1 means no drag is in progress; a value in 0..PROGRESS_MAX is the thumb position during a
     * drag.
     */
    var mSeekingProgress = -1
    var mOnSeekBarChangeListener = ObservableField<SeekBar.OnSeekBarChangeListener>(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only user drags count, so updates made through setProgress do not trigger a seek.
            if (fromUser) {
                mSeeking = true
                mSeekingProgress = progress
                onSeekProgress(mSeekingProgress * 1f / PROGRESS_MAX)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            Log.i(TAG, "start touch")
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            Log.i(TAG, "stop touch")
            // The seek is posted once, on release, from the last dragged value (30 gives 0.3);
            // resetting to -1 lets setProgress move the bar again.
            onProgressChanged(mSeekingProgress * 1f / PROGRESS_MAX)
            mSeekingProgress = -1
        }
    })

    init {
        EventBusUtils.register(this)
    }

}
