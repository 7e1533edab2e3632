/*
 * Keeps the live-channel list and current position for a DLNA casting panel, and turns channel
 * changes into a play URL for a GetUrlListener. onCreate registers for events and builds the list
 * from ChannelManagerLive.allStream. The switch methods pick a channel, set a busy flag and ask
 * ChannelDetailViewModel for details. That result comes back through onEvent under the same code
 * the view model was built with, which stores the channel and calls getPlayUrl. onDestroy
 * unregisters and resets list, index, channel and flag, so a later onCreate rebuilds from scratch.
 */
package com.app.play.dlna

import android.content.Context

import com.app.R
import com.app.TvApplication
import com.app.controller.viewmodel.ChannelDetailViewModel
import com.app.data.entity.Channel
import com.app.data.entity.ChannelLive
import com.app.event.EventMessage
import com.app.play.ChannelManager
import com.app.play.ChannelManagerLive
import com.app.service.response.RspAllStream
import com.app.types.ChannelInfo
import com.app.util.AppUtils
import com.app.util.EventBusUtils
import com.app.util.ToastUtils

import org.greenrobot.eventbus.Subscribe

class DLNAPanelViewModel(context: Context, dlnaPanel: DLNAPanel) {
    private val mChannelLives: ArrayList<ChannelLive> = ArrayList()
    /**
     * Position in mChannelLives of the channel being cast; -1 means unknown, which makes
     * findCorrectChannel search by the current channel's videoId.
     */
    private var mCurrentChannelLiveIndex = -1
    private var mCurrentChannel: Channel? = null
    private val mChannelDetailViewModel: ChannelDetailViewModel =
        ChannelDetailViewModel(393305)
    private var mPlayingUrl = ""
    /**
     * While true, every switch request is refused with a wait toast; inside this class only
     * onDestroy sets it back to false, so callers clear it through setSwitchChannelState.
     */
    private var mSwitchChannelState = false
    private var mDLNAPanel: DLNAPanel? = dlnaPanel
    interface GetUrlListener {
        fun onGetUrl(url: String?)
    }
    private var mListener: GetUrlListener? = null
    private val mDLNASwitchAdapter: DLNASwitchChannelAdapter? = DLNASwitchChannelAdapter(context)

    /**
     * Forward wraps around, backward does not: with 5 channels, index 4 goes next to 0, while
     * index 0 going back becomes -1 and is clamped to 0.
     */
    private fun changeCurrentIndex(next: Boolean) {
        if (next) {
            mCurrentChannelLiveIndex = (mCurrentChannelLiveIndex + 1) % mChannelLives.size
        } else {
            mCurrentChannelLiveIndex--
            if (mCurrentChannelLiveIndex == -1) {
                mCurrentChannelLiveIndex = 0
            }
        }
    }

    /**
     * Returns the neighbour of the current channel, or null when the list is empty or
     * ChannelManager's current channel is not in it. A known index is stepped directly; otherwise
     * the index is first found by videoId and then stepped.
     */
    private fun findCorrectChannel(next: Boolean): ChannelLive? {
        if (mChannelLives.size == 0) {
            return null
        }

        if (mCurrentChannelLiveIndex != -1) {
            changeCurrentIndex(next)
            return mChannelLives[mCurrentChannelLiveIndex]
        }

        val channel: ChannelInfo? = ChannelManager.currentChannel
        if (channel != null) {
            var i = 0
            val size = mChannelLives.size
            while (i < size) {
                val video = mChannelLives[i]
                if (video.videoId == channel.videoId) {
                    mCurrentChannelLiveIndex = i
                    changeCurrentIndex(next)
                    return mChannelLives[mCurrentChannelLiveIndex]
                }
                i++
            }
        }
        return null
    }

    @Synchronized
    private fun getSwitchChannelState(): Boolean {
        return mSwitchChannelState
    }

    private fun initChannelLiveData() {
        // Builds the list once per onCreate/onDestroy cycle; a filled list is kept as is.
        if (!AppUtils.isCollectionEmpty(mChannelLives)) {
            return
        }

        val allStream: RspAllStream? = ChannelManagerLive.allStream
        if (allStream == null) {
            return
        }
        val datas: List<RspAllStream.DataBean>? = allStream.data
        if (datas == null || datas.isEmpty()) {
            return
        }

        for (data in datas) {
            val sections: List<RspAllStream.DataBean.SectionsBean>? = data.sections
            if (sections == null || sections.isEmpty()) {
                continue
            }
            // Only the first section of each data entry is read, and feeds of content type 23 are
            // left out.
            val feeds: List<RspAllStream.DataBean.SectionsBean.FeedsBean>? = sections[0].feeds
            if (feeds == null || feeds.isEmpty()) {
                continue
            }
            val feedBeans: MutableList<RspAllStream.DataBean.SectionsBean.FeedsBean> = mutableListOf()
            for (bean in feeds) {
                if (bean.content_type == 23) {
                    continue
                }
                feedBeans += bean
            }

            if (AppUtils.isCollectionEmpty(feedBeans)) {
                continue
            }
            for (bean in feedBeans) {
                val channel: ChannelInfo? = ChannelManager.currentChannel
                if (channel != null && channel.videoId == bean.content_id) {
                    // the channel is appended next, so its index is the current size
                    mCurrentChannelLiveIndex = mChannelLives.size
                }
                val info = ChannelLive().apply {
                    this.videoId = bean.content_id
                    this.showId = bean.content_id
                    this.playType = 4
                    this.videoName = bean.title
                    this.showName = bean.title
                }
                mChannelLives.add(info)
            }
        }
    }

