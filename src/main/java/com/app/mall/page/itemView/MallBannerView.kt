/*
 * Wraps an image carousel inflated from mall_child_banner_view, as wide as the window and a
 * quarter as high. setData hands the row's items to the carousel as pages, each drawn by
 * NetWorkImageHolderView from the item's image. It also opens the tapped item's url through
 * MallSchemeHandler and turns looping off for one item or none.
 */
package com.app.mall.page.itemView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.app.R
import com.app.databinding.MallChildBannerViewBinding
import com.app.mall.custom.MallSchemeHandler
import com.app.mall.data.GoodItem
import com.app.mall.data.MallBaseItem
import com.app.mall.data.MallChannelRow
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.bigkoo.convenientbanner.listener.OnItemClickListener
import com.app.util.AppUtils
import com.facebook.drawee.view.SimpleDraweeView

class MallBannerView(val context: Context) {
    lateinit var mBinding: MallChildBannerViewBinding

    init {
        init()
    }

    private fun resetBannerSize() {
        val banner = mBinding.convenientBanner
        val w = AppUtils.getWinWidth(banner.context)
        val params = banner.layoutParams
        params.width = w
        // Integer division: a 1080-pixel-wide window gives a 270-pixel-high banner.
        params.height = w / 4
        banner.layoutParams = params
    }

    val root: View get() {
        return mBinding.root
    }

    fun init() {
        // Inflated without a parent, so callers must add root to their own layout; resetBannerSize
        // needs mBinding assigned first.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mall_child_banner_view, null, false)
        resetBannerSize()
    }

    class NetWorkImageHolderView(itemView: View) : Holder<MallBaseItem>(itemView) {
        var bannerCover: SimpleDraweeView? = null
        override fun initView(itemView: View) {
            bannerCover = itemView.findViewById(R.id.cover)
        }

        override fun updateUI(data: MallBaseItem) {
            bannerCover?.setImageURI(data.image)

        }
    }

    fun setData(data: MallChannelRow) {
        mBinding.convenientBanner.setPages(object : CBViewHolderCreator {
            override fun createHolder(itemView: View): NetWorkImageHolderView {
                return NetWorkImageHolderView(itemView)
            }

            override fun getLayoutId(): Int {
                return R.layout.mall_item_banner_cover
            }
        }, data.mItems)

        mBinding.convenientBanner.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(i: Int) {
                // i is the page position in data.mItems, and the item is cast to GoodItem to read
                // its url.
                MallSchemeHandler.handleScheme((data.mItems[i] as GoodItem).url, context)
            }
        })

        // Rows of zero or one item turn looping off and any larger row turns it on; this is set
        // again on every setData call.
        if (data.mItems.size <= 1) {
            mBinding.convenientBanner.setCanLoop(false)
        } else {
            mBinding.convenientBanner.setCanLoop(true)
        }
    }
}
