/*
 * Lists EPG entries with one selectable row, each row forced to 50dp high. Clicking an unselected
 * row selects it and posts that row's EPG object. setSelect moves the selection from code without
 * posting, and any change rebinds the whole list.
 */
package com.app.controller.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.base.BaseSimpleAdapter
import com.app.data.entity.EPG
import com.app.event.EventMessage
import com.app.util.DimensionUtils
import org.greenrobot.eventbus.EventBus

class LiveEpgAdapter(mContext: Context) : BaseSimpleAdapter<EPG>(mContext) {
    private var mSelectedPosition = -1
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as LiveEpgViewHolder
        h.bind(mList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_live_menu, parent, false)
        return LiveEpgViewHolder(inflate)
    }

    inner class LiveEpgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById<View>(com.app.controller.R.id.text) as TextView

        init {
            // The item was inflated with the parent, so it carries layout params here. Its height
            // is replaced for every row of this list.
            val layoutParams = itemView.layoutParams
            layoutParams.height = DimensionUtils.dip2px(50f)
            itemView.layoutParams = layoutParams
            itemView.setOnClickListener {
                if (mSelectedPosition != adapterPosition) {
                    setSelect(adapterPosition)
                    // getItem reads the updated selection, so the posted EPG belongs to the
                    // clicked row.
                    EventBus.getDefault().post(EventMessage(7340035, getItem(mSelectedPosition)))
                }
            }
        }

        fun bind(epg: EPG) {
            textView.text = epg.name
            // Selection is shown only through the view's selected state.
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
