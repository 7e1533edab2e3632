/*
 * Lists day values as nullable integers with one selectable row, marked through the view's
 * selected state. Clicking an unselected row selects it and posts an EventBus message carrying the
 * row index. setSelect moves the selection from code without posting. Any change rebinds the whole
 * list.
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
import com.app.util.DateUtils
import org.greenrobot.eventbus.EventBus

class LiveDateAdapter(mContext: Context) : BaseSimpleAdapter<Int?>(mContext) {
    /**
     * Index of the selected row, or -1 for none.
     */
    private var mSelectedPosition = -1
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as LiveDateViewHolder
        h.bind(mList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_live_menu, parent, false)
        return LiveDateViewHolder(inflate)
    }

    inner class LiveDateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById<View>(com.app.controller.R.id.text) as TextView

        init {
            itemView.setOnClickListener {
                // Posted only on a change, after setSelect, so the message holds the clicked row's
                // index rather than its stored integer.
                if (mSelectedPosition != adapterPosition) {
                    setSelect(adapterPosition)
                    EventBus.getDefault().post(EventMessage(7340041, mSelectedPosition))
                }
            }
        }

        fun bind(integer: Int?) {
            textView.text = getDate(integer)
            itemView.isSelected = adapterPosition == mSelectedPosition
        }
    }

    fun setSelect(position: Int) {
        if (mSelectedPosition != position) {
            mSelectedPosition = position
            notifyDataSetChanged()
        }
    }

    /**
     * A null value gives an empty label and 1 gives a fixed label. Any other value, including 0 or
     * negatives, is passed to DateUtils.getWeekDay.
     */
    private fun getDate(integer: Int?): String {
        return if (integer == null) {
            ""
        } else if (integer == 1) {
            "今天"
        } else {
            DateUtils.getWeekDay(integer)
        }
    }
}
