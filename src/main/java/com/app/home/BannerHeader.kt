/*
 * Builds a carousel header view: construction inflates the banner layout and sets up a looping,
 * auto-playing banner with a dot indicator, and setData then supplies the list of items. The inner
 * Adapter creates ViewHolders, and each holder's bindData resets the row's overlays before
 * dispatching by item type to a renderItem overload. Video rows start playback, page rows open a
 * scheme, and ad rows are drawn and wired through whichever ad SDK produced them. setData must be
 * called before any rows appear.
 */
package com.app.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ahao.bannerview.BannerIndicator
import com.ahao.bannerview.CircleView
import com.ahao.bannerview.ScaleBannerLayoutManager
import com.ahao.bannerview.BannerOptions
import com.app.R
import com.app.ad.bean.feedsbean.GdtAdData
import com.app.ad.bean.feedsbean.GdtTplAdData
import com.app.ad.bean.feedsbean.TTAdData
import com.app.data.entity.AdItem
import com.app.data.entity.BaseItem
import com.app.data.entity.EpisodeItem
import com.app.data.entity.LittleVideoItem
import com.app.data.entity.LiveItem
import com.app.data.entity.PageItem
import com.app.data.entity.VideoItem
import com.app.data.entity.VodItem
import com.app.databinding.BannerHeaderBinding
import com.app.databinding.ItemCarouselViewBinding
import com.app.route.RouterManager
import com.app.util.AppUtils
import com.app.util.DimensionUtils
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil
import com.app.util.ResourceUtil
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.comm.util.AdError
import java.util.ArrayList

class BannerHeader(var activity: FragmentActivity) {
    var mBinding: BannerHeaderBinding
    var mAdapter: Adapter? = null

    init {
        // Inflated without a parent, so the caller must attach root() to its own container.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.banner_header, null, false)
        initView()
    }

    private fun initView() {
        mBinding.bannerView.setLayoutManager(ScaleBannerLayoutManager())
        mBinding.bannerView.setIndicator(mBinding.bannerIndicator)
        // Starts with a null list so the banner reports zero items until setData supplies data.
        mAdapter = Adapter(null)
        mBinding.bannerView.setUp(BannerOptions().apply {
            // Advances every 5000 ms; the scroll animation is set to 1000 and wraps from the last
            // item back to the first.
            autoPlayInterval = 5000L
            scrollDuration = 1000
            loop = true
            autoPlay = true
        }, mAdapter!!)
    }

    fun root(): View {
        return mBinding.root
    }

    fun setData(list: ArrayList<BaseItem>?) {
        // A new indicator adapter is made on each call, and its count comes from the list passed
        // here, with null giving 0 dots.
        mBinding.bannerIndicator.setAdapter(object : BannerIndicator.Adapter() {
            override fun getItemCount(): Int {
                return list?.size ?: 0
            }

            override fun getSelectedView(context: Context): CircleView {
                return CircleView(context, null).apply {
                    setRadius(DimensionUtils.dip2px(2.5f))
                    setColor(Color.parseColor("#FF00CEAA"))
                }
            }

            override fun getUnselectedView(context: Context): CircleView {
                return CircleView(context, null).apply {
                    setRadius(DimensionUtils.dip2px(2.5f))
                    setColor(Color.parseColor("#E6E6E6"))
                }
            }
        })
        // The adapter keeps the caller's list reference, so later edits to that list appear only
        // after another notify.
        mAdapter?.data = list
        mAdapter?.notifyDataSetChanged()
    }

