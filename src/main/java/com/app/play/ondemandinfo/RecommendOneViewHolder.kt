/*
 * Binds one grid cell of a recommendation list, showing either a video entry or a feeds ad in an
 * ItemLittleVideoLayoutBinding. init records the adapter position and decides whether to request a
 * fresh ad from FeedsAdManager for it. It then hands the chosen item to renderView, which
 * dispatches by item type to video rendering or to renderGDT or renderTT. The layout holds views
 * for all these cases, so the render branches set the visibility of the ad and video views
 * explicitly to clear the previous item's state. Whether a position gets a new ad depends on the
 * AdPosition entries in mPosRefresh.
 */
package com.app.play.ondemandinfo

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.BaseItemHolder
import com.app.ItemAdapter
import com.app.ad.AdPosition
import com.app.ad.FeedsAdManager
import com.app.ad.bean.feedsbean.FeedsAdData
import com.app.ad.bean.feedsbean.GdtAdData
import com.app.ad.bean.feedsbean.TTAdData
import com.app.data.entity.AdItem
import com.app.data.entity.BaseItem
import com.app.data.entity.LittleVideoItem
import com.app.data.entity.SongListItem
import com.app.data.entity.VideoItem
import com.app.databinding.ItemLittleVideoLayoutBinding
import com.app.extended.context
import com.app.route.RouterManager
import com.app.util.AppUtils
import com.app.util.ImageChooseStrategy
import com.app.util.Log
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.comm.util.AdError
import java.util.ArrayList

