/*
 * Binds a RecommendBean row of two items, each either a video or a feed ad. init walks the bean's
 * list and swaps AdItem placeholders for ad data from FeedsAdManager. Each ad is keyed by an
 * AdPosition of adapter position and list index. renderView then binds indices 0 and 1 through
 * bindItem. Videos get image, text and an EventBus click, while ads go to renderGDT or renderTT by
 * data type. mPosRefresh decides which positions may fetch again.
 */
package com.app.play.ondemandinfo

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.app.BaseItemHolder
import com.app.ItemAdapter
import com.app.R
import com.app.ad.AdPosition
import com.app.ad.FeedsAdManager
import com.app.ad.bean.feedsbean.FeedsAdData
import com.app.ad.bean.feedsbean.GdtAdData
import com.app.ad.bean.feedsbean.TTAdData
import com.app.data.entity.AdItem
import com.app.data.entity.BaseItem
import com.app.data.entity.ChannelVod
import com.app.data.entity.VideoItem
import com.app.data.entity.VodItem
import com.app.event.EventMessage
import com.app.extended.context
import com.app.util.AppUtils
import com.app.util.ImageChooseStrategy
import com.bytedance.sdk.openadsdk.TTImage
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.facebook.drawee.view.SimpleDraweeView
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError

import org.greenrobot.eventbus.EventBus

/**
 * When mFeedsAdManager is null, no ad is fetched and no ad position is removed, so AdItem
 * placeholders stay unfilled; mHashCode is passed through to getAd.
 */
