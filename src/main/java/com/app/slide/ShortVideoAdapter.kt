/*
 * Shows a list of short videos mixed with native feed ads in a RecyclerView. Items with a positive
 * ad_id inflate the ad layout and all others the video layout; each holder's bindData picks the
 * bind path from the class of its binding. Ad data live in feedsManager, keyed by the hash code of
 * the holder's root view, so one ad slot belongs to each view holder rather than to each list
 * position. The owner forwards its lifecycle through resume, which touches the current video ad,
 * and destroy, which delegates to feedsManager.
 */
package com.app.slide

import android.app.Activity
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.TvApplication
import com.app.ad.common.AdManager
import com.app.ad.feed.FeedsAdData
import com.app.ad.feed.FeedsAdManager
import com.app.ad.feed.GDTFeedsAd
import com.app.ad.protocol.AdBeanX
import com.app.base.BaseSimpleAdapter
import com.app.databinding.ItemNewVedioLayoutBinding
import com.app.databinding.ItemShortVedioAdLayoutBinding
import com.app.extended.context
import com.app.extended.textEmoji
import com.app.extended.toast
import com.app.integral.IntegralToastUtils
import com.app.route.RouterManager
import com.app.service.CallBack
import com.app.service.response.RspEmpty
import com.app.service.response.RspShortVideos
import com.app.topic.EventService
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil
import com.app.util.TimeUtils
import com.bumptech.glide.Glide
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import com.umeng.analytics.MobclickAgent

class ShortVideoAdapter(val mActivity: Activity, val mTag: String) : BaseSimpleAdapter<RspShortVideos.Data>(mActivity) {

    /**
     * Set only in renderGDTAd when an ad's pattern type is 2, so it holds the most recently bound
     * such ad; resume acts on this one ad alone.
     */
    private var currentVideo: NativeUnifiedADData? = null
    val TAG = "ShortVideoAdapter"
    /**
     * Shared by every holder of this adapter; holders look up, request and render ads through it
     * by their root view's hash code.
     */
    private var feedsManager = FeedsAdManager(mActivity)

    /**
     * Delegates to feedsManager.destroy(); the owner is expected to call it when the list is torn
     * down.
     */
    fun destroy() {
        feedsManager.destroy()
    }

    // Items carrying an ad id use the ad layout (type 1)
    override fun getItemViewType(position: Int): Int {
        // A null item or a null or non-positive ad_id yields 0, for example ad_id 0 gives type 0
        // and ad_id 7 gives type 1.
        val item = getItem(position)
        return if ((item?.ad_id ?: 0) > 0) {
            1
        } else {
            0
        }
    }

    /**
     * The layout chosen here fixes the binding class, and bindData relies on that class to choose
     * between bindAd and bindChannel.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortVideoAdapterViewHolder {
        val binding: ViewDataBinding
        if (viewType == 1) {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_short_vedio_ad_layout, parent, false
            )
        } else {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_new_vedio_layout, parent, false
            )
        }
        return ShortVideoAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ShortVideoAdapterViewHolder).apply {
            val item = getItem(position)
            // For a null item nothing is bound, so a recycled holder keeps whatever it showed
            // before.
            if (item != null) {
                bindData(item)
            }
        }
    }

    /**
     * Has no effect until some ad with pattern type 2 has been rendered.
     */
    fun resume() {
        currentVideo?.resume()
    }

