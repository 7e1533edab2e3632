/*
 * Holds the observable state that the player's control overlay binds to, and links that state to
 * the app's event bus in both directions. Button handlers post event messages, and the subscribed
 * handler applies incoming messages to the fields. Seek bar drags and position updates run through
 * open hooks that subclasses fill in. Showing the controls starts a repeating timer that hides
 * them again. The constructor registers with the event bus, so release must be called to
 * unregister.
 */
package com.app.play.controller

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.widget.SeekBar
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable

import com.app.R
import com.app.TvApplication
import com.app.analytics.v3.AnalyticsTracker
import com.app.customevent.EventPost
import com.app.event.EventMessage
import com.app.play.ChannelManager
import com.app.play.EventPlayPosition
import com.app.play.danmaku.DanmakuManager
import com.app.play.menu.screenshot.GifMakeViewModel
import com.app.play.projection.ProjectionControllerViewModel
import com.app.play.view.BasePlayerView
import com.app.util.EventBusUtils
import com.app.util.ResourceUtil
import com.app.util.SharedPreferencesUtils
import com.app.util.ToastUtils
import com.umeng.analytics.MobclickAgent
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class BaseMediaControllerViewModel {

    companion object {
        /**
         * Both constants have private setters, so only the companion can change them.
         */
        var TAG = "BaseMediaController"
            private set
        /**
         * Seek bar scale: a bar value divided by this gives a fraction from 0 to 1, so 50 becomes
         * 0.5f.
         */
        var PROGRESS_MAX = 100
            private set
    }

    /**
     * The running auto-hide timer. Each restart disposes the previous one first, so at most one is
     * active.
     */
    private var mHideTask: Disposable? = null
    /**
     * Set by every user drag and cleared by the hide timer, which then skips one hide tick.
     */
    private var mSeeking: Boolean = false

    var mPositionString: ObservableField<String> = ObservableField("00:00")
    var mDurationString: ObservableField<String> = ObservableField("00:00")
    var mDefinitionText: ObservableField<String> = ObservableField("清晰度")
    var mVisible: ObservableBoolean = ObservableBoolean(false)
    var mTitleVisible: ObservableBoolean = ObservableBoolean(false)
    var mSeekEnable: ObservableBoolean = ObservableBoolean(true)
    var mShowBackToLive: ObservableBoolean = ObservableBoolean(false)
    var mShowDLNA: ObservableBoolean = ObservableBoolean(false)
    var mShowSpeed: ObservableBoolean = ObservableBoolean(true)
    var mIsCache: ObservableBoolean = ObservableBoolean(false)
    var mIsPreview: ObservableBoolean = ObservableBoolean(false)

    /**
     * 是否开启弹幕功能
     */
    var mDanmakuEnable: ObservableBoolean = ObservableBoolean(false)

    /**
     * 弹幕开关，这里只保存弹幕开关
     */
    var mDanmakuSwitchOn: ObservableBoolean = ObservableBoolean(false)
    var mDownloadEnable: ObservableBoolean = ObservableBoolean(false)
    var mRecordEnable: ObservableBoolean = ObservableBoolean()
    var mFreeTraffic: ObservableBoolean = ObservableBoolean()
    var mScreenShotEnable: ObservableBoolean = ObservableBoolean(true)
    var mFullScreen: ObservableBoolean = ObservableBoolean(false)
    var mShowReview: ObservableBoolean = ObservableBoolean(false)
    var mShowSwitchChannel: ObservableBoolean = ObservableBoolean(false)
    var mShowEpisode: ObservableBoolean = ObservableBoolean(false)
    var mShowNext: ObservableBoolean = ObservableBoolean(false)
    var mIsRecording: ObservableBoolean = ObservableBoolean(false)
    var mBatteryPowerText: ObservableField<String> = ObservableField("0")
    var mBatteryPower: ObservableInt = ObservableInt(0)
    var mIsCharging: ObservableBoolean = ObservableBoolean(false)
    var mTitle: ObservableField<String> = ObservableField("")
    /**
     * Stays at -1 until looseSeek stores a dragged fraction.
     */
    var mSeekProgress: ObservableFloat = ObservableFloat(-1f)
    var mPlayState: ObservableInt = ObservableInt(BasePlayerView.STATE_PLAY)
    var mPlayStateDrawable: ObservableField<Drawable> = ObservableField(
        ResourceUtil.getDrawable(R.drawable.player_pause)
    )
    var mProgress: ObservableInt = ObservableInt()
    var mShowBack: ObservableBoolean = ObservableBoolean(false) // 是否显示回退到上一级按钮
    var mLocked: ObservableBoolean = ObservableBoolean(false) // 是否锁住屏幕
    var mIsLive: ObservableBoolean = ObservableBoolean()

    var liveSort: ObservableField<String> = ObservableField()
    var liveName: ObservableField<String> = ObservableField()
    var curEpgName: ObservableField<String> = ObservableField("暂无节目信息")
    var curEpgTime: ObservableField<String> = ObservableField()
    var nextEpgName: ObservableField<String> = ObservableField("暂无节目信息")
    var nextEpgTime: ObservableField<String> = ObservableField()

    var mGifRecordEnable: ObservableBoolean = ObservableBoolean(false)

    /**
     * 是否支持时移
     */
    var mIsSupportReview: ObservableBoolean = ObservableBoolean(false)

    var mIsShowDownload: ObservableBoolean = ObservableBoolean(false)

    /**
     * Holds the dragged bar value, or -1 when no drag is pending. While it is 0 or more,
     * setProgress ignores player updates so the thumb does not jump back.
     */
    var seekingProgress = -1
    var mOnSeekBarChangeListener: ObservableField<SeekBar.OnSeekBarChangeListener> = ObservableField(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only user drags count. Progress set from code through mProgress does not start a
            // seek.
            if (fromUser) {
                mSeeking = true
                seekingProgress = progress
                onSeekProgress(seekingProgress * 1.0f / PROGRESS_MAX)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            Log.i(TAG, "start touch")
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            Log.i(TAG, "stop touch")
            // Commits the drag only on release, as a fraction that onProgressChanged turns into a
            // time. The value is then reset so setProgress accepts updates again.
            if (seekingProgress >= 0) {
                this@BaseMediaControllerViewModel.onProgressChanged(seekingProgress * 1.0f / PROGRESS_MAX)
            }
            seekingProgress = -1
        }
    })

    var mGifMakeViewModel: GifMakeViewModel = GifMakeViewModel()

    init {
        // The instance is registered for the rest of its life, so release must be called.
        EventBusUtils.register(this)
        // The projection panel shows and hides with the controls.
        mVisible.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                EventBus.getDefault().post(EventMessage(ProjectionControllerViewModel.MEDIA_CONTROLLER_VISIBLE_CHANGE, mVisible.get()))
            }
        })
    }

    /**
     * The timer first ticks after 5 s and then every 5 s. For example, a drag at 3 s makes the 5 s
     * tick clear mSeeking, and the 10 s tick hides the controls.
     */
    private fun hideControllerDelay() {
        mHideTask?.takeIf { !it.isDisposed }?.dispose()
        mHideTask = io.reactivex.Observable.interval(5, 5, TimeUnit.SECONDS)
            .subscribe(Consumer<Long> {
                if (mSeeking) {
                    mSeeking = false
                } else {
                    mShowBack.set(false)
                    mVisible.set(false)
                    mTitleVisible.set(false)
                    Log.i(TAG, "gone")
                    // mHideTask already refers to this subscription, because subscribe returns
                    // before the first tick. Disposing it ends the timer after one hide.
                    mHideTask?.dispose()
                }
            })
    }

    fun setRecorderStates(isRecording: Boolean) {
        mIsRecording.set(isRecording)
        EventBus.getDefault().post(EventMessage<Any?>(393301, isRecording))
    }

    /**
     * Stores the raw level and a percent label, so 80 becomes "80%".
     */
    private fun onBatteryChange(power: Int, charging: Boolean) {
        mIsCharging.set(charging)
        mBatteryPower.set(power)
        mBatteryPowerText.set(power.toString() + "%")
    }

    private fun onPositionChanged(position: EventPlayPosition) {
        setPosition(position.currentPosition, position.duration)
        // The same position is also passed to ChannelManager, in addition to this view model's
        // hooks.
        ChannelManager.onPositionChanged(position.currentPosition, position.duration)
    }

    private fun setDefinitionTitle(title: String) {
        mDefinitionText.set(title)
    }

    open fun download() {}

    open fun clickBackToLive() {}

    fun exit() {
        EventBus.getDefault().post(EventMessage<Any?>(393283))
    }

    fun fullScreen() {
        EventBus.getDefault().post(EventMessage<Any?>(5242885))
    }

    fun gesturePlayPause() {
        EventBus.getDefault().post(
            EventMessage<Any?>(
                393287
            )
        )
    }

    fun getLocked() = mLocked.get()

    /**
     * Hides at once and cancels the timer so a pending tick does nothing. Unlike the timer, it
     * leaves mShowBack and mTitleVisible as they are.
     */
    fun hideController() {
        mHideTask?.takeIf { !it.isDisposed }?.dispose()
        mVisible.set(false)
        Log.i(TAG, "gone")
    }

    /**
     * Moves a pending drag into mSeekProgress and clears it. It does nothing when no drag is
     * pending.
     */
    fun looseSeek() {
        if (seekingProgress >= 0) {
            mSeekProgress.set(seekingProgress * 1.0f / PROGRESS_MAX)
            seekingProgress = -1
        }
    }

    @Subscribe
    fun onEventFromInfo(event: EventMessage<*>) {
        when (event.mCode) {
            393281 -> {
                mFullScreen.set(event.mObj as Boolean)
                if (mFullScreen.get()) {
                }
            }
            393288 -> play()
            393289 -> pause()
            393296 -> setTitle(event.mObj as String)
            393297 -> setDefinitionTitle(event.mObj as String)
            393314 -> {
                val tag = event.mTag
                var charging = false
                // Charging is true only when the tag is exactly "2". An empty or null tag counts
                // as not charging.
                if (!TextUtils.isEmpty(tag)) {
                    charging = TextUtils.equals(tag, 2.toString())
                }
                onBatteryChange(event.mObj as Int, charging)
            }
            393317 -> {
                onPositionChanged(event.mObj as EventPlayPosition)
            }
            5242967 -> mIsCache.set(event.mObj as Boolean)
            // The switch state is read back from preferences here, not from the event payload.
            5243159 -> {
                //弹幕开关变化时读取保存的弹幕开关
                mDanmakuSwitchOn.set(SharedPreferencesUtils.getDanmakuSwitch())
            }

            6291491 -> {
                mDanmakuEnable.set(event.mObj as Boolean)
                //初始化弹幕时设置弹幕开关，这里只读取弹幕开关
                mDanmakuSwitchOn.set(SharedPreferencesUtils.getDanmakuSwitch())
            }

            6291587 -> {
                mIsShowDownload.set(event.mObj as Boolean)
            }
        }
    }

    /**
     * Turns a 0 to 1 fraction into a time with getTimeByProgress and posts it. The base version
     * always yields 0.
     */
    fun onProgressChanged(progress: Float) {
        EventBus.getDefault().post(EventMessage<Any?>(393282, getTimeByProgress(progress)))
    }

    fun openDLNA() {
        EventBus.getDefault().post(EventMessage<Any?>(5242963))
    }

    /**
     * 打开录制面板
     */
    fun openRecorder() {
        EventBus.getDefault().post(EventMessage<Any?>(5243160))
    }

    fun openScreenShot() {
        EventBus.getDefault().post(EventMessage<Any?>(5243170))
    }

    fun openSendDanmaku() {
        EventBus.getDefault().post(EventMessage<Any?>(5243158))
    }

    fun openSpeed() {
        EventBus.getDefault().post(EventMessage<Any?>(5243012))
    }

    fun pause() {
        // The icon shows the action the button will take: when paused it shows play.
        mPlayState.set(3)
        mPlayStateDrawable.set(ResourceUtil.getDrawable(R.drawable.player_play))
    }

    fun play() {
        mPlayState.set(1)
        mPlayStateDrawable.set(ResourceUtil.getDrawable(R.drawable.player_pause))
    }

    fun playNext() {
        EventBus.getDefault().post(EventMessage<Any?>(393302))
    }

    fun playPause() {
        // The message posted depends on the current state. The gesture message is then posted as
        // well, just as gesturePlayPause does.
        val state = mPlayState.get()
        if (state == BasePlayerView.STATE_PLAY) {
            EventBus.getDefault().post(EventMessage<Any?>(5247011))
        } else {
            EventBus.getDefault().post(EventMessage<Any?>(5247012))
        }
        EventBus.getDefault().post(
            EventMessage<Any?>(
                393287
            )
        )
    }

    fun release() {
        EventBusUtils.unRegister(this)
    }

    /**
     * Replaces the field with the given shared ObservableInt, so outside changes to it now drive
     * the icon. States 0, 2 and 3 show play, 1 shows pause, and any other value leaves the icon
     * unchanged.
     */
    fun setPlayState(playState: ObservableInt) {
        mPlayState = playState
        mPlayState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (mPlayState.get()) {
                    0, 2, 3 -> mPlayStateDrawable.set(
                        ResourceUtil.getDrawable(
                            R.drawable.player_play
                        )
                    )
                    1 -> mPlayStateDrawable.set(
                        ResourceUtil.getDrawable(
                            R.drawable.player_pause
                        )
                    )
                }
            }

        })
    }

    /**
     * Calls three subclass hooks in this order: position, duration, then combined progress.
     */
    fun setPosition(currentPosition: Long, duration: Long) {
        setPosition(currentPosition)
        setDuration(duration)
        updateProgress(currentPosition, duration)
    }

    open fun setDuration(duration: Long) {
        // 子类复写
    }

    open fun setPosition(currentPosition: Long) {
        // 子类复写
    }

    open fun updateProgress(currentPosition: Long, duration: Long) {
        // 子类复写
    }

    fun setPreview(preview: Boolean) {
        mIsPreview.set(preview)
    }

    fun setProgress(progress: Int) {
        // Values outside 0 to PROGRESS_MAX, and any value sent during a drag, are dropped.
        if (seekingProgress < 0 && progress <= PROGRESS_MAX && progress >= 0) {
            mProgress.set(progress)
            // Forces a rebind even when the value is unchanged, since set alone does not notify
            // for an equal value.
            mProgress.notifyChange()
        }
    }

    open fun setTitle(title: String) {
        mTitle.set(title)
    }

    /**
     * 显示播放控制界面
     */
    open fun showController() {
        mVisible.set(true)
        mTitleVisible.set(false)
        Log.i(TAG, "visible")
        hideControllerDelay()
    }

    fun showDLNA() {
        mShowDLNA.set(true)
    }

    fun showDefinitionMenu() {
        EventBus.getDefault().post(EventMessage<Any?>(393298))
    }

    fun showEpisodeMenu() {
        EventBus.getDefault().post(EventMessage<Any?>(5243139))
    }

    /**
     * 播放控制界面隐藏或显示
     */
    fun showOrHide() {
        if (mVisible.get()) {
            hideController()
        } else {
            showController()
        }
    }

    /**
     * Also restarts the timer, so the title and controls hide together on a later tick.
     */
    fun showTitle() {
        mTitleVisible.set(true)
        hideControllerDelay()
    }

    fun switchAspect() {
        EventBus.getDefault().post(EventMessage<Any?>(5242960))
    }

    /**
     * Flips the switch, saves it, broadcasts the new state, sends analytics for the current
     * channel and shows a toast.
     */
    fun switchDanmaku() {
        val isOn = !mDanmakuSwitchOn.get()
        mDanmakuSwitchOn.set(isOn)
        //保存弹幕开关到SharePre中
        SharedPreferencesUtils.saveDanmakuSwitch(isOn)
        EventBus.getDefault()
            .post(EventMessage<Any?>(5243159, isOn))
        val currentChannel = ChannelManager.currentChannel
        val params: HashMap<String, String> = HashMap()
        // With no current channel, the type and id become the text "null" and the name becomes
        // empty.
        params.put("videotype", (currentChannel?.playType).toString())
        params.put("videoid", (currentChannel?.videoId).toString())
        params.put("videoname", (currentChannel?.videoName ?: ""))
        params.put(com.app.customevent.EventPost.OPERATION, isOn.toString());

        AnalyticsTracker.sendEvent(
            TvApplication.getApplication(),
            EventPost.CLICK_DANMU_SWITCH,
            params
        )
        if (isOn) {
            DanmakuManager.isCommentEnable
            MobclickAgent.onEvent(
                TvApplication.getApplication(),
                com.app.customevent.EventPost.OPEN_DANMU_SWITCH
            )
            ToastUtils.show(R.string.switch_danmaku_open)
        } else {
            MobclickAgent.onEvent(
                TvApplication.getApplication(),
                com.app.customevent.EventPost.CLOSE_DANMU_SWITCH
            )
            ToastUtils.show(R.string.switch_danmaku_close)
        }
    }

    fun switchLock() {
        // The new lock state is broadcast right after the flip.
        mLocked.set(!mLocked.get())
        EventBus.getDefault().post(EventMessage<Any?>(393301, mLocked.get()))
    }

    fun toLive() {
        EventBus.getDefault().post(EventMessage<Any?>(5242898))
    }

    fun backward() {}

    fun buyVip() {}

    fun forward() {}

    /**
     * Called on every user drag step with the 0 to 1 fraction. The base version does nothing.
     */
    open fun onSeekProgress(progress: Float) {}

    /**
     * Maps a 0 to 1 fraction to a play time for onProgressChanged. Subclasses override this.
     */
    open fun getTimeByProgress(progress: Float): Long {
        return 0
    }
}