    inner class ViewHolder(internal val binding: ItemCarouselViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: BaseItem) {
            // Each row is 90% of the window width, for example 1080 px gives 972 px; the params
            // are non-null because onCreateViewHolder inflates with the parent.
            binding.root.layoutParams.apply {
                width = (AppUtils.getWinWidth(activity) * 0.9f).toInt()
                binding.root.layoutParams = this
            }
            // Holders are recycled, so every overlay is hidden first and each renderItem shows
            // only what its type needs; other BaseItem types get just this reset.
            binding.floatName.visibility = View.GONE
            binding.adCornerMark.visibility = View.GONE
            binding.gdtContainer.visibility = View.GONE
            binding.ttIv.visibility = View.GONE
            when (item) {
                is VideoItem -> {
                    renderItem(item, binding)
                }
                is AdItem -> {
                    renderItem(item, binding)
                }
                is PageItem -> {
                    renderItem(item, binding)
                }
            }
        }

        private fun renderItem(item: VideoItem, binding: ItemCarouselViewBinding) {
            // The title is cleared when it is empty or the literal text "null".
            if (TextUtils.isEmpty(item.videoName) || "null" == item.videoName) {
                binding.tv.text = null
            } else {
                binding.tv.text = item.videoName
            }
            binding.iv.setImageURI(
                    ImageChooseStrategy.chooseUrl(item.image, ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW))
            itemView.setTag(R.id.tag_second, item)

            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // VodItem, LiveItem and LittleVideoItem play by showId and playType,
                    // EpisodeItem by videoId; any other VideoItem does nothing on click.
                    when (item) {
                        is VodItem, is LiveItem, is LittleVideoItem -> {
                            LinkVideoMemoryUtil.judgeVideoAndPlay(activity, item.showId, item.playType)
                        }
                        is EpisodeItem -> {
                            LinkVideoMemoryUtil.playSpecifiedEpisode(activity, item.videoId)
                        }
                    }
                }
            })
            // Only VodItem rows can show the float tag, and it stays hidden when the float text is
            // empty.
            if (item is VodItem) {
                val bkg = (item as VodItem).float
                if (TextUtils.isEmpty(bkg)) {
                    binding.floatName.visibility = View.GONE
                } else {
                    binding.floatName.visibility = View.VISIBLE
                    binding.floatName.text = bkg
                    // mutate gives this row its own drawable state, so setting its colour does not
                    // recolour other users of corner_tag.
                    val drawable = ResourceUtil.getDrawable(R.drawable.corner_tag)?.mutate() as GradientDrawable?
                    drawable!!.setColor(Color.parseColor((item as VodItem).floatColor))

                    binding.floatName.background = drawable
                }
            }
        }

        private fun renderItem(item: AdItem, binding: ItemCarouselViewBinding) {
            // Removes a click listener left by a recycled video or page row, so ad rows do not
            // route to that row's target.
            itemView.setOnClickListener(null)
            val data = item.feedsAdData
            if (data != null) {
                if (TextUtils.isEmpty(data.title) || "null" == data.title) {
                    binding.tv.text = null
                } else {
                    binding.tv.text = data.title
                }
                if (data is GdtTplAdData) {
                    //处理模板渲染广点通SDK
                    val view = data.nativeExpressADView
                    // An Android view can have only one parent, and adding one that is still
                    // attached elsewhere throws, so it is detached first.
                    if (view.parent != null) {
                        val parent = view.parent as ViewGroup
                        parent.removeView(view)
                    }
                    binding.container.addView(view)
                    binding.container.visibility = View.VISIBLE
                    binding.adCornerMark.visibility = View.VISIBLE
                } else if (data is GdtAdData) {
                    //处理自渲染广点通SDK
                    binding.gdtContainer.visibility = View.VISIBLE
                    val nativeADDataRef = data.nativeADDataRef
                    val width = AppUtils.getWinWidth(activity)
                    val url: String
                    // When the pattern type is 3, the first entry of imgList is used instead of
                    // imgUrl.
                    if (nativeADDataRef.adPatternType == 3) {
                        url = nativeADDataRef.imgList[0]
                    } else {
                        url = nativeADDataRef.imgUrl
                    }
                    // Height is 4/7 of the window width with integer division, for example 1080 *
                    // 4 / 7 = 617.
                    ImageChooseStrategy.setAdImageURI(binding.adIv, url, width, width * 4 / 7)
                    binding.tv.text = nativeADDataRef.desc
                    val clickableViews: MutableList<View> = mutableListOf()
                    clickableViews.add(binding.adIv)
                    // The SDK binds to gdtContainer with adIv as the only clickable view; the
                    // listener below forwards clicks and exposures to the ad data's own reporting.
                    nativeADDataRef.bindAdToView(activity, binding.gdtContainer, null, clickableViews)
                    nativeADDataRef.setNativeAdEventListener(object : NativeADEventListener {
                        override fun onADClicked() {
                            data.clickAd(binding.adIv)
                        }

                        override fun onADError(adError: AdError) {
                        }

                        override fun onADExposed() {
                            data.reportAdShown(binding.adIv)
                        }

                        override fun onADStatusChanged() {
                        }

                    })
                } else if (data is TTAdData) {
                    //处理自渲染穿山甲SDK
                    binding.adCornerMark.visibility = View.VISIBLE
                    binding.ttIv.visibility = View.VISIBLE
                    val width = AppUtils.getWinWidth(activity)
                    ImageChooseStrategy.setAdImageURI(binding.ttIv, data.image, width, width * 4 / 7)
                    binding.tv.text = data.content
                    val ttNativeAd = data.ttFeedAd
                    // adIv's parent is the interaction container and ttIv the clickable view; both
                    // click callbacks report through clickAd.
                    ttNativeAd.registerViewForInteraction(binding.ttIv.parent as ViewGroup, binding.ttIv, object :
                            TTNativeAd.AdInteractionListener {
                        override fun onAdShow(ttNativeAd: TTNativeAd) {
                            data.reportAdShown(binding.ttIv)
                        }

                        override fun onAdClicked(view: View, ttNativeAd: TTNativeAd) {
                            data.clickAd(binding.ttIv)
                        }

                        override fun onAdCreativeClick(view: View, ttNativeAd: TTNativeAd) {
                            data.clickAd(binding.ttIv)
                        }
                    })
                } else {
                    // Plain ads show their image, tag the view with a new AdItem wrapping the
                    // data, and report a show on every bind of this row.
                    binding.iv.setImageURI(data.image)
                    binding.iv.setTag(R.id.tag_second, AdItem(data))
                    data.reportAdShown(binding.iv)
                }
            } else {
                // With no ad data the text, image and tag are all cleared so nothing from a
                // recycled row remains.
                binding.tv.text = ""
                binding.iv.setImageURI("")
                binding.iv.setTag(R.id.tag_second, null)
            }
        }

        private fun renderItem(data: PageItem, binding: ItemCarouselViewBinding) {
            if (TextUtils.isEmpty(data.title) || "null" == data.title) {
                binding.tv.text = null
            } else {
                binding.tv.text = data.title
            }
            binding.iv.setImageURI(data.image)
            itemView.setTag(R.id.tag_second, data)
            binding.adCornerMark.visibility = View.GONE
            binding.gdtContainer.visibility = View.GONE
            binding.ttIv.visibility = View.GONE
            // Tapping a page row hands its url to RouterManager as a scheme.
            itemView.setOnClickListener {
                RouterManager.handleScheme(data.url)
            }
        }

    }

    /**
     * Supplies carousel rows from the list set by setData, treating a null list as empty.
     */
    inner class Adapter(var data: ArrayList<BaseItem>?) : RecyclerView.Adapter<ViewHolder>() {
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (data != null) {
                val item = data!![position]
                item?.let { holder.bindData(item) }
            }
        }

        override fun getItemCount(): Int {
            return if (data != null) data!!.size else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Inflated against the parent without attaching, so the RecyclerView attaches it and
            // bindData finds layout params already set.
            val binding: ItemCarouselViewBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                    R.layout.item_carousel_view, parent, false)
            return ViewHolder(binding)
        }
    }
}
