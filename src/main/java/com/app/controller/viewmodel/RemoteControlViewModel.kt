/*
 * Keeps a phone-side remote-control screen in step with a playback device, holding the current
 * channel, title and progress as data-binding observables. User actions become CommandBean
 * messages sent through the Projection singleton, while EventBus subscribers take in channel picks
 * from panels and command updates from the device. Both paths change the shared channel field and
 * then load details through ChannelDetailViewModel or post REMOTE_CHANGE_DEFINITION. The
 * subscribers only receive events between onCreate and onDestroy, and the panels are fragments
 * added to the back stack so that later handlers can close them with popBackStack.
 */
package com.app.controller.viewmodel

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.SeekBar
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.app.R
import com.app.controller.ChannelListActivity
import com.app.controller.RemoteControlChannelManager
import com.app.controller.client.bean.CommandBean
import com.app.controller.client.device.DeviceManager
import com.app.controller.projection.Projection
import com.app.controller.view.ControlDefinitionFragment
import com.app.data.entity.Channel
import com.app.data.entity.ChannelLive
import com.app.data.entity.ChannelVod
import com.app.data.entity.EPG
import com.app.data.entity.Episode
import com.app.data.entity.LiveItem
import com.app.event.EventMessage
import com.app.play.episode.EpisodeFragment
import com.app.types.ChannelUrl
import com.app.util.EventBusUtils
import com.app.util.TimeUtils
import com.app.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity supplies the fragment manager for the panels, starts ChannelListActivity and is
 * finished by back.
 */
class RemoteControlViewModel(private val mActivity: FragmentActivity) {

    val deviceName = ObservableField<String>()              //连接设备的名称
    val videoName = ObservableField<String>()               //视频名称
    val channel = ObservableField<Channel>()                //频道
    val gestureVisible = ObservableBoolean(false)           // 是否显示手势移动操作区域
    val progressAreaVisible = ObservableBoolean(false)      //进度条区域是否显示
    val progress = ObservableInt(0)                         //播放进度
    val currentPositionStr = ObservableField<String>("00:00")   //当前时间
    val durationStr = ObservableField<String>("00:00")      //视频时长
    /**
     * Gets this instance so it can work with the shared observables.
     */
    var mSpeedAndBackViewModel = SpeedAndBackViewModel(this)
    private val mChannelDetailViewModel = ChannelDetailViewModel()

    /**
     * Picks the first URL whose level matches and posts it as a definition change. A null channel,
     * an empty URL list, level -1 or no match leaves the channel as it was and posts nothing.
     */
    private fun changeChannelUrl(level: Int, channel: Channel?) {
        val channelUrls: MutableList<ChannelUrl>? = channel?.channelUrls
        if (channel != null && !channelUrls.isNullOrEmpty() && level != -1) {
            for (channelUrl in channelUrls) {
                if (channelUrl.level == level) {
                    channel.channelUrl = channelUrl
                    EventBus.getDefault().post(EventMessage(REMOTE_CHANGE_DEFINITION, channel))
                    return
                }
            }
        }
    }

    /**
     * Matches on episode sort, not on list index. For example, sort 3 found at index 2 passes
     * position 2 on. An empty or null episode list, or no match, changes nothing.
     */
    private fun changeEpisode(sort: Int, vod: ChannelVod, level: Int) {
        val mEpisodes = vod.mEpisodes
        if (mEpisodes == null || mEpisodes.isEmpty()) {
            return
        }
        val size: Int = mEpisodes.size
        for (i in 0 until size) {
            val episode: Episode = mEpisodes[i]
            if (episode.getSort() == sort) {
                changeEpisodePosition(vod, episode, i, level)
                return
            }
        }
    }

    /**
     * Builds a fresh ChannelVod from the show-level fields of vod and the per-episode fields of
     * episode, and takes the image from the current channel (or an empty one). The URL is chosen
     * before channel.set so observers see the chosen definition, and then the episode index is
     * posted under code 7340034.
     */
    private fun changeEpisodePosition(vod: ChannelVod, episode: Episode, position: Int, level: Int) {
        val channelVod = ChannelVod()
        channelVod.showId = vod.showId
        channelVod.showName = vod.showName
        channelVod.setImage(channel.get()?.getImage() ?: "")
        channelVod.channelUrls = episode.channelUrls
        channelVod.mEpisode = episode
        channelVod.videoId = episode.videoId
        channelVod.videoName = episode.title
        channelVod.playType = vod.playType
        channelVod.mVodInfos = episode.mVodInfos
        channelVod.mEpisodes = vod.mEpisodes
        changeChannelUrl(level, channelVod)

        channel.set(channelVod)
        getChannelDetail(channelVod)
        EventBus.getDefault().post(EventMessage(7340034, position))
    }