class RecommendOneViewHolder(
        private val mFeedsAdManager: FeedsAdManager?,
        private val mHashCode: Int) : BaseItemHolder<RecommendOneBean>() {

    private val TAG = RecommendOneViewHolder::class.java.simpleName

    /**
     * Overwritten from helper.layoutPosition on every init; -1 before the first bind.
     */
    var mRefreshPosition = -1 // 记录当前绑定的位置
    /**
     * init treats a position as new when neither its slot-0 nor slot-1 entry is listed here. It
     * removes the slot-0 entry it consumes after requesting an ad.
     */
    val mPosRefresh = ArrayList<AdPosition>()
    /**
     * Reused probes whose position init overwrites before the contains checks; the two differ only
     * in their second argument, 0 and 1.
     */
    private val mAdPosition0 = AdPosition(-1, 0)
    private val mAdPosition1 = AdPosition(-1, 1)

    private fun renderGDT(binding: ItemLittleVideoLayoutBinding, data: FeedsAdData?, context: Context) {
        data?.let {
            data as GdtAdData
            // Non-null asserted: a GdtAdData without nativeADDataRef throws here.
            val nativeADDataRef = data.nativeADDataRef!!
            val gdtAdImage = binding.gdtAdImage
            val gdtTitle = binding.gdtTitle
            gdtTitle.text = nativeADDataRef.desc

            binding.adCornerMark.visibility = View.VISIBLE
            binding.gdtAdContainer.visibility = View.VISIBLE
            binding.ttAdImage.visibility = View.GONE
            // INVISIBLE, not GONE, so the video image still holds its place in the layout under
            // the ad.
            binding.image.visibility = View.INVISIBLE
            binding.layoutIntro.visibility = View.GONE

            val width = AppUtils.getWinWidth(context) / 2
            // Pattern type 3 takes the first imgList entry; every other type uses imgUrl.
            val url = if (nativeADDataRef.adPatternType == 3) {
                nativeADDataRef.imgList[0] as String
            } else {
                nativeADDataRef.imgUrl
            }
            // Width is half the window and height 9/16 of that, using integer division: a 1080 px
            // window gives 540 by 303.
            ImageChooseStrategy.setAdImageURI(gdtAdImage, url, width, width * 9 / 16)

            val clickList: MutableList<View> = ArrayList()
            clickList.add(binding.gdtClickView)
            // Only gdtClickView is registered for clicks; exposure and clicks are reported back to
            // data through the listener below.
            nativeADDataRef.bindAdToView(context, binding.gdtAdContainer, null, clickList)
            nativeADDataRef.setNativeAdEventListener(object : NativeADEventListener {
                override fun onADExposed() {
                    data.reportAdShown(binding.gdtClickView)
                    Log.i(TAG, "gdtAd onADExposed")
                }

                override fun onADStatusChanged() {}
                override fun onADError(error: AdError) {
                    Log.e(TAG, "gdtAd onADError code :" + error.errorCode + ", msg: " + error.errorMsg)
                }

                override fun onADClicked() {
                    data.clickAd(binding.gdtClickView)
                    Log.i(TAG, "gdtAd onADClicked")
                }
            })
        }
    }

    private fun renderTT(binding: ItemLittleVideoLayoutBinding, data: FeedsAdData?, context: Context) {
        data?.let {
            val ttAdData = data as TTAdData
            val ttFeedAd = ttAdData.ttFeedAd

            val width = AppUtils.getWinWidth(context) / 2
            // Assumes the ad has at least one image and shows only the first.
            ImageChooseStrategy.setAdImageURI(binding.ttAdImage, ttFeedAd.imageList[0].imageUrl, width, width * 9 / 16)
            binding.textName.text = ttFeedAd.description

            binding.adCornerMark.visibility = View.VISIBLE
            binding.gdtAdContainer.visibility = View.GONE
            binding.ttAdImage.visibility = View.VISIBLE
            binding.image.visibility = View.INVISIBLE
            binding.layoutIntro.visibility = View.VISIBLE

            val mClickViewList: MutableList<View> = ArrayList()
            mClickViewList.add(binding.rootView)
            val mCreativeViewList: MutableList<View> = ArrayList()
            // The root is passed both as the container and as the only click view; the creative
            // view list is empty.
            ttFeedAd.registerViewForInteraction((binding.root as ViewGroup), mClickViewList, mCreativeViewList, object : TTNativeAd.AdInteractionListener {
                override fun onAdClicked(view: View, ad: TTNativeAd?) {
                    // Clicks and shows are reported only when the SDK passes a non-null ad.
                    ad?.let {
                        ttAdData.clickAd(binding.root)
                        Log.i(TAG, "TTAd onAdClicked")
                    }
                }

                override fun onAdCreativeClick(view: View, ad: TTNativeAd?) {
                    ad?.let {
                        ttAdData.clickAd(view)
                        Log.i(TAG, "TTAd onAdCreativeClick")
                    }
                }

                override fun onAdShow(ad: TTNativeAd?) {
                    ad?.let {
                        ttAdData.reportAdShown(binding.root)
                        Log.i(TAG, "TTAd onAdShow")
                    }
                }
            })
        }
    }

    private fun renderView(binding: ItemLittleVideoLayoutBinding, item: BaseItem) {
        if (item is VideoItem) {
            binding.adCornerMark.visibility = View.GONE
            binding.gdtAdContainer.visibility = View.GONE
            binding.ttAdImage.visibility = View.GONE

            binding.textName.text = item.showName
            binding.image.visibility = View.VISIBLE
            binding.layoutIntro.visibility = View.VISIBLE
            binding.image.setImageURI(Uri.parse(ImageChooseStrategy.chooseUrl(item, ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW)))
            binding.root.setOnClickListener {
                // Routes by subtype: little videos and song lists open different schemes carrying
                // showId. A click on any other VideoItem does nothing.
                if (item is LittleVideoItem) {
                    //小视频
                    RouterManager.handleScheme("hjsq://little_video_play?id=${(item as VideoItem).showId}")
                } else if (item is SongListItem) {
                    //歌单
                    RouterManager.handleScheme("hjsq://music_list?id=${(item as VideoItem).showId}")
                }
            }
        } else if (item is AdItem) {
            // Drops a click listener left from an earlier video bind; ad clicks go through the ad
            // SDK registration instead.
            binding.root.setOnClickListener(null)
            val feedsAdData = item.getFeedsAdData()
            if (feedsAdData != null) {
                if (feedsAdData is GdtAdData) {
                    renderGDT(binding, feedsAdData, context())
                } else if (feedsAdData is TTAdData) {
                    renderTT(binding, feedsAdData, context())
                }
            } else {
                // Without ad data the cell falls back to the video layout with an empty title and
                // an empty image.
                binding.adCornerMark.visibility = View.GONE
                binding.gdtAdContainer.visibility = View.GONE
                binding.ttAdImage.visibility = View.GONE

                binding.textName.text = ""
                binding.image.visibility = View.VISIBLE
                binding.layoutIntro.visibility = View.VISIBLE
                binding.image.setImageURI(Uri.EMPTY)
            }
        }
    }

    override fun init(t: RecommendOneBean, helper: ItemAdapter, context: Context) {
        val binding = DataBindingUtil.bind<ItemLittleVideoLayoutBinding>(helper.itemView)
        // If itemView has no binding, nothing is drawn and the recorded position is left
        // unchanged.
        if (binding == null) return

        mRefreshPosition = helper.layoutPosition
        mAdPosition0.position = mRefreshPosition
        mAdPosition1.position = mRefreshPosition
        // Example: at position 4, if mPosRefresh holds neither the slot-0 nor the slot-1 entry for
        // 4, the cell counts as new and an ad is requested.
        val isNew = !mPosRefresh.contains(mAdPosition0)
                && !mPosRefresh.contains(mAdPosition1)
        val item = t.getItem()
        val adPos: AdPosition = AdPosition(mRefreshPosition, 0)
        if (item is AdItem) {
            val adId = item.mAdId
            // An ad is requested for a new position or one listed for refresh. Otherwise the item
            // is drawn with the ad data it already carries.
            if (isNew || mPosRefresh.contains(adPos)) {
                var ad = mFeedsAdManager?.getAd(adPos, mHashCode, adId, item.getImage())
                mPosRefresh.remove(adPos)
                // When there is no manager or it returns null, the original item is rendered
                // instead.
                renderView(binding, if (ad != null) AdItem(ad) else item)
            } else {
                renderView(binding, item)
            }
        } else {
            // A non-ad item at this position tells the manager to drop its slot-0 ad position.
            mFeedsAdManager?.removeAdPos(adPos)
            renderView(binding, item)
        }
    }
}