    inner class ShortVideoAdapterViewHolder(internal val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns true when no ad is stored under this holder's key or the stored ad's
         * providerType is not 2; for providerType 2 the ad itself decides through
         * needRequestGdt(). The item parameter is not read.
         */
        private fun needRequest(item: RspShortVideos.Data): Boolean {
            val ad = feedsManager.getAd(binding.root.hashCode())
            return when {
                ad != null && ad.providerType == 2 -> ad.needRequestGdt()
                else -> true
            }
        }

        /**
         * Looks the ad up again under the root view's hash code on every call, so it draws
         * whatever ad is stored for this holder at that moment. With no stored ad it returns and
         * leaves the views as they were; only providerType 2 with a non-null gdtAd is drawn.
         * Exceptions are printed and not rethrown.
         */
        fun render(item: RspShortVideos.Data, binding: ItemShortVedioAdLayoutBinding) {
            try {
                val ad: FeedsAdData? = feedsManager.getAd(binding.root.hashCode())
                if (ad == null) {
                    return
                }
                when (ad.providerType) {
                    2 -> {
                        ad.gdtAd?.apply {
                            renderGDTAd(item, this, binding)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        private fun renderGDTAd(
            item: RspShortVideos.Data,
            ad: NativeUnifiedADData,
            binding: ItemShortVedioAdLayoutBinding
        ) {
            // Every visibility is reset here because a recycled holder may still be showing the
            // media view from an earlier ad.
            binding.apply {
                ivPlay.visibility = View.VISIBLE
                gdtMediaView.visibility = View.GONE

                tvName.text = ad.title
                tvTitle.text = ad.desc
                tvTitle.visibility = View.VISIBLE

                ivAuthorAvatar.visibility = View.VISIBLE
                ivAuthorAvatar.setImageURI(
                    Uri.parse(ad.iconUrl),
                    null
                )

                ivImg.visibility = View.VISIBLE
                ivImg.setImageURI(Uri.parse(ad.imgUrl), null)
            }
            // Only ivImg is registered as a click target for the ad.
            val clickViewList = ArrayList<View>()
            clickViewList.add(binding.ivImg)
            ad.bindAdToView(context(), binding.gdtContainer, null, clickViewList)
            // The listener only logs these ad events and changes no state.
            ad.setNativeAdEventListener(object : NativeADEventListener {
                override fun onADClicked() {
                    Log.d(TAG, "onADClicked:  clickUrl: ")
                }

                override fun onADError(adError: AdError) {
                    Log.d(TAG, "onADError error code :" + adError.errorCode + "  error msg: " + adError.errorMsg)
                }

                override fun onADExposed() {
                    Log.d(TAG, "onADExposed: ")
                }

                override fun onADStatusChanged() {
                    Log.d(TAG, "onADStatusChanged: ")
                }
            })
            // For pattern type 2 the still image, play icon and description are hidden and
            // gdtMediaView is shown and bound with the shared VideoOption; the ad is also stored
            // as currentVideo so resume can reach it.
            if (ad.getAdPatternType() == 2) {
                currentVideo = ad
                binding.ivImg.visibility = View.GONE
                binding.gdtMediaView.visibility = View.VISIBLE
                binding.ivPlay.visibility = View.GONE
                binding.tvTitle.visibility = View.GONE
                val videoOption: VideoOption = GDTFeedsAd.Companion().getVideoOption()
                ad.bindMediaView(
                    binding.gdtMediaView,
                    videoOption,
                    object : NativeADMediaListener {
                        override fun onVideoInit() {
                            Log.d(TAG, "onVideoInit: ")
                        }

                        override fun onVideoLoading() {
                            Log.d(TAG, "onVideoLoading: ")
                        }

                        override fun onVideoReady() {
                            Log.d(
                                TAG,
                                "onVideoReady: duration:" + ad.videoDuration
                            )
                        }

                        override fun onVideoLoaded(videoDuration: Int) {
                            Log.d(TAG, "onVideoLoaded: $videoDuration")
                        }

                        override fun onVideoStart() {
                            Log.d(
                                TAG,
                                "onVideoStart: duration:" + ad.videoDuration
                            )
                        }

                        override fun onVideoPause() {
                            Log.d(TAG, "onVideoPause: ")
                        }

                        override fun onVideoCompleted() {
                            Log.d(TAG, "onVideoCompleted: ")
                        }

                        override fun onVideoError(error: AdError) {
                            Log.d(TAG, "onVideoError: ")
                        }

                        override fun onVideoResume() {
                            Log.d(TAG, "onVideoResume: ")
                        }

                        override fun onVideoClicked() {
                            Log.d(TAG, "onVideoClicked")
                        }

                        override fun onVideoStop() {
                            Log.d(TAG, "onVideoStop")
                        }
                    }
                )
            }

        }

        /**
         * Sends the look_long_video_click event with an empty attribute map; called from the
         * long-video click handler in bindChannel.
         */
        fun reportEvent() {
            var map = HashMap<String, Any>()
            MobclickAgent.onEventObject(TvApplication.application, "look_long_video_click", map)
        }

        /**
         * Calls render first so a cached ad shows at once, then requests a fresh one only when
         * needRequest says so and AdManager both has a config for ad_id (0 when null) and allows
         * that page and type. On onGetAd the same render call runs again, and because render reads
         * from feedsManager by key, the new ad shows only if it is stored under this holder's key.
         */
        fun bindAd(item: RspShortVideos.Data, binding: ItemShortVedioAdLayoutBinding) {
            render(item, binding)
            if (needRequest(item)) {
                AdManager.get().getConfigBean(item.ad_id ?: 0)?.apply {
                    if (AdManager.get().shouldShowAd(page, type)) {
                        val adBean: AdBeanX.ConfigsBean.AdBean = AdManager.get().getAdBean(page, type)
                        feedsManager.requestFeed(
                            binding.root.hashCode(), adBean,
                            object : FeedsAdManager.OnAdListener<FeedsAdData> {
                                override fun onGetAd(feedsAdData: FeedsAdData) {
                                    render(item, binding)
                                }
                            }
                        )
                    }
                }
            }

        }

        /**
         * Any exception stops binding partway and is only printed, so later views may keep values
         * from a previous item.
         */
        fun bindChannel(item: RspShortVideos.Data, binding: ItemNewVedioLayoutBinding) {

            try {
                with(binding) {
                    binding.tvName.textEmoji(item?.uper_name)
                    ivAuthorAvatar.setImageURI(
                        ImageChooseStrategy.chooseUrl(
                            item.uper_avatar ?: "",
                            ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL
                        )
                    )
                    ivAuthorAvatar.visibility = View.VISIBLE

                    ivImg.setImageURI(
                        ImageChooseStrategy.chooseUrl(
                            item.thumb_x ?: "",
                            ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE
                        )
                    )
                    // ivImg is set to INVISIBLE rather than GONE, so it keeps its place in the
                    // layout while the inline player is shown.
                    ivPlay.visibility = View.GONE
                    ivImg.visibility = View.INVISIBLE
                    videoplayer.visibility = View.VISIBLE

                    // duration is taken as seconds and converted to milliseconds before
                    // formatting, for example 75 becomes 75000; a null duration formats as 0.
                    videoplayer.setDuration(TimeUtils.formatByMillis((item.duration ?: 0) * 1000))
                    videoplayer.setTimes(item.views)
                    videoplayer.mPageTag = mTag
                    // Takes the first URL of the first play_urls entry; if either list is null or
                    // empty, the player is set up with an empty URL.
                    val playUrlList = item.play_urls
                    val playUrl = playUrlList?.firstOrNull()
                    val playUrls = playUrl?.urls
                    val url = playUrls?.firstOrNull()

                    videoplayer.setUp(
                        url ?: "",
                        item.title, 0
                    )
                    Glide.with(videoplayer.context)
                        .load(item.thumb_x)
                        .into(videoplayer.posterImageView)
                    // A tap anywhere on the row routes a scheme that carries the item id; ivImg
                    // gets an empty listener of its own.
                    root.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            RouterManager.handleScheme("hjsq://little_video_play?id=" + item.id)
                        }
                    })

                    ivImg.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                        }

                    })
                    // A zero or null like count shows empty text instead of "0".
                    tvLike.text = if ((item.ups ?: 0) > 0) "${item.ups}" else ""

                    tvLike.isSelected = item.uped == true
                    tvLike.setOnClickListener {
                        // uped is captured before the request, so the response handler flips from
                        // the state at click time and not from any later state.
                        val uped = item.uped ?: false
                        EventService().upShortVideo(
                            item.id ?: 0,
                            uped,
                            object : CallBack<RspEmpty> {
                                override fun onError(throwable: Throwable) {
                                    toast(throwable.message)
                                }

                                override fun response(rsp: RspEmpty) {
                                    // On success the like flag is flipped and the count moves by
                                    // one in the matching direction, for example ups 5 with uped
                                    // true becomes ups 4 with uped false. Any reward in the
                                    // response is shown as a toast; a non-zero err_code only shows
                                    // err_msg and leaves the item unchanged.
                                    if (rsp.err_code == 0) {
                                        item.uped = !uped
                                        tvLike.isSelected = item.uped == true
                                        item.ups = (item.ups ?: 0) + if (uped) -1 else 1
                                        tvLike.text =
                                            if ((item.ups ?: 0) > 0) "${item.ups}" else ""
                                        rsp.data?.reward?.apply {
                                            IntegralToastUtils.toast(desc, amount)
                                        }
                                    } else {
                                        toast(rsp.err_msg)
                                    }
                                    com.app.util.Log.i(
                                        "slide_dev",
                                        "rsp" + rsp.err_code
                                    )
                                }
                            }
                        )
                    }
                    tvComment.text = if (item.posts == 0) "" else "${item.posts}"


                    // A video_id other than 0 shows the long-video entry and hides the avatar and
                    // name made visible above. The else branch restores them because holders are
                    // recycled.
                    if (item.video_id != 0) {
                        llPlayLong.visibility = View.VISIBLE
                        ivAuthorAvatar.visibility = View.GONE
                        tvName.visibility = View.GONE
                        // Opens the linked video with mode 1 and then reports the click event.
                        llPlayLong.setOnClickListener {
                            LinkVideoMemoryUtil.judgeVideoAndPlay(
                                mActivity,
                                item.video_id ?: 0, 1
                            )
                            reportEvent()
                        }
                    } else {
                        llPlayLong.visibility = View.GONE
                        ivAuthorAvatar.visibility = View.VISIBLE
                        tvName.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Dispatches on the binding's class, which onCreateViewHolder chose from the view type; a
         * binding of any other class is left unbound.
         */
        fun bindData(item: RspShortVideos.Data) {
            if (binding is ItemShortVedioAdLayoutBinding) {
                bindAd(item, binding)
            } else if (binding is ItemNewVedioLayoutBinding) {
                bindChannel(item, binding)
            }
        }
    }
}