    /**
     * Holds only ids, title and playType 1, with no URLs or episodes, so callers fetch details
     * right after.
     */
    private fun createChannelVod(commandBean: CommandBean): ChannelVod {
        val channelVod = ChannelVod()
        channelVod.playType = 1
        channelVod.showId = commandBean.getContent_id()
        channelVod.videoId = commandBean.getVideo_id()
        channelVod.videoName = commandBean.getTitle()
        return channelVod
    }

    private fun isChannelVod(): Boolean {
        return (channel.get() != null && channel.get() is ChannelVod)
    }

    /**
     * Every keycode goes out as command id 1 with the key name in the message. Title, ids and
     * content type (4 for live, 1 otherwise) are filled in only when a channel is set, and the
     * command is sent either way.
     */
    private fun sendKeycodeCommand(msg: String) {
        val commandBean = CommandBean()
        commandBean.setCommand_id(1)
        commandBean.setMessage(msg)
        channel.get()?.let {
            commandBean.setTitle(it.videoName)
            commandBean.setVideo_id(it.videoId)
            commandBean.setContent_id(it.showId)

            if (channel.get() is ChannelLive) {
                commandBean.setContent_type(4)
            } else {
                commandBean.setContent_type(1)
            }
        }

        Projection.getInstance().sendCommand(commandBean)
    }

    /**
     * A duration of zero or less resets progress and hides the bar. Otherwise progress is scaled
     * to PROGRESS_MAX with integer division: position 30 with duration 120 gives 30 * 200 / 120 =
     * 50. Both values are formatted as seconds.
     */
    private fun setProgress(position: Int, duration: Int) {
        if (duration <= 0) {
            progress.set(0)
            progressAreaVisible.set(false)
            return
        }
        durationStr.set(TimeUtils.formatBySecond(duration))
        progressAreaVisible.set(true)

        if (position > 0) {
            currentPositionStr.set(TimeUtils.formatBySecond(position))
            progress.set(position * PROGRESS_MAX / duration)
        } else {
            progress.set(0)
            currentPositionStr.set("00:00")
        }
    }