    /**
     * Handles a tap in the switch list: the tapped position becomes the index directly, with no
     * lookup. Clearing mPlayingUrl means getPlayUrl yields an empty string instead of the old
     * channel's address until setPlayingUrl is called again.
     */
    private fun switchChannel(position: Int, channel: Channel) {
        if (getSwitchChannelState()) {
            ToastUtils.show(R.string.dlna_please_wait)
            return
        }

        mDLNAPanel?.onLandscapeSwitchChannel()
        mPlayingUrl = ""
        setSwitchChannelState(true)
        mCurrentChannelLiveIndex = position
        mCurrentChannel = channel
        mChannelDetailViewModel.getChannelDetail(channel)
    }

    fun getCurrentChannelLiveIndex(): Int {
        return mCurrentChannelLiveIndex
    }

    fun getPlayUrl() {
        if (mCurrentChannel == null) {
            if (mListener != null) {
                mListener!!.onGetUrl("")
            }
            return
        }
        var url = mPlayingUrl
        val localIpAddress: String? = AppUtils.getWIFILocalIpAddress(TvApplication.getApplication())
        if (localIpAddress != null && localIpAddress.isNotEmpty()) {
            url = url.replace("127.0.0.1", localIpAddress, false)
            if (mListener != null) {
                mListener!!.onGetUrl(url)
            }
        } else {
            if (mListener != null) {
                mListener!!.onGetUrl("")
            }
        }
    }

    fun getSwitchChannelAdapter(): DLNASwitchChannelAdapter? {
        return mDLNASwitchAdapter
    }

    fun isLiveCurrentChannel(): Boolean {
        return mCurrentChannel is ChannelLive
    }

    /**
     * The list is built before the adapter gets the selected position, because initChannelLiveData
     * is what sets the current channel's index.
     */
    fun onCreate() {
        EventBusUtils.register(this)
        initChannelLiveData()
        mDLNASwitchAdapter?.updateSelectedPosition(mCurrentChannelLiveIndex)
        mDLNASwitchAdapter?.setDatas(mChannelLives)
    }

    fun onDestroy() {
        EventBusUtils.unRegister(this)
        mDLNASwitchAdapter?.setDatas(null)
        mChannelLives.clear()
        mSwitchChannelState = false
        mCurrentChannelLiveIndex = -1
        mCurrentChannel = null
    }

    /**
     * Dispatches by code: the detail result stores the channel and fetches the URL, a false
     * Boolean turns the panel to portrait, an item posted by ItemDLNASwitchChannel starts a
     * switch, and one code reports an empty URL. Each cast assumes that code carries that payload
     * type.
     */
    @Subscribe
    fun onEvent(event: EventMessage<Any>) {
        when (event.mCode) {
            393305 -> {
                mCurrentChannel = event.mObj as Channel
                getPlayUrl()
            }

            393281 -> {
                if (!((event.mObj) as Boolean)) {
                    mDLNAPanel?.orientationChangeToPortrait()
                }
            }

            393313 -> {
                val channel = event.mObj as ItemDLNASwitchChannel.DLNAItemChannel
                switchChannel(channel.position, channel.channel)
            }

            393312 -> if (mListener != null) {
                mListener!!.onGetUrl("")
            }

            else -> {
            }
        }
    }

    fun setCurrentChannel(channel: Channel) {
        mCurrentChannel = channel
    }

    fun setListener(listener: GetUrlListener?) {
        mListener = listener
    }

    fun setPlayingUrl(playingUrl: String) {
        mPlayingUrl = playingUrl
    }

    @Synchronized
    fun setSwitchChannelState(state: Boolean) {
        mSwitchChannelState = state
    }

    /**
     * When no neighbour is found nothing changes and the busy flag stays false.
     */
    fun switchLiveNextChannel() {
        if (getSwitchChannelState()) {
            ToastUtils.show(R.string.dlna_please_wait)
            return
        }
        val channelDetailInfo = findCorrectChannel(true)
        if (channelDetailInfo != null) {
            mPlayingUrl = ""
            mCurrentChannel = channelDetailInfo
            setSwitchChannelState(true)
            mChannelDetailViewModel.getChannelDetail(channelDetailInfo)
        }
    }

    fun switchLivePrevChannel() {
        if (getSwitchChannelState()) {
            ToastUtils.show(R.string.dlna_please_wait)
            return
        }
        val channelDetailInfo = findCorrectChannel(false)
        if (channelDetailInfo != null) {
            mPlayingUrl = ""
            mCurrentChannel = channelDetailInfo
            setSwitchChannelState(true)
            mChannelDetailViewModel.getChannelDetail(channelDetailInfo)
        }
    }

}
