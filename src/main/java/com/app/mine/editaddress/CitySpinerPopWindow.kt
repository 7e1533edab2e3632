/*
 * Shows a focusable, wrap-content popup containing a ListView of CityBean rows backed by
 * NormalSpinerAdapter. The content view, list and adapter are all built in the constructor, so
 * refreshData and row clicks work right after creation. Tapping a row closes the popup and passes
 * the row position to the listener set by setItemListener.
 */
package com.app.mine.editaddress

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import com.app.R
import com.app.data.entity.CityBean

/**
 * 下拉列表弹窗
 */

class CitySpinerPopWindow(val mContext: Context) : PopupWindow(mContext), AdapterView.OnItemClickListener {
    @JvmField
    var mItemSelectListener: AbstractSpinerAdapter.IOnItemSelectListener? = null
    lateinit var mListView: ListView
    lateinit var mAdapter: NormalSpinerAdapter

    init {

        init()

    }

    private fun init() {

        val view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_city_layout, null)

        contentView = view

        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isFocusable = true

        // 0x00 gives a fully transparent background.
        val dw = ColorDrawable(0x00)
        setBackgroundDrawable(dw)


        mListView = view.findViewById<View>(R.id.listview) as ListView
        mAdapter = NormalSpinerAdapter(mContext)
        mListView.adapter = mAdapter

        mListView.onItemClickListener = this

    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The window is dismissed before the listener runs, so the listener sees a closed popup.
        dismiss()
        mItemSelectListener?.onItemClick(position)
    }

    fun refreshData(list: List<CityBean>?, selIndex: Int) {
        // A null list or a selIndex of exactly -1 leaves the current rows unchanged; other
        // negative indexes still reach the adapter, which clamps them.
        if (list != null && selIndex != -1) {
            mAdapter.refreshData(list, selIndex)
            mAdapter.notifyDataSetChanged()
        }
    }

    fun setItemListener(listener: AbstractSpinerAdapter.IOnItemSelectListener){
        mItemSelectListener = listener
    }
}
