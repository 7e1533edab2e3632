/*
 * Lists live-stream categories and styles each row from two markers, a selected index and a
 * focused index. Clicking an unselected row selects it and posts an EventBus message carrying the
 * new index. setSelect and setFocus let other code move either marker without posting. Both
 * markers start at -1, so no row is styled as selected or focused until one is set.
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
import com.app.event.EventMessage
import com.app.service.response.RspAllStream
import com.app.util.ResourceUtil
import org.greenrobot.eventbus.EventBus

class LiveCategoryAdapter(context: Context) : BaseSimpleAdapter<RspAllStream.DataBean>(context) {
    /**
     * Index of the selected row, or -1 for none; bind compares it with each holder's
     * adapterPosition.
     */
    private var mSelectedPosition = -1
    /**
     * Index of the focused row, or -1 for none; it only affects styling when it differs from the
     * selected index.
     */
    private var mFocusPosition = -1
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as LiveCategoryViewHolder
        h.bind(mList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_live_menu, parent, false)
        return LiveCategoryViewHolder(inflate)
    }

    inner class LiveCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById<View>(com.app.controller.R.id.text) as TextView

        init {
            itemView.setOnClickListener {
                // A click on the already selected row does nothing, so the event is posted only on
                // a change. setSelect runs first, so the event carries the clicked index.
                if (mSelectedPosition != adapterPosition) {
                    setSelect(adapterPosition)
                    EventBus.getDefault().post(EventMessage(7340040, mSelectedPosition))
                }
            }
        }

        fun bind(bean: RspAllStream.DataBean) {
            textView.text = bean.name
            val adapterPosition = adapterPosition
            // Selection wins over focus: a row that is both gets the theme color, a focused-only
            // row is white, both at 16sp, and any other row is gray at 14sp.
            if (adapterPosition == mSelectedPosition) {
                textView.setTextColor(ResourceUtil.getColor(R.color.theme_color))
                textView.textSize = 16f
            } else {
                if (adapterPosition == mFocusPosition) {
                    textView.setTextColor(ResourceUtil.getColor(com.app.controller.R.color.white))
                    textView.textSize = 16f
                } else {
                    textView.setTextColor(ResourceUtil.getColor(R.color.text_gray))
                    textView.textSize = 14f
                }
            }
        }
    }

    fun setSelect(position: Int) {
        if (mSelectedPosition != position) {
            mSelectedPosition = position
            // The whole list is rebound so both the old and the new row restyle.
            notifyDataSetChanged()
        }
    }

    fun setFocus(position: Int) {
        if (mFocusPosition != position) {
            mFocusPosition = position
            notifyDataSetChanged()
        }
    }
}
