/*
 * Keeps a player screen's state in LiveData and changes it in response to EventBus messages. The
 * instance subscribes when it is constructed and stops receiving messages in release. onEvent
 * dispatches on each message's code, and most branches end in startPlay, pausePlay or stopPlay,
 * which set mPlayState, post their own messages and start or stop PlayDurationManager recording.
 * mAdViewModel is lateinit and must be assigned before any event or lifecycle call reaches the ad
 * checks or release. The two position-related branches share mMidLoadingAdTime: one fills it and
 * the other consumes it.
 */
package com.app.play

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.app.ad.AdViewViewModel
import com.app.data.entity.Channel
import com.app.data.entity.ChannelVod
import com.app.event.EventMessage
import com.app.libuser.bean.UserInfoUtil
import com.app.play.container.VideoContainerFragment
import com.app.play.duration.PlayDurationManager
import com.app.play.view.BasePlayerView
import com.app.util.EventBusUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PlayerViewModel(application: Application) : AndroidViewModel(application) {

    companion object {

        var TAG: String = "PlayViewModel"

    }

    /**
     * Set by onStop and cleared by onStart; while it is set, the ad-finished branch neither clears
     * the cover nor starts playback.
     */
    var activityStopped = false

    /**
     * Set by the preview-completed message and cleared by toPlay; while it is set, onStart resumes
     * only for VIP users.
     */
    var isPreviewCompleted = false

    /**
     * True between the DLNA start and stop messages; it blocks automatic start and stop in onStart
     * and onStop and turns the ad-finished branch into a posted message instead of local playback.
     */
    var mDLNAWorking = false

    lateinit var mAdViewModel: AdViewViewModel

    var mPlayUrl: MutableLiveData<String> = MutableLiveData()

    var mPlayState: MutableLiveData<Int> = MutableLiveData()

    var mChannel: MutableLiveData<Channel> = MutableLiveData()

    /**
     * Holds whole seconds, not milliseconds; the -1 from init means no seek has been accepted yet.
     */
    var mSeekTime: MutableLiveData<Int> = MutableLiveData()

    var mPlaySpeed: MutableLiveData<Float> = MutableLiveData()

    var mCaching: MutableLiveData<Boolean> = MutableLiveData()

    var mPlayingAd: MutableLiveData<Boolean> = MutableLiveData()

    var mCover: MutableLiveData<String> = MutableLiveData()

    var mAspectRatioFlag: MutableLiveData<Int> = MutableLiveData()

    /**
     * 贴片广告出现的时间
     */
    private val mMidLoadingAdTime = ArrayList<Int>()

    /**
     * A null channel skips both title messages but is still published to mChannel.
     */
    private fun changeChannel(channel: Channel?) {
        if (channel != null) {
            EventBus.getDefault().post(EventMessage(393296, getTitle(channel)))
            EventBus.getDefault().post(EventMessage(393297, channel.channelUrl?.title ?: ""))
        }

        mChannel.setValue(channel)
    }

    /**
     * For a ChannelVod, equal names collapse to videoName: showName "A" with videoName "B" gives
     * "A：B" (full-width colon), while "B" with "B" gives "B". Any other channel uses showName.
     */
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

    private fun hasAd(source: String, type: String): Boolean {
        return mAdViewModel.loadAd(source, type)
    }

    /**
     * resume() on the ad model runs on every call because it is the first operand; a true result
     * blocks playback. After that, DLNA, VideoContainerFragment.mIsTop and the preview/VIP gate
     * must all pass.
     */
    private fun shouldStartPlay(): Boolean {
        return !mAdViewModel.resume() && !mDLNAWorking && !VideoContainerFragment.mIsTop &&
                (!isPreviewCompleted || UserInfoUtil.isVip())
    }

    /**
     * pause() on the ad model runs on every call; stopPlay is skipped when it returns true or DLNA
     * is active.
     */
    private fun shouldStopPlay(): Boolean {
        return !mAdViewModel.pause() && !mDLNAWorking
    }

    /**
     * Clearing the preview flag lets the new channel play in full until the next preview-completed
     * message.
     */
    private fun toPlay() {
        isPreviewCompleted = false
        changeChannel(ChannelManager.currentChannel)
    }

    @Subscribe
    fun onEvent(event: EventMessage<*>) {
        when (event.mCode) {

            393264 -> {
                val playSpeed = event.mObj as Float
                Log.i(TAG, "playSpeed : $playSpeed")

                mPlaySpeed.setValue(playSpeed)
            }

            // channel updated: show the cover or a loading ad, then play the current channel
            6291492 -> {
                Log.i("jdoe", "KEY_UPDATE_CHANNEL " + VideoContainerFragment.skipPlay())
                pausePlay()
                // When skipPlay is true, mPlayingAd is forced true and the channel image becomes
                // the cover without loading an ad. Otherwise the cover is cleared and the ad state
                // follows hasAd.
                if (VideoContainerFragment.skipPlay()) {
                    mPlayingAd.setValue(true)
                    mCover.setValue(ChannelManager.currentChannel?.image)
                } else {
                    mCover.setValue("")
                    mPlayingAd.setValue(hasAd("player", "loading"))
                }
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

            // DLNA playback stopped, resume from the reported position
            5242964 -> {
                mDLNAWorking = false
                pausePlay()

                // The position arrives in milliseconds; onSeek converts it to seconds.
                val seekTime = event.mObj as Long
                onSeek(seekTime)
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
                // Mirrors the ad view's visibility rather than forcing false, so a still-visible
                // ad keeps mPlayingAd true.
                mPlayingAd.setValue(mAdViewModel.mVisible.value)

                if (!activityStopped) {
                    mCover.setValue("")
                    if (mDLNAWorking) {
                        EventBus.getDefault().post(EventMessage<Any>(5242963))
                    } else {
                        startPlay()
                    }
                }
            }

            5242960 -> {
                // Writes the current value back, or 1 if there is none; LiveData notifies
                // observers on every setValue, so each message reaches them.
                mAspectRatioFlag.value = (mAspectRatioFlag.value ?: 1)
            }

            5242961 -> {
                pausePlay()
            }

            // seconds at which mid-loading ads are shown
            393351 -> {
                val list = event.mList
                list?.let {
                    // A null list leaves the previous times in place; a non-null list replaces
                    // them instead of merging.
                    mMidLoadingAdTime.clear()
                    mMidLoadingAdTime.addAll(list as List<Int>)
                }
            }

            // play position update, shows a mid-loading ad once per scheduled second
            393317 -> {
                val position = event.mObj as EventPlayPosition
                // Truncates milliseconds to whole seconds, so 65999 ms gives 65. Removing the
                // matched second keeps repeated updates within that second from showing the ad
                // again.
                val time = (position.currentPosition / 1000).toInt()
                if (mMidLoadingAdTime.contains(time)) {
                    mMidLoadingAdTime.remove(time)
                    pausePlay()
                    mPlayingAd.value = hasAd("player", "mid-loading")
                }
            }

            393266 -> {
                // The end of caching starts playback without checking ad, DLNA or preview state.
                mCaching.setValue(false)
                startPlay()
            }

            393265 -> {
                mCaching.setValue(true)
            }

            // go back 30 seconds
            5243168 -> {
                // From 45000 ms this seeks to 15 s. From 20000 ms the result is -10000, which
                // onSeek ignores, so nothing moves.
                val seekTime = ChannelManager.currentPosition - 30 * 1000
                onSeek(seekTime)
            }

            // toggle play / pause
            393287 -> {
                // Any state other than STATE_PLAY, including idle, stop or no value, starts
                // playback.
                if (mPlayState.value == BasePlayerView.STATE_PLAY) {
                    pausePlay()
                } else {
                    startPlay()
                }
            }
        }
    }

    init {
        mSeekTime.value = -1
        mPlaySpeed.value = 1f
        mCaching.value = false
        mPlayingAd.value = false
        mPlayState.value = BasePlayerView.STATE_IDLE
        // Registration comes after the defaults are set, so handlers never see these fields empty.
        EventBusUtils.register(this)
    }

    fun onSeek(seekTime: Long) {
        if (seekTime >= 0) {
            // Truncates to whole seconds: 90500 ms becomes 90.
            mSeekTime.value = (seekTime / 1000).toInt()
        }
    }

    fun onStart() {
        activityStopped = false
        if (shouldStartPlay()) {
            startPlay()
        }
    }

    fun onStop() {
        activityStopped = true
        if (shouldStopPlay()) {
            stopPlay()
        }
    }

    fun pausePlay() {
        mPlayState.setValue(BasePlayerView.STATE_PAUSE)

        // Posts the DLNA flag first, then the same code that stopPlay also posts.
        EventBus.getDefault().post(EventMessage<Any>(393348, mDLNAWorking))
        EventBus.getDefault().post(EventMessage<Any>(393289))

        PlayDurationManager.stopRecord()
    }

    fun release() {
        // After this, no more messages arrive; the ad model is released as well.
        EventBusUtils.unRegister(this)

        mAdViewModel.release()
    }

    fun startPlay() {
        mPlayState.setValue(BasePlayerView.STATE_PLAY)

        EventBus.getDefault().post(EventMessage<Any>(393347))
        EventBus.getDefault().post(EventMessage<Any>(393288))

        PlayDurationManager.startRecord()
    }

    fun stopPlay() {
        mPlayState.setValue(BasePlayerView.STATE_STOP)

        EventBus.getDefault().post(EventMessage<Any>(393349))
        EventBus.getDefault().post(EventMessage<Any>(393289))

        PlayDurationManager.stopRecord()
    }

}