class RecommendViewHolder(private val mFeedsAdManager: FeedsAdManager?, private val mHashCode: Int) :
    BaseItemHolder<RecommendBean>() {
    val TAG: String = "RecommendViewHolder"
    // 刷新广告
    var mRefreshPosition: Int = -1
    /**
     * A matching entry here forces an ad re-fetch at that position during init, and the entry is
     * removed once fetched.
     */
    val mPosRefresh = ArrayList<AdPosition>()
    /**
     * These two keys are only used for contains checks in init, after their position is set to the
     * current row.
     */
    private val mAdPosition0: AdPosition = AdPosition(-1, 0)
    private val mAdPosition1: AdPosition = AdPosition(-1, 1)

    /**
     * A null view does nothing, and an item that is neither VideoItem nor AdItem leaves the view
     * untouched.
     */
    private fun bindItem(view: View?, item: BaseItem?) {
        view?.apply {
            when (item) {
                is VideoItem -> {
                    // These hide ad-only views that a previous ad bind may have shown on this same
                    // view.
                    findViewById<View>(R.id.ad_corner_mark).visibility = View.GONE
                    findViewById<View>(R.id.gdt_container).visibility = View.GONE
                    findViewById<SimpleDraweeView>(R.id.tt_ad_image).visibility = View.GONE

                    findViewById<SimpleDraweeView>(R.id.image).setImageURI(
                        ImageChooseStrategy.chooseUrl(
                            item,
                            ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW
                        )
                    )
                    findViewById<TextView>(R.id.item_tvx).text = item.videoName
                    findViewById<TextView>(R.id.tv_score).text = (item as VodItem).score
                    findViewById<TextView>(R.id.tv_episode).text = item.intro

                    // A click posts two events carrying the same ChannelVod, and only the first
                    // one is tagged.
                    setOnClickListener {
                        val channelVod = ChannelVod(item)
                        EventBus.getDefault().post(EventMessage(5242883, channelVod).apply {
                            mTag =  "为你推荐"
                        })
                        EventBus.getDefault().post(EventMessage(393271, channelVod))
                    }
                }
                is AdItem -> {
                    // Null ad data or an unrecognised FeedsAdData type leaves the view as it was.
                    val ad = item.feedsAdData
                    if (ad != null) {
                        if (ad is GdtAdData) {
                            renderGDT(this, ad, context())
                        } else if (ad is TTAdData) {
                            renderTT(this, ad, context())
                        }
                    }

                }
            }
        }
    }

    private fun renderGDT(itemView: View, data: FeedsAdData?, context: Context) {
        if (data == null) {
            return
        }
        val gdt = data as GdtAdData
        val nativeAdUnifiedData = gdt.nativeADDataRef
        val image: SimpleDraweeView = itemView.findViewById(R.id.gdt_ad_image)
        itemView.findViewById<TextView>(R.id.item_tvx).text = nativeAdUnifiedData.desc
        itemView.findViewById<View>(R.id.ad_corner_mark).visibility = View.VISIBLE
        itemView.findViewById<View>(R.id.gdt_container).visibility = View.VISIBLE
        // Clears any video click listener, so taps on the ad are handled only by the SDK's
        // clickable views.
        itemView.setOnClickListener(null)
        itemView.findViewById<SimpleDraweeView>(R.id.tt_ad_image).visibility = View.GONE

        // The image is sized to half the window width at a 7:4 ratio; with a 1080 px window this
        // gives 540 wide and 540*4/7 = 308 high, using integer division.
        val width = AppUtils.getWinWidth(context) / 2
        // When adPatternType is 3, the first entry of imgList is used instead of imgUrl.
        val url: String? = if (nativeAdUnifiedData.adPatternType == 3) {
            nativeAdUnifiedData.imgList[0] as String
        } else {
            nativeAdUnifiedData.imgUrl
        }
        ImageChooseStrategy.setAdImageURI(image, url, width, width * 4 / 7)

        val clickableViews: MutableList<View> = mutableListOf()
        clickableViews.add(image)

        // Only the image is registered as clickable, inside gdt_container.
        nativeAdUnifiedData.bindAdToView(
            context,
            itemView.findViewById<NativeAdContainer>(R.id.gdt_container),
            null,
            clickableViews
        )
        // Exposure and click callbacks forward to the GdtAdData reporting methods, while errors
        // and status changes are only logged.
        nativeAdUnifiedData.setNativeAdEventListener(object : NativeADEventListener {
            override fun onADExposed() {
                gdt.reportAdShown(itemView)
            }

            override fun onADClicked() {
                gdt.clickAd(itemView)
            }

            override fun onADError(error: AdError) {
                Log.d(
                    TAG,
                    "错误回调 error code :${error.errorCode}  error msg: ${error.errorMsg}"
                )
            }

            override fun onADStatusChanged() {
                Log.d(TAG, "广告状态变化")
            }
        })
    }

    private fun renderTT(itemView: View, data: FeedsAdData?, context: Context) {
        if (data == null) return
        val tt = data as TTAdData
        val item = tt.ttFeedAd
        val width = AppUtils.getWinWidth(context) / 2
        // Only the first image of the feed ad is shown, at the same half-width size as the GDT
        // path.
        val image = item.imageList[0] as TTImage
        ImageChooseStrategy.setAdImageURI(
            itemView.findViewById<SimpleDraweeView>(R.id.tt_ad_image),
            image.imageUrl, width, width * 4 / 7
        )

        itemView.findViewById<TextView>(R.id.item_tvx).text = item.description
        itemView.findViewById<View>(R.id.ad_corner_mark).visibility = View.VISIBLE
        itemView.findViewById<View>(R.id.gdt_container).visibility = View.GONE
        itemView.findViewById<SimpleDraweeView>(R.id.tt_ad_image).visibility = View.VISIBLE

        // The whole row is the click view, and the creative-view list is left empty.
        val clickViews = mutableListOf<View>()
        clickViews.add(itemView)
        val creativeViews = mutableListOf<View>()
        item.registerViewForInteraction(
            itemView as ViewGroup,
            clickViews,
            creativeViews,
            object : TTNativeAd.AdInteractionListener {
                override fun onAdClicked(view: View, ad: TTNativeAd?) {
                    if (ad != null) {
                        Log.i(TAG, "广告" + ad.title + "被点击")
                        tt.clickAd(itemView)
                    }
                }

                // Unlike onAdClicked, the creative click reports the view that was clicked rather
                // than itemView.
                override fun onAdCreativeClick(view: View, ad: TTNativeAd?) {
                    if (ad != null) {
                        Log.i(TAG, "广告" + ad.title + "被创意按钮被点击")
                        tt.clickAd(view)
                    }
                }

                override fun onAdShow(ad: TTNativeAd?) {
                    if (ad != null) {
                        Log.i(TAG, "广告" + ad.title + "展示")
                        tt.reportAdShown(itemView)
                    }
                }
            })
    }

    /**
     * The list must hold at least two items; any items beyond the second are not rendered.
     */
    private fun renderView(helper: ItemAdapter, list: ArrayList<BaseItem>) {
        bindItem(helper.getView<View>(R.id.recommend_layout_1), list[0])
        bindItem(helper.getView<View>(R.id.recommend_layout_2), list[1])
    }

    override fun init(bean: RecommendBean, helper: ItemAdapter, context: Context) {
        // The adapter position becomes the row part of every AdPosition built below.
        mRefreshPosition = helper.layoutPosition
        val recommendsIt = bean.baseItems.listIterator()

        mAdPosition0.setPosition(mRefreshPosition)
        mAdPosition1.setPosition(mRefreshPosition)
        // This is true when neither slot of this row is flagged; then every AdItem fetches.
        // Example: if mPosRefresh holds only index 1 at this row, index 0 skips the fetch and
        // index 1 fetches and is unflagged.
        val havRecycle = !mPosRefresh.contains(mAdPosition0) && !mPosRefresh.contains(mAdPosition1)

        while (recommendsIt.hasNext()) {

            val next = recommendsIt.next()
            // indexOf returns the first equal element, so a duplicate item gets the index of its
            // first occurrence.
            val index = bean.baseItems.indexOf(next)
            val adPosition = AdPosition(mRefreshPosition, index)

            var adData: FeedsAdData? = null

            if (next is AdItem) {
                val adId = next.mAdId
                if (havRecycle || mPosRefresh.contains(adPosition)) {
                    // getAd may return null, in which case the original AdItem placeholder stays
                    // in the list.
                    adData = mFeedsAdManager?.getAd(adPosition, mHashCode, adId, next.image)
                    mPosRefresh.remove(adPosition)
                }

            } else {
                // 非广告条目，移除该广告位
                mFeedsAdManager?.removeAdPos(adPosition)
            }

            // Removing and adding through the iterator puts the new AdItem at the same index, and
            // iteration continues after it without a concurrent-modification error.
            if (index != -1 && adData != null) {
                recommendsIt.remove()
                recommendsIt.add(AdItem(adData))
            }
        }

        // Renders the list after these in-place replacements, so fetched ads show in place of
        // their placeholders.
        renderView(helper, bean.baseItems)
    }
}
