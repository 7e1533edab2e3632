/*
 * Screen that remotely controls playback on a connected device. On creation it builds the view
 * model, starts polling for commands, maps gestures to D-pad and OK commands, and picks the
 * channel to show. That channel comes from the intent, from the latest locally played item, or
 * from the device's last command. loadChannel records the channel in RemoteControlChannelManager
 * and sets the title. Unless the channel came from the device, it also tells the device to switch.
 * Device messages on EventBus can load a channel or close the screen, and finishing notifies the
 * manager and posts a quit event for the channel list.
 */
package com.app.controller.view

import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.app.R
import com.app.controller.ChannelListActivity
import com.app.controller.RemoteControlChannelManager
import com.app.controller.client.bean.CommandBean
import com.app.controller.client.device.DeviceManager
import com.app.controller.client.receiver.PullCommandTimer
import com.app.controller.projection.Projection
import com.app.controller.viewmodel.RemoteControlViewModel
import com.app.data.entity.Channel
import com.app.data.entity.ChannelLive
import com.app.data.entity.ChannelVod
import com.app.data.entity.EPG
import com.app.data.entity.VideoItem
import com.app.databinding.ActivityRemoteControlBinding
import com.app.db.DbBizService
import com.app.event.EventMessage
import com.app.libuser.bean.UserInfoUtil
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.util.AppUtils
import com.app.util.EventBusUtils
import com.app.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RemoteControlActivity : FragmentActivity() {

    lateinit var mBinding: ActivityRemoteControlBinding

    private lateinit var mViewModel: RemoteControlViewModel

    /**
     * Set once finish has run, so a later score-query event does not show the toast and finish a
     * second time.
     */
    private var mHasCallFinish: Boolean = false

    companion object {
        var TAG = "RemoteControlActivity"

        const val REMOTE_ACTIVITY_REQUEST_CODE = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_remote_control, null, false)
        mViewModel = RemoteControlViewModel(this)
        mBinding.viewModel = mViewModel
        setContentView(mBinding.root)
        mViewModel.onCreate()
        startPullCommandTimer()
        initView()
        initData()
        // Registered after the initial load and unregistered in onDestroy.
        EventBusUtils.register(this)
    }

    /**
     * Besides closing, tells the channel manager the remote session ended and posts
     * CHANNEL_LIST_ACTIVITY_QUIT on the default bus for the channel list.
     */
    override fun finish() {
        super.finish()
        RemoteControlChannelManager.onRemoteControlExit()
        mHasCallFinish = true
        EventBus.getDefault().post(EventMessage(ChannelListActivity.CHANNEL_LIST_ACTIVITY_QUIT))
    }

    private fun initView() {
        // Each swipe direction and each tap on the gesture view becomes one command sent through
        // the view model.
        mBinding.gesture.setControlInterface(object : GestureControlView.GestureControlInterface {
            override fun left() {
                mViewModel.sendDpadLeftCommand()
            }

            override fun click() {
                mViewModel.sendOkCommand()
            }

            override fun down() {
                mViewModel.sendDpadDownCommand()
            }

            override fun up() {
                mViewModel.sendDpadUpCommand()
            }

            override fun right() {
                mViewModel.sendDpadRightCommand()
            }
        })
    }

    /**
     * Uses the device id connected at this moment; the timer is stopped in onDestroy.
     */
    private fun startPullCommandTimer() {
        // 开始循环拉取指令
        PullCommandTimer.getInstance().startTimer(DeviceManager.getInstance().connectedDeviceId)
    }

    private fun initData() {
        // An intent channel takes priority; without one, a locally known connected device leads to
        // the most recent local play, otherwise the device is asked for its last command, handled
        // when a pull_last_command event arrives.
        val channel = intent.getSerializableExtra("channel") as Channel?
        if (channel == null) {
            // 查询本地存在的连接的设备
            if (DeviceManager.getInstance().isNotNullLocalConnectedDevice) {
                getLastPlayChannel()
            } else {
                pullLastCommand()
            }
        } else {
            loadChannel(channel, false)
        }
    }

    private fun pullLastCommand() {
        Projection.getInstance().pullLastCommand(DeviceManager.getInstance().connectedDeviceId)
    }

    private fun getLastPlayChannel() {
        // Asks for one recent item; playType 4 becomes a live channel, any other a VOD channel. An
        // empty list or a failure leaves the screen without a channel.
        DbBizService.get().getRecentPlayChannels(1, object : BizCallback<ArrayList<VideoItem>> {
            override fun onSucceed(list: ArrayList<VideoItem>?, bizResult: BizResult) {
                if (!AppUtils.isCollectionEmpty(list)) {
                    val videoItem = list?.get(0)
                    if (videoItem != null) {
                        var channel: Channel = if (videoItem.playType == 4) {
                            ChannelLive(videoItem)
                        } else {
                            ChannelVod(videoItem)
                        }
                        channel.image = videoItem.videoImageY
                        loadChannel(channel, false)
                    }
                }
            }

            override fun onFailed(errorMsg: String, bizResult: BizResult) {
            }
        })
    }

    /**
     * deviceLoadOnly is true when the channel was reported by the device: the title and view model
     * are still updated, but no switch command or detail fetch is sent back.
     */
    private fun loadChannel(channel: Channel, deviceLoadOnly: Boolean) {
        RemoteControlChannelManager.setCurrentChannel(channel)
        if (channel is ChannelLive) {
            val epg = intent.getSerializableExtra("epg") as EPG?
            val intExtra = intent.getLongExtra("position", 0)
            // Negative positions from the intent are clamped, e.g. -5 becomes 0.
            val position = if (intExtra < 0) {
                0L
            } else {
                intExtra
            }
            // The title falls back to videoName when showName is empty, and an EPG entry overrides
            // it: showName "Evening " with name "News" gives "Evening News", an empty name gives
            // the showName alone, and both empty give an empty title.
            var channelName = if (TextUtils.isEmpty(channel.showName)) channel.videoName else channel.showName
            if (epg != null) {
                RemoteControlChannelManager.currentEpg = epg
                var epgShowName = epg.showName
                if (epgShowName == null) {
                    epgShowName = ""
                }
                channelName = if (TextUtils.isEmpty(epg.name)) {
                    if (TextUtils.isEmpty(epgShowName)) {
                        ""
                    } else {
                        epgShowName
                    }
                } else {
                    epgShowName + epg.name
                }
            }
            mViewModel.videoName.set(channelName)
            if (!deviceLoadOnly) {
                Projection.getInstance().switchChannel(channel.showId, channel.videoId, position,
                        channelName, 4)
            }
        } else {
            // VOD progress is read as an Int and widened for switchChannel; the device gets
            // videoName as the title even when the screen shows showName.
            val progress = intent.getIntExtra("position", 0)
            channel as ChannelVod
            mViewModel.videoName.set(if (TextUtils.isEmpty(channel.showName)) channel.videoName else channel.showName)
            if (!deviceLoadOnly) {
                Projection.getInstance().switchChannel(channel.showId, channel.videoId, progress.toLong(), channel.videoName, 1)
            }
        }
        mViewModel.channel.set(channel)
        if (!deviceLoadOnly) {
            mViewModel.getDetailOnLoadChannel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.onDestroy()
        EventBusUtils.unRegister(this)
        // 停止循环拉取指令
        PullCommandTimer.getInstance().stopTimer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFromDevice(message: EventMessage<CommandBean>) {
        if (TextUtils.isEmpty(message.mTag)) {
            return
        }

        if ("pull_last_command" == message.mTag) {
            // Only a positive content_id counts as reported content; the channel is rebuilt from
            // the command, loaded without echoing a switch, then its details are fetched.
            if (message.mObj!!.content_id > 0) {
                val channel = commandToChannel(message.mObj!!)
                val b = true
                loadChannel(channel, b)
                mViewModel.getChannelDetail(channel)
            }
        } else if ("remote_control_quit" == message.mTag) {
            finish()
        } else if (Projection.DEVICE_SCORE_QUERY_SUCCESS == message.mTag) {
            // Closes with a toast only when both the device score and the user's credit are 0 and
            // finish has not already run.
            if (DeviceManager.getInstance().connectedDeviceScore == 0 && UserInfoUtil.getCredit() == 0 && !mHasCallFinish) {
                ToastUtils.show(R.string.score_not_enough_toast_text)
                finish()
            }
        }

    }

    private fun commandToChannel (bean: CommandBean): Channel {
        // content_type 4 maps to a live channel and anything else to VOD, the same types used in
        // switchChannel.
        var channel: Channel = if (bean.content_type == 4) {
            ChannelLive()
        } else {
            ChannelVod()
        }
        channel.videoName = bean.title
        channel.videoId = bean.video_id
        channel.showId = bean.content_id
        channel.playType = bean.content_type
        return channel
    }
}
