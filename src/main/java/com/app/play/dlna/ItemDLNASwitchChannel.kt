/*
 * Binding model for one row of the DLNA switch-channel list: bindItem fills the observable fields
 * for a channel and position, and switchChannel reports a tap.
 */
package com.app.play.dlna

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.app.data.entity.ChannelLive
import com.app.event.EventMessage

import org.greenrobot.eventbus.EventBus

class ItemDLNASwitchChannel(private var mSwitchChannelListener: DLNASwitchChannelAdapter.SwitchChannelListener?) {
    private var mPosition = 0

    val selected = ObservableBoolean(false)

    val channelName = ObservableField<String>()

    val epgName = ObservableField<String>()

    private var mChannel: ChannelLive? = null

    fun bindItem(selectedPosition: Int, position: Int, channel: ChannelLive) {
        // Only the row at the adapter's selected position is marked; epgName is not set here.
        selected.set(selectedPosition == position)
        mPosition = position
        mChannel = channel
        channelName.set(channel.showName)
    }

    /**
     * A tap is reported twice: to the listener by position, and as an EventBus event carrying
     * channel and position, which DLNAPanelViewModel.onEvent turns into a switch. Without a bound
     * channel only the listener is told.
     */
    fun switchChannel() {
        if (mSwitchChannelListener != null) {
            mSwitchChannelListener!!.switchChannel(mPosition)
        }

        if (mChannel != null) {
            val channel = mChannel!!
            EventBus.getDefault()
                .post(EventMessage<Any?>(393313, DLNAItemChannel(channel, mPosition)))
        }
    }

    data class DLNAItemChannel(var channel: ChannelLive, var position: Int)
}
