/*
 * Binds each VIP package to a row whose layout is bound to a VipItemViewModel.
 * createBaseViewHolder always returns a VipItemVieHolder, and convert relies on that when it casts
 * the holder and hands it the package.
 */
package com.app.mine.vip

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.R
import com.app.base.BaseAdapter
import com.app.base.BaseViewHolder
import com.app.data.bean.VipPackageListBean
import com.app.databinding.ItemVipLayoutBinding
import com.app.mine.vip.viewmodel.VipItemViewModel

class VipAdapter(list: List<VipPackageListBean.VipPackageBean>?, var mActivity: Activity) : BaseAdapter<VipPackageListBean.VipPackageBean>(R.layout.item_vip_layout, list) {


    override fun createBaseViewHolder(itemView: ViewGroup, viewType: Int): BaseViewHolder {
        // The viewType value is used directly as the layout resource to inflate.
        val viewBinding = DataBindingUtil.inflate<ItemVipLayoutBinding>(LayoutInflater.from(mContext), viewType, itemView, false)
        return VipItemVieHolder(viewBinding)
    }

    override fun convert(helper: BaseViewHolder, item: VipPackageListBean.VipPackageBean) {
        setDataS(helper, item)
    }

    inner class VipItemVieHolder(var itemVipLayoutBinding: ItemVipLayoutBinding) : BaseViewHolder(itemVipLayoutBinding.root) {
        fun bindItem(item: VipPackageListBean.VipPackageBean) {
            // Each holder creates its view model once and reuses it when recycled, so only
            // bindItem runs on later binds.
            if (itemVipLayoutBinding.vipItemViewModel == null) {
                var modeld = VipItemViewModel(mActivity)
                itemVipLayoutBinding.vipItemViewModel = modeld
            }
            itemVipLayoutBinding.vipItemViewModel?.bindItem(item)
            // Applies the new values at once, so a recycled row does not draw the previous
            // package's data for a frame.
            itemVipLayoutBinding.executePendingBindings()
        }


    }

    /**
     * The cast holds only because createBaseViewHolder builds every holder as VipItemVieHolder.
     */
    private fun setDataS(holder: BaseViewHolder, bean: VipPackageListBean.VipPackageBean) {
        (holder as VipItemVieHolder).bindItem(bean)
    }

}
