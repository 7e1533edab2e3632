/*
 * Supplies a list of CityBean items to an AdapterView, showing each item's name and pcode in a row
 * inflated from popwindow_city__item. The constructor gets the LayoutInflater before any row is
 * built. refreshData swaps in a new list, and getView reuses recycled rows through a ViewHolder
 * stored as the view's tag. Item selection is reported outward through IOnItemSelectListener.
 */
package com.app.mine.editaddress

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.app.R
import com.app.data.entity.CityBean

/**
 * 下拉选项选择适配器
 */

abstract class AbstractSpinerAdapter<T>(context: Context) : BaseAdapter() {
    /**
     * 布局加载器
     */
    lateinit var mInflater: LayoutInflater

    /**
     * 数据列表
     */
    @JvmField
    var mObjects: List<CityBean> = ArrayList()

    // 值发改变的时候回调
    interface IOnItemSelectListener {
        fun onItemClick(pos: Int)
    }

    init {
        init(context)
    }

    /**
     * 获取布局加载器
     */
    private fun init(context: Context) {
        mInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * 获取数据列表当中item的个数
     */
    override fun getCount(): Int {
        return mObjects.size
    }

    /**
     * 获取item数据
     */
    override fun getItem(position: Int): Any {
        return mObjects.get(position)
    }

    /**
     * 获取VIEW
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View
        val holder: ViewHolder
        // A null convertView means there is no recycled row, so one is inflated and its TextViews
        // are cached in the tag; otherwise that cached holder is read back.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.popwindow_city__item, null)!!
            holder = ViewHolder()
            holder.mTextView = view.findViewById<View>(R.id.textView)!! as TextView
            holder.num = view.findViewById<View>(R.id.num)!! as TextView
            view.setTag(holder)
        } else {
            view = convertView
            holder = convertView.getTag() as ViewHolder
        }
        val bean = getItem(position) as CityBean
        // 这里进行显示的处理
        holder.mTextView.setText(bean.name)
        holder.num.setText(bean.pcode)

        return view
    }

    /**
     * 刷新数据
     */
    fun refreshData(objects: List<CityBean>, selIndex: Int) {
        mObjects = objects
        var selectIndex = selIndex
        // Clamps selIndex into 0..size-1: -3 becomes 0, and 9 with five items becomes 4. With an
        // empty list it ends as -1.
        if (selectIndex < 0) {
            selectIndex = 0
        }
        if (selectIndex >= mObjects.size) {
            selectIndex = mObjects.size - 1
        }
    }

    /**
     * 获取ID
     */
    override fun getItemId(pos: Int): Long {
        // The id is just the position, so it does not follow an item across refreshData.
        return pos.toLong()
    }

    class ViewHolder {
        lateinit var mTextView: TextView
        lateinit  var num: TextView
    }
}
