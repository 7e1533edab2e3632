/*
 * Backs an ExpandableListView of channel groups, where each group expands into its live channels,
 * and highlights the current channel. mGroups and mChilds are parallel arrays indexed by
 * groupPosition, so mChilds[i] must hold the channels for mGroups[i]. Either array may be null,
 * which yields zero counts. Both view methods recycle rows through a ViewHolder kept in the view's
 * tag. Tapping a child posts two EventBus messages, then makes that channel current and redraws
 * the list so the highlight moves.
 */
package com.app.play.menu.channel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.app.R
import com.app.data.entity.Channel
import com.app.data.entity.ChannelLive
import com.app.data.entity.StrHolder
import com.app.event.EventMessage
import com.app.util.ResourceUtil
import org.greenrobot.eventbus.EventBus

class SwitchChannelAllAdapter constructor(private val mContext: Context, private val mGroups: Array<StrHolder>?, private val mChilds: Array<Array<ChannelLive>?>?, private var mCurrentChannel: Channel) : BaseExpandableListAdapter() {

    private val mLayoutInflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Both view methods share this field and reassign it on every call, so it refers only to the
     * row being built in the current call.
     */
    private lateinit var viewHolder: ViewHolder

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return mChilds?.get(groupPosition)?.get(childPosition)
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids are plain positions and hasStableIds returns false, so ids do not follow items
        // across data changes.
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, _convertView: View?, parent: ViewGroup?): View {
        var convertView = _convertView
        if (convertView == null) {
            viewHolder = ViewHolder()
            convertView = mLayoutInflater.inflate(R.layout.item_channel_detail, parent, false)
            viewHolder.mChannelName = convertView.findViewById(R.id.channel_name)
            viewHolder.mEpgName = convertView.findViewById(R.id.epg_name)
            convertView.tag = viewHolder
        } else {
            // The tag holds a ViewHolder because both view methods set one when they inflate.
            viewHolder = convertView.tag as ViewHolder
        }

        val channel = mChilds?.get(groupPosition)?.get(childPosition)
        viewHolder.mChannelName.text = channel?.videoName
        // A missing channel or EPG entry shows blank text instead of leaving a recycled row's old
        // text.
        val epg = channel?.mCurrEPG?.name ?: ""
        viewHolder.mEpgName.text = epg
        // Rows match by videoId. The matching row is drawn in the theme color, and every other row
        // is set back to white and channel_detail so a recycled row loses an earlier highlight.
        if (channel != null && channel.videoId.equals(mCurrentChannel.videoId)) {
            viewHolder.mChannelName.setTextColor(ResourceUtil.getColor(R.color.theme_color))
            viewHolder.mEpgName.setTextColor(ResourceUtil.getColor(R.color.theme_color))
        } else {
            viewHolder.mChannelName.setTextColor(ResourceUtil.getColor(R.color.white))
            viewHolder.mEpgName.setTextColor(ResourceUtil.getColor(R.color.channel_detail))
        }
        // The listener is replaced on every bind, so a recycled row posts the channel it now
        // shows. If channel is null, both events still go out with a null payload and the current
        // channel stays the same.
        convertView.setOnClickListener {
            val name = channel?.area
            // Post the selected channel, then mark it as the current one
            val eventMessage = EventMessage(5242883, channel)
            // The tag joins a fixed prefix with the channel's area, so a null channel puts the
            // text null after the prefix.
            eventMessage.mTag = "换台_$name"
            EventBus.getDefault().post(eventMessage)
            EventBus.getDefault().post(EventMessage(393271, channel))
            channel?.let {
                // A ChannelLive is stored as the current Channel. notifyDataSetChanged rebinds the
                // visible rows so the videoId check above moves the highlight.
                mCurrentChannel = channel
                this@SwitchChannelAllAdapter.notifyDataSetChanged()
            }
        }
        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return mChilds?.get(groupPosition)?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any? {
        return mGroups?.get(groupPosition)
    }

    override fun getGroupCount(): Int {
        return mGroups?.size ?: 0

    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, _convertView: View?, parent: ViewGroup?): View {
        var convertView = _convertView
        if (convertView == null) {
            viewHolder = ViewHolder()
            convertView = mLayoutInflater.inflate(R.layout.item_channel_group, parent, false)
            viewHolder.mChannelName = convertView.findViewById(R.id.channel_name)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }

        // Group rows set only mChannelName, so mEpgName stays uninitialized in their holders.
        viewHolder.mChannelName.text = mGroups?.get(groupPosition)?.mString
        return convertView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    inner class ViewHolder internal constructor() {
        internal lateinit var mChannelName: TextView
        internal lateinit var mEpgName: TextView
    }
}
