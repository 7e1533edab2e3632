/*
 * Supplies rows of VIP privilege entries to an AdapterView. setData swaps in a new list and tells
 * the view to redraw. getView reuses recycled row views: a holder is kept in each view's tag. Each
 * row's binding gets one ItemVipPrivilegeViewModel, which is then given the item for whichever
 * position the row shows.
 */
package com.app.mine.vip

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.databinding.DataBindingUtil

import com.app.R
import com.app.data.bean.VipPackageListBean
import com.app.databinding.ItemVipPrivilegeBinding
import com.app.mine.vip.viewmodel.ItemVipPrivilegeViewModel

class PrivilegeAdapter(val mActivity: Activity) : BaseAdapter() {
    private var mVipContents: List<VipPackageListBean.VipPackageBean.VipContentBean>? = null

    /**
     * With no list set, the count is 0, so the view shows no rows until setData is called.
     */
    override fun getCount(): Int = mVipContents?.let {
        it.size
    } ?: 0

    /**
     * Returns null while no list is set. Otherwise it indexes the list directly.
     */
    override fun getItem(position: Int): Any? = mVipContents?.let {
        it[position]
    }

    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View? = convertView
        val holder: ItemVipPrivilegeViewHolder
        // A new row is inflated only when no recycled view is passed in. Its holder is stored in
        // the tag, so later reuse skips inflation and only rebinds.
        if (view == null) {
            val itemVipPrivilegeBinding = DataBindingUtil.inflate<ItemVipPrivilegeBinding>(LayoutInflater.from(parent.context), R.layout.item_vip_privilege, parent, false)
            holder = ItemVipPrivilegeViewHolder(itemVipPrivilegeBinding)
            view = itemVipPrivilegeBinding.root
            view.tag = holder
        } else {
            holder = view.tag as ItemVipPrivilegeViewHolder
        }
        holder.bindItem(getItem(position) as VipPackageListBean.VipPackageBean.VipContentBean)
        return view!!
    }

    /**
     * Passing null clears the rows, because getCount then returns 0.
     */
    fun setData(vipContents: List<VipPackageListBean.VipPackageBean.VipContentBean>?) {
        mVipContents = vipContents
        notifyDataSetChanged()
    }

    inner class ItemVipPrivilegeViewHolder(var mItemVipPrivilegeBinding: ItemVipPrivilegeBinding) {
        fun bindItem(item: VipPackageListBean.VipPackageBean.VipContentBean) {
            // The view model is created once per binding and kept as the row is recycled. Only the
            // item it is bound to changes.
            if (mItemVipPrivilegeBinding.itemVipPrivilegeViewModel == null) {
                val itemVipPrivilegeViewModel = ItemVipPrivilegeViewModel(mActivity)
                mItemVipPrivilegeBinding.itemVipPrivilegeViewModel = itemVipPrivilegeViewModel
            }
            mItemVipPrivilegeBinding.itemVipPrivilegeViewModel?.bindItem(item)
            // Applies the new values right away, so a recycled row does not briefly show the
            // previous item's data.
            mItemVipPrivilegeBinding.executePendingBindings()
        }
    }
}