    val onSeekBarChangeListener = ObservableField<SeekBar.OnSeekBarChangeListener>(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {

        }

    })

    /**
     * Live channels also trigger a detail fetch and switch with content type 4. Others switch with
     * type 1. Both start at offset 0.
     */
    private fun switchChannel(channel: Channel?) {
        channel?.let {
            if (it is ChannelLive) {
                getChannelDetail(it)
                setVideoName(it.videoName)
                Projection.getInstance().switchChannel(it.showId, it.videoId, 0L, it.videoName, 4)
            } else {
                setVideoName(it.videoName)
                Projection.getInstance().switchChannel(it.showId, it.videoId, 0L, videoName.get(), 1)
            }
        }
    }

    /**
     * The title always updates. The channel is replaced by a minimal ChannelLive and reloaded only
     * when none is set or the show id differs, so a repeat for the same show keeps the loaded
     * URLs.
     */
    private fun tvSwitchLive(commandBean: CommandBean) {
        videoName.set(commandBean.getTitle())
        val showID: Int = commandBean.getContent_id()
        if (channel.get() == null || showID != channel.get()!!.showId) {
            val channelLive: ChannelLive = ChannelLive()
            channelLive.showId = commandBean.getContent_id()
            channelLive.videoName = commandBean.getTitle()
            channelLive.playType = 4
            channel.set(channelLive)
            getChannelDetail(channel.get())
        }
    }

    /**
     * Closes the top panel before replacing the channel with a minimal VOD built from the command.
     */
    private fun tvSwitchVideo(commandBean: CommandBean) {
        mActivity.supportFragmentManager.popBackStack()
        channel.set(createChannelVod(commandBean))
        getChannelDetail(channel.get())
    }

    fun back() {
        mActivity.finish()
    }

    /**
     * Sends command 600 carrying the show name as title, the video name as message, playType as
     * content type and the image as content URL. With no channel it does nothing.
     */
    fun collect() {
        val channel = channel.get()
        if (channel != null) {
            val commandBean = CommandBean()
            commandBean.setContent_id(channel.showId)
            commandBean.setVideo_id(channel.videoId)
            commandBean.setTitle(channel.showName)
            commandBean.setMessage(channel.videoName)
            commandBean.setContent_type(channel.playType)
            commandBean.setContent_url(channel.getImage())
            commandBean.setCommand_id(600)
            Projection.getInstance().sendCommand(commandBean)
        }
    }

    fun getChannelDetail(channel: Channel?) {
        mChannelDetailViewModel.getChannelDetail(channel)
    }

    /**
     * Fetches details only when the current channel has no URLs yet, so a channel that is already
     * loaded is not requested again.
     */
    fun getDetailOnLoadChannel() {
        val channel = channel.get()
        if (channel != null) {
            if (channel.channelUrls == null || channel.channelUrls.isNullOrEmpty()) {
                mChannelDetailViewModel.getChannelDetail(channel)
            }
        }
    }

    fun onCreate() {
        EventBusUtils.register(this)
    }

    fun onDestroy() {
        EventBusUtils.unRegister(this)
    }

    /**
     * Every branch first calls getConnectedDeviceScore on Projection. Codes 7340033 and 7340039
     * replace the channel and switch the device to it. Code 7340036 only re-selects a definition,
     * defaulting to the first URL when none is chosen, and posts even if the channel is null. Code
     * 7340035 switches to an EPG entry at its start time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFromChannel(event: EventMessage<*>) {
        when (event.mCode) {
            7340033 -> {
                Projection.getInstance().getConnectedDeviceScore()
                channel.set(event.mObj as Channel)
                switchChannel(channel.get())
            }
            7340036 -> {
                Projection.getInstance().getConnectedDeviceScore()
                channel.set(event.mObj as Channel)
                val channel = channel.get()
                val channelUrls = channel?.channelUrls
                if (channel != null && channel.channelUrl == null && !channelUrls.isNullOrEmpty()) {
                    channel.channelUrl = channelUrls[0]
                }
                EventBus.getDefault().post(EventMessage(REMOTE_CHANGE_DEFINITION, channel))
            }
            7340035 -> {
                Projection.getInstance().getConnectedDeviceScore()
                val epg = event.mObj as EPG
                // An empty EPG video name clears the title. A video name "A" with entry name "B"
                // gives "A:B", and an empty entry name gives just "A".
                if (TextUtils.isEmpty(epg.videoName)) {
                    videoName.set(null)
                } else {
                    if (TextUtils.isEmpty(epg.name)) {
                        videoName.set(epg.videoName)
                    } else {
                        videoName.set(epg.videoName + ":" + epg.name)
                    }
                }

                // Recorded in the manager before the switch, which passes the entry's start time
                // instead of 0.
                RemoteControlChannelManager.currentEpg = epg
                Projection.getInstance().switchChannel(epg.showId, epg.videoId, epg.startTimeAsLong, videoName.get(), 4)
            }
            7340039 -> {
                Projection.getInstance().getConnectedDeviceScore()
                val channelLive: ChannelLive = ChannelLive(event.mObj as LiveItem)
                // Cleared so that the switchChannel call below requests fresh details for the live
                // channel.
                channelLive.channelUrls = null
                channel.set(channelLive)
                switchChannel(channel.get())
                RemoteControlChannelManager.setCurrentChannel(channelLive)
            }
        }
    }

    /**
     * Commands with content id 0 are ignored. Command 4 changes episode within the current VOD
     * when the show ids match, and otherwise replaces the channel. Command 7 switches live and
     * then pops one panel if any is open. Command 6 applies a definition level only to the
     * matching live show. Command 5 updates progress only when both show and video ids match the
     * current VOD. Command 601 shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFromDevice(commandBean: CommandBean) {
        if (commandBean.getContent_id() == 0) {
            return
        }
        when (commandBean.getCommand_id()) {
            4 -> {
                videoName.set(commandBean.getTitle())
                if (isChannelVod() && channel.get() != null && channel.get()!!.showId == commandBean.getContent_id()) {
                    val sort: Int = commandBean.getSort()
                    val vod = channel.get() as ChannelVod
                    changeEpisode(sort, vod, commandBean.getLevel())
                } else {
                    tvSwitchVideo(commandBean)
                }
            }
            7 -> {
                tvSwitchLive(commandBean)
                val entryCount: Int = mActivity.supportFragmentManager.backStackEntryCount
                if (entryCount != 0) {
                    mActivity.supportFragmentManager.popBackStack()
                }
            }
            6 -> {
                if (commandBean.getContent_type() == 4 && channel.get() != null && channel.get()!!.showId == commandBean.getContent_id() && channel.get() is ChannelLive) {
                    changeChannelUrl(commandBean.getLevel(), channel.get())
                }
            }
            5 -> {
                if (!isChannelVod()) {
                    return
                }
                val showID = commandBean.getContent_id()
                if (channel.get() == null || showID != channel.get()!!.showId) {
                    return
                }
                val videoID: Int = commandBean.getVideo_id()
                if (channel.get() == null || videoID != channel.get()!!.videoId) {
                    return
                }
                // The timestamp and end time are narrowed to Int before scaling.
                setProgress(commandBean.getTimestamp().toInt(), commandBean.getEnd_time().toInt())
            }
            601 -> {
                ToastUtils.show("收藏成功")
            }
        }
    }

    /**
     * Events with an empty tag are skipped. Both listed tags close the top panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFromPanel(event: EventMessage<*>) {
        if (TextUtils.isEmpty(event.mTag)) {
            return
        }
        when (event.mTag) {
            "hide_episode_menu", CLOSE_LIVE_SWITCH_PANEL -> {
                mActivity.supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * A live channel opens ChannelListActivity with the channel as the "channel" extra. Any other
     * channel is treated as a ChannelVod and gets an EpisodeFragment, which is given event codes
     * 7340034 and 7340033. The fragment is stacked into episodes_container and added to the back
     * stack so popBackStack elsewhere removes it.
     */
    fun openChannelsOrEpisodePanel() {
        val channel = channel.get()
        channel?.let {
            if (it is ChannelLive) {
                val intent: Intent = Intent(mActivity, ChannelListActivity::class.java)
                intent.putExtra("channel", it)
                mActivity.startActivity(intent)
            } else {
                val channelVod = it as ChannelVod
                val mEpisodes = channelVod.mEpisodes
                if (mEpisodes != null && mEpisodes.isEmpty()) {
                    return
                }
                val fragment: Fragment = EpisodeFragment.newInstance(channelVod, 7340034, 7340033)
                mActivity.supportFragmentManager.beginTransaction().add(R.id.episodes_container, fragment).addToBackStack(null).commit()
            }
        }
    }

    /**
     * Passes the current channel as a Serializable "channel" argument and stacks the fragment in
     * the same container and back stack as the episode panel.
     */
    fun openDefinitionPanel() {
        if (channel.get() != null) {
            val channelP = channel.get()
            val bundle = Bundle()
            bundle.putSerializable("channel", channelP)
            val localSelectSourceFragment = ControlDefinitionFragment()
            localSelectSourceFragment.arguments = bundle
            mActivity.supportFragmentManager.beginTransaction().add(R.id.episodes_container, localSelectSourceFragment).addToBackStack(null).commit()
        }
    }

    /**
     * Each of these key methods only sends a fixed key name through sendKeycodeCommand.
     */
    fun sendBackCommand() {
        sendKeycodeCommand("back")
    }

    fun sendDpadDownCommand() {
        sendKeycodeCommand("bottom")
    }

    fun sendDpadLeftCommand() {
        sendKeycodeCommand("left")
    }

    fun sendDpadRightCommand() {
        sendKeycodeCommand("right")
    }

    fun sendDpadUpCommand() {
        sendKeycodeCommand("up")
    }

    fun sendMenuCommand() {
        sendKeycodeCommand("menu")
    }

    fun sendOkCommand() {
        sendKeycodeCommand("ok")
    }

    fun sendVolumeDownCommand() {
        sendKeycodeCommand("vol_down")
    }

    fun sendVolumeUpCommand() {
        sendKeycodeCommand("vol_up")
    }

    fun setChannel(channel: Channel): Unit {
        this.channel.set(channel)
    }

    fun setVideoName(name: String?): Unit {
        videoName.set(name)
    }

    /**
     * Flips the current value, so each call shows or hides the gesture area.
     */
    fun switchDirectionOperate() {
        gestureVisible.set(!gestureVisible.get())
    }


    /**
     * PROGRESS_MAX is the full-scale value that setProgress maps the duration to.
     */
    companion object {
        var CLOSE_LIVE_SWITCH_PANEL = "close_live_switch_panel"
        var PROGRESS_MAX = 200
        var REMOTE_CHANGE_DEFINITION = "remote_change_definition"
    }

    /**
     * Runs after the property initializers above and fills the device name once, using
     * DeviceManager's connected device at construction time.
     */
    init {
        val deviceManager = DeviceManager.getInstance()
        deviceName.set("已连接  " + deviceManager.getConnectedDeviceName())
    }
}
