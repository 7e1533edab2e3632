/*
 * Keeps player state in data-binding observables and changes it in response to EventBus messages.
 * The instance registers in init and unregisters in release. onEvent dispatches on each message's
 * code, and most branches end in startPlay, pausePlay or stopPlay, which set mPlayState, post a
 * message and start or stop PlayDurationManager recording. The ad model is built from the activity
 * at construction, and its loadAd, resume and pause results decide mPlayingAd and whether onStart
 * and onStop touch playback. Channel and EPG messages become mChannel and mSeekTime updates
 * through toPlay and changeEpg.
 */
package com.app.play

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import com.app.ad.AdViewViewModel1
import com.app.data.entity.Channel
import com.app.data.entity.ChannelVod
import com.app.data.entity.EPG
import com.app.event.EventMessage
import com.app.libuser.bean.UserInfoUtil
import com.app.play.duration.PlayDurationManager
import com.app.play.view.BasePlayerView
import com.app.util.EventBusUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PlayerViewModel1(var activity: Activity) {

    companion object {

        var TAG: String = "PlayViewModel"

    }

    /**
     * Set by onStop and cleared by onStart; while it is set, the ad-finished branch does not start
     * playback.
     */
    var activityStoped = false

    /**
     * Set on preview completion and cleared by toPlay; while it is set, onStart resumes only for
     * VIP users.
     */
    var isPreviewCompleted = false

    /**
     * True from the DLNA start message until the stop message; it blocks automatic start and stop
     * in onStart and onStop.
     */
    var mDLNAWorking = false

    var mAdViewModel: AdViewViewModel1 = AdViewViewModel1(activity)

    var mPlayUrl: ObservableField<String> = ObservableField()

    var mPlayState: ObservableInt = ObservableInt(BasePlayerView.STATE_IDLE)

    var mChannel: ObservableField<Channel> = ObservableField()

    /**
     * Whole seconds; -1 until the first accepted seek.
     */
    var mSeekTime: ObservableInt = ObservableInt(-1)

    var mPlaySpeed: ObservableFloat = ObservableFloat(1f)

    var mCaching: ObservableBoolean = ObservableBoolean(false)

    var mPlayingAd: ObservableBoolean = ObservableBoolean(false)

    /**
     * Starts at 0 and is incremented on each aspect-ratio message, so observers see a new value
     * every time.
     */
    var mAspectRatioFlag: ObservableInt = ObservableInt()

    private fun changeChannel(channel: Channel?) {
        if (channel != null) {
            EventBus.getDefault().post(EventMessage(393296, getTitle(channel)))
            EventBus.getDefault().post(EventMessage(393297, channel.channelUrl?.title ?: ""))
        }

        mChannel.set(channel)

        // ObservableField.set notifies only when the value changes, so this call still fires
        // observers when the same channel is set again.
        mChannel.notifyChange()
    }

    /**
     * A programme in state 0 with startTimeAsLong 120000 seeks to 120 s.
     */
    private fun changeEpg(epg: EPG) {
        // only a programme in state 0 seeks to its start time
        if (ChannelManagerLive.getEpgState(epg) != 0) {
            onSeek(0L)
        } else {
            onSeek(epg.startTimeAsLong)
        }
    }

    private fun getTitle(channel: Channel): String {
        if (channel is ChannelVod) {
            return if (TextUtils.equals(channel.showName, channel.videoName)) {
                channel.videoName
            } else {
                "${channel.showName}：${channel.videoName}"
            }
        }

        return channel.showName
    }

    private fun hasAd(): Boolean {
        return mAdViewModel.loadAd()
    }

    private fun shouldStartPlay(): Boolean {
        // resume() on the ad model runs on every call; a true result blocks playback. After that,
        // DLNA must be inactive and the preview must be unfinished or the user VIP.
        return !mAdViewModel.resume() && !mDLNAWorking && (!isPreviewCompleted || UserInfoUtil.isVip())
    }

    private fun shouldStopPlay(): Boolean {
        // pause() on the ad model runs on every call; stopPlay is skipped when it returns true or
        // DLNA is active.
        return !mAdViewModel.pause() && !mDLNAWorking
    }

    private fun toPlay() {
        // Clearing the preview flag lets the new channel play in full until the next
        // preview-completed message.
        isPreviewCompleted = false
        changeChannel(ChannelManager.currentChannel)
    }

    @Subscribe
    fun onEvent(event: EventMessage<*>) {
        when (event.mCode) {

            393264 -> {
                val playSpeed = event.mObj as Float
                Log.i(TAG, "playSpeed : $playSpeed")

                mPlaySpeed.set(playSpeed)
            }

            393269 -> {
                val epg = event.mObj as EPG
                changeEpg(epg)
            }

            // channel updated: load the ad, then play the current channel
            6291492 -> {
                Log.i("jdoe", "KEY_UPDATE_CHANNEL")
                pausePlay()
                mPlayingAd.set(hasAd())
                // Forces observers to fire even when the ad state is unchanged, for example false
                // to false.
                mPlayingAd.notifyChange()
                toPlay()
            }

            393282 -> {
                val seekTime = event.mObj as Long
                Log.i("setSeekBarPosition", "seekTime : $seekTime")
                onSeek(seekTime)
            }

            // DLNA playback started
            5242965 -> {
                mDLNAWorking = true
                pausePlay()
            }

            // DLNA playback stopped
            5242964 -> {
                mDLNAWorking = false
                pausePlay()
                // Does not call startPlay; it resets the preview flag and republishes the current
                // channel.
                toPlay()
            }

            // preview completed
            5242953 -> {
                isPreviewCompleted = true

                pausePlay()
            }

            393300 -> {
                toPlay()
            }

            // ad finished
            393299 -> {
                // Mirrors the ad view's visibility rather than forcing false.
                mPlayingAd.set(mAdViewModel.mVisible.get())
                mPlayingAd.notifyChange()
                if (!activityStoped) {
                    startPlay()
                }
            }

            5242960 -> {
                mAspectRatioFlag.set(mAspectRatioFlag.get() + 1)
            }

            393266 -> {
                mCaching.set(false)
                startPlay()
            }

            393265 -> {
                mCaching.set(true)
            }

            // go back 30 seconds
            5243168 -> {
                // From 45000 ms this seeks to 15 s. From 20000 ms the result -10000 is clamped to
                // 0, so playback seeks to the start.
                val seekTime = (ChannelManager.currentPosition - 30 * 1000).coerceAtLeast(0L)
                onSeek(seekTime)
            }

            // toggle play / pause
            393287 -> {
                // Any state other than STATE_PLAY starts playback.
                if (mPlayState.get() == BasePlayerView.STATE_PLAY) {
                    pausePlay()
                } else {
                    startPlay()
                }
            }
        }
    }

    init {
        EventBusUtils.register(this)
    }

    fun onSeek(seekTime: Long) {
        if (seekTime >= 0) {
            // Negative values are ignored; 90500 ms becomes 90.
            mSeekTime.set((seekTime / 1000).toInt())
        }
    }

    fun onStart() {
        activityStoped = false
        if (shouldStartPlay()) {
            startPlay()
        }
    }

    fun onStop() {
        activityStoped = true
        if (shouldStopPlay()) {
            stopPlay()
        }
    }

    fun pausePlay() {
        mPlayState.set(BasePlayerView.STATE_PAUSE)

        // This is the same code that stopPlay posts.
        EventBus.getDefault().post(EventMessage<Any>(393289))

        PlayDurationManager.stopRecord()
    }

    fun release() {
        // After this, no more messages arrive; the ad model is released too.
        EventBusUtils.unRegister(this)

        mAdViewModel.release()
    }

    fun startPlay() {
        mPlayState.set(BasePlayerView.STATE_PLAY)
        mPlayState.notifyChange()

        EventBus.getDefault().post(EventMessage<Any>(393288))

        PlayDurationManager.startRecord()
    }

    fun stopPlay() {
        mPlayState.set(BasePlayerView.STATE_STOP)

        EventBus.getDefault().post(EventMessage<Any>(393289))

        PlayDurationManager.stopRecord()
    }

}
