/*
 * Shows the play URLs of one channel as a selectable list and passes the user's choice to the
 * playback device. The channel comes in the "channel" argument and is expanded into a URL list for
 * the adapter. EventBus messages later replace the channel or record a new choice. When a
 * different URL is chosen, it is stored on the channel, sent as a command through Projection, and
 * the list is redrawn. Bus registration lasts from onCreateView to onDestroyView.
 */
package com.app.controller.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.R
import com.app.controller.adapter.DefinitionAdapter
import com.app.controller.client.bean.CommandBean
import com.app.controller.projection.Projection
import com.app.controller.viewmodel.ControlDefinitionViewModel
import com.app.controller.viewmodel.RemoteControlViewModel
import com.app.data.entity.Channel
import com.app.data.entity.ChannelLive
import com.app.data.entity.ChannelVod
import com.app.databinding.FragmentControlDefinitionBinding
import com.app.event.EventMessage
import com.app.types.ChannelUrl
import com.app.util.EventBusUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ControlDefinitionFragment : Fragment() {

    lateinit var mBinding: FragmentControlDefinitionBinding

    var mAdapter: DefinitionAdapter? = null

    /**
     * Channel whose URLs are listed; its channelUrl holds the current choice and is overwritten
     * when the user switches.
     */
    var mChannel: Channel? = null

    companion object {
        var DEFINITION_SWITCH_CHANNEL_URL = "definition_switch_channel_url"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_control_definition, container, false)
        mBinding.viewModel = ControlDefinitionViewModel()
        // Registered here and unregistered in onDestroyView, so events are handled only while this
        // view exists.
        EventBusUtils.register(this)
        initView()
        initData()
        return mBinding.root
    }

    private fun initView() {
        // Without a context no adapter is created, and every later mAdapter call does nothing.
        context?.let {
            mAdapter = DefinitionAdapter(it)

            mBinding.rv.layoutManager = LinearLayoutManager(context)
            mBinding.rv.adapter = mAdapter
        }
    }

    private fun initData() {
        val channel = arguments?.getSerializable("channel") as Channel
        mChannel = channel
        initChannelUrls()
    }

    private fun initChannelUrls() {
        if (mChannel == null) {
            return
        }

        val list = ArrayList<ChannelUrl>()
        // A non-empty channelUrls list wins; otherwise the single channelUrl becomes a one-item
        // list; with neither, the adapter keeps its previous contents.
        if (mChannel?.channelUrls != null && !mChannel!!.channelUrls?.isEmpty()!!) {
            mChannel?.channelUrls?.let { list.addAll(it) }
        } else if (mChannel?.channelUrl != null) {
            mChannel?.channelUrl?.let { list.add(it) }
        } else {
            return
        }

        mAdapter?.setChannel(mChannel)
        mAdapter?.datas = list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusUtils.unRegister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage<*>) {
        if (TextUtils.isEmpty(event.mTag)) {
            return
        }

        if (event.mTag == DEFINITION_SWITCH_CHANNEL_URL) {
            val cu = event.mObj as ChannelUrl
            // Reference comparison: only a different ChannelUrl instance triggers a switch, so
            // picking the current instance again sends nothing.
            if (cu !== mChannel?.channelUrl){
                mChannel?.channelUrl = cu
                sendSwitchDefinitionToServer()
                // The adapter was given this same channel object in setChannel, so a redraw lets
                // it read the new channelUrl.
                mAdapter?.notifyDataSetChanged()
            }
        } else if (event.mTag == RemoteControlViewModel.REMOTE_CHANGE_DEFINITION) {
            // A device-side change replaces the whole channel and rebuilds the list from its URLs.
            mChannel = event.mObj as Channel
            initChannelUrls()
        }
    }

    private fun sendSwitchDefinitionToServer() {
        val channel = mChannel ?: return
        val bean = CommandBean()
        bean.content_id = channel.showId
        // Live channels go out as content type 4; any other channel as type 1 with the episode's
        // video id, or 0 when there is no episode.
        if (channel is ChannelLive) {
            bean.content_type = 4
        } else {
            bean.content_type = 1
            bean.video_id = (mChannel as ChannelVod).mEpisode?.videoId ?: 0
        }
        // A missing URL or level defaults the level to 1.
        bean.level = channel.channelUrl?.level ?: 1
        bean.content_url = mChannel?.channelUrl?.url
        bean.command_id = 3
        Projection.getInstance().sendCommand(bean)
    }

}
