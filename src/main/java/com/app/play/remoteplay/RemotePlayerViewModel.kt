/*
 * Keeps observable playback state for the remote player and turns control calls into EventBus
 * traffic. Construction sets the speed to 1.0f and registers on EventBus, so release must be
 * called to unregister; RemotePlayActivity does this in onDestroy. Start, pause and stop each set
 * mPlayState and post their own event code. onEvent updates caching, aspect ratio, seek time,
 * speed and channel from codes posted elsewhere.
 */
package com.app.play.remoteplay

import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.app.data.entity.Channel
import com.app.event.EventMessage
import com.app.play.view.BasePlayerView
import com.app.util.EventBusUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RemotePlayerViewModel() {
    var mPlayState: ObservableInt = ObservableInt(BasePlayerView.STATE_IDLE)
    var mSeekTime: ObservableInt = ObservableInt(-1)
    var mChannel: ObservableField<Channel> = ObservableField()
    /**
     * Incremented by one for each 393331 event.
     */
    var mAspectRatioFlag: ObservableInt = ObservableInt(0)
    /**
     * True until a 393319 event starts playback; a 393318 event sets it back to true.
     */
    var mCaching: ObservableBoolean = ObservableBoolean(true)
    var mPlaySpeed = MutableLiveData<Float>()

    init {
        mPlaySpeed.value = 1.0f
        EventBusUtils.register(this)
    }

    fun onStart() {
        startPlay()
    }

    fun onStop() {
        stopPlay()
    }

    fun onPause() {
        pausePlay()
    }

    /**
     * Converts milliseconds to whole seconds, so 125500 becomes 125; negative positions leave the
     * last seek time unchanged.
     */
    private fun onSeek(position: Long) {
        if (position >= 0) {
            mSeekTime.set((position / 1000).toInt())
        }
    }

    private fun startPlay() {
        mPlayState.set(BasePlayerView.STATE_PLAY)
        // ObservableInt.set only notifies when the value changes, so notifyChange makes observers
        // hear a start even when the state was already STATE_PLAY.
        mPlayState.notifyChange()
        EventBus.getDefault().post(EventMessage<Any>(
                393334
        ))
    }

   fun pausePlay() {
        mPlayState.set(BasePlayerView.STATE_PAUSE)
        EventBus.getDefault().post(EventMessage<Any>(
                393335
        ))
    }

    private fun stopPlay() {
        mPlayState.set(BasePlayerView.STATE_STOP)
        EventBus.getDefault().post(
                EventMessage<Any>(
                    393350
                )
        )
    }

    private fun changeChannel(channel: Channel?) {
        mChannel.set(channel)
        mChannel.notifyChange()
    }

    private fun toPlay(channel: Channel?) {
        changeChannel(channel)
    }

    @Subscribe
    fun onEvent(event: EventMessage<Any>) {
        when (event.mCode) {
            393331 -> {
                mAspectRatioFlag.apply {
                    set(get() + 1)
                }
            }
            393319 -> {
                mCaching.set(false)
                startPlay()
            }
            393318 -> mCaching.set(true)
            393329 -> {
                // Playback is paused, then the new channel is stored and forced to notify; nothing
                // in this branch restarts play.
                pausePlay()
                toPlay(event.mObj as Channel?)
            }
            393330 -> {
                // Toggle: from STATE_PLAY it pauses, and from any other state, including idle and
                // stop, it starts.
                if (mPlayState.get() == BasePlayerView.STATE_PLAY) {
                    pausePlay()
                } else {
                    startPlay()
                }
            }
            393332 -> {
                // The payload is passed to onSeek, which divides it by 1000.
                val seekTime = event.mObj as Long
                Log.i("setSeekBarPosition", "seekTime : $seekTime")
                onSeek(seekTime)
            }
            393264 -> {
                val speeds = event.mObj as Float
                // Updates the LiveData that RemotePlayActivity observes to set the player speed.
                mPlaySpeed?.value = speeds

            }
        }
    }

    fun release() {
        EventBusUtils.unRegister(this)
    }
}
