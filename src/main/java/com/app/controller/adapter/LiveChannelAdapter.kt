/*
 * Lists live channels and tracks one selected row. Clicking an unselected row selects it and posts
 * its VideoItem. The row's button posts its item under another event code without changing the
 * selection. Every click and every selectCurrent call ends by posting the "to_epglist" message.
 */
package com.app.controller.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.base.BaseSimpleAdapter
import com.app.controller.RemoteControlChannelManager
import com.app.data.entity.VideoItem
import com.app.event.EventMessage
import org.greenrobot.eventbus.EventBus

class LiveChannelAdapter(context: Context) : BaseSimpleAdapter<VideoItem>(context) {
    private var mSelectedPosition = -1
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as LiveChannelViewHolder
        h.bind(mList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_live_menu_channel, parent, false)
        return LiveChannelViewHolder(inflate)
    }

    fun selectCurrent() {
        // With no selected row (-1) or no current channel in RemoteControlChannelManager, only
        // "to_epglist" is posted.
        if (mSelectedPosition >= 0 && RemoteControlChannelManager.getCurrentChannel() != null) {
            val showId = mList[mSelectedPosition].showId
            val currentChannel = RemoteControlChannelManager.getCurrentChannel()
            // Posts the selected item only when its showId differs from the current channel's.
            // Example: selected showId 5 and current showId 3 post event 7340048 with that item,
            // then "to_epglist".
            if (currentChannel == null || showId != currentChannel.showId) {
                EventBus.getDefault().post(EventMessage(7340048, mList[mSelectedPosition]))
            }
        }
        EventBus.getDefault().post(EventMessage("to_epglist"))
    }

    inner class LiveChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById<View>(com.app.controller.R.id.text) as TextView
        var currentEpgName: TextView = itemView.findViewById<View>(R.id.current_epg) as TextView
        var imageView: ImageView = itemView.findViewById<View>(R.id.btn_next) as ImageView

        init {
            itemView.setOnClickListener {
                // setSelect runs before the post, so mList[mSelectedPosition] is the clicked row's
                // item.
                if (mSelectedPosition != adapterPosition) {
                    setSelect(adapterPosition)
                    EventBus.getDefault().post(EventMessage(7340039, mList[mSelectedPosition]))
                }
                // Posted even when the clicked row was already selected.
                EventBus.getDefault().post(EventMessage("to_epglist"))
            }
            // The button skips the selection check and leaves mSelectedPosition unchanged. It
            // posts the item at this holder's own position.
            imageView.setOnClickListener {
                EventBus.getDefault().post(EventMessage(7340048, mList[adapterPosition]))
                EventBus.getDefault().post(EventMessage("to_epglist"))
            }
        }

        fun bind(bean: VideoItem) {
            textView.text = bean.title
            currentEpgName.text = bean.description
            // Selection is shown through the view's selected state rather than colors set here.
            itemView.isSelected = adapterPosition == mSelectedPosition
        }
    }

    fun setSelect(position: Int) {
        if (mSelectedPosition != position) {
            mSelectedPosition = position
            notifyDataSetChanged()
        }
    }
}
