/*
 * Binds one channel grid cell, held in a ChannelChildItemBinding, to either a content item or a
 * feed ad. bindChannel stores the item and the binding, then renderView resets the shared overlay
 * views and picks a path by item type. Content items get a title, intro, image and a click that
 * goes through onItemClick. Ad items are drawn from an ad already held by their FeedsAdManager, or
 * one is requested and drawn when it arrives; two ad providers are handled, each in its own
 * container with impression and click reporting. setContentData is a separate entry point that
 * draws an ad bean directly and reports through that bean.
 */
package com.app.base.viewmodel

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.R
import com.app.ad.bean.feedsbean.GdtAdData
import com.app.ad.bean.feedsbean.TTAdData
import com.app.ad.common.AdManager
import com.app.ad.feed.FeedsAdData
import com.app.ad.feed.FeedsAdManager
import com.app.ad.feed.GDTFeedsAd
import com.app.data.entity.AdItem
import com.app.data.entity.BaseItem
import com.app.data.entity.EpisodeItem
import com.app.data.entity.PageItem
import com.app.data.entity.VideoItem
import com.app.data.entity.VodItem
import com.app.data.entity.WebItem
import com.app.databinding.ChannelChildItemBinding
import com.app.extended.context
import com.app.route.RouterManager
import com.app.util.AppUtils
import com.app.util.DimensionUtils
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil
import com.app.util.Log
import com.app.util.ResourceUtil
import com.app.util.ToastUtils
import com.app.webview.WebViewActivity
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTImage
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError

/**
 * Holds per-cell state (binding, bound item, column count) across calls, so one instance can be
 * rebound to different items over time.
 */
class ChannelItemViewModel(var mActivity: Activity) {
    /**
     * Set only by bindChannel. Every render method, setContentData and setRecommendType read it,
     * so calling any of them first throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ChannelChildItemBinding

    /**
     * Grid column count set by the caller. It picks the card aspect ratio in renderView and the
     * image size type for content items, and only when it is 1 are video ads played inline.
     */
    var column = 1

    /**
     * The item last passed to bindChannel. The ad-arrival callback compares against it, and
     * onItemClick and setRecommendType read it instead of their own arguments.
     */
    private var mChannel: BaseItem? = null

    /**
     * Assigned only in setContentData. renderGDTAd stores its video ad on the FeedsAdManager
     * instead.
     */
    private var mCurrentVideo: NativeUnifiedADData? = null


    /**
     * Must run before anything else on this object, because it is the only place the binding is
     * assigned. Calling it again replaces both the binding and the item, then redraws.
     */
    fun bindChannel(data: BaseItem?, binding: ChannelChildItemBinding) {
        mBinding = binding
        mChannel = data
        renderView(data)
    }

    /**
     * Destroys only the video ad stored by setContentData. The field keeps its reference
     * afterwards, so a second call passes the same object to destroy again.
     */
    fun destroyNativeVideoAd() {
        Log.i(TAG, "destroyNativeVideoAd")
        mCurrentVideo?.destroy()
    }

    companion object {
        var TAG = "ChannelItemViewModel1"
            private set
    }

    /**
     * Draws whatever ad the manager currently holds for this id; a null manager or a null ad
     * leaves the cell blank. Because apply is inline, the bare return exits renderAd itself. Any
     * exception from either render path is printed and then dropped, so a half-drawn ad can remain
     * on screen.
     */
    private fun renderAd(feedsManager: FeedsAdManager?, tabId: Int) {
        feedsManager?.apply {
            try {
                val adData = getAd(tabId) ?: return
                val providerType = adData.providerType
                // 6: TT feed ad, 2: GDT feed ad
                if (providerType == 6) {
                    renderTTAd(adData.getTTAd() ?: return, tabId)
                } else if (providerType == 2) {
                    // this@apply passes the manager along so renderGDTAd can store a video ad on
                    // it.
                    renderGDTAd(adData.getGDTAd(), tabId, this@apply)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * First blanks the text, image and score, and hides the info background, so the previous
     * item's content does not show while an ad is missing or still loading.
     */
    private fun renderItemView(data: AdItem) {
        mBinding.textName.text = ""
        mBinding.image.setImageURI(Uri.parse(""))
        mBinding.tvScore.text = ""
        mBinding.infoBg.visibility = View.GONE

        // The root tag works as an "ad drawn" marker: it is null here, and both ad render methods
        // set it to their ad object.
        mBinding.root.tag = null
        renderAd(data.feedsAdManager, data.mAdId)

        // A null manager makes this comparison false, so no request is made. A request is sent
        // only when the manager asks for one, a config exists for the id, and AdManager allows the
        // ad for that page and type.
        if (data.feedsAdManager?.needRequest(data.mAdId) == true) {
            val configBean = AdManager.get().getConfigBean(data.mAdId)
            if (configBean != null && AdManager.get()
                    .shouldShowAd(configBean.page, configBean.type)
            ) {
                val bean = AdManager.get().getAdBean(configBean.page, configBean.type)
                data.feedsAdManager?.requestFeed(data.mAdId, bean,
                    object : FeedsAdManager.OnAdListener<FeedsAdData> {
                        override fun onGetAd(ad: FeedsAdData) {
                            // The ad is drawn late only if nothing was drawn in the meantime (tag
                            // still null) and the cell is still bound to this same item, checked
                            // by identity. If the cell was rebound to another item while waiting,
                            // the arriving ad is not drawn here.
                            if (mBinding.root.tag == null && mChannel === data) {
                                renderAd(data.feedsAdManager, data.mAdId)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Hides every overlay that only some item types show, so nothing from an earlier item bound to
     * the same binding stays visible. The branches below turn back on only what they need.
     */
    private fun renderView(baseItem: BaseItem?) {
        mBinding.ttIv.visibility = View.GONE
        mBinding.ttVideoContainer.visibility = View.GONE
        mBinding.gdtContainer.visibility = View.GONE
        mBinding.textIntro.visibility = View.GONE
        mBinding.adCornerMark.visibility = View.GONE
        mBinding.floatName.visibility = View.GONE
        mBinding.tvxRecomm.visibility = View.GONE

        // Only the VideoItem and PageItem paths set a listener again, so ads and other item types
        // are not clickable through this view.
        mBinding.childItem.setOnClickListener(null)

        val params = mBinding.cardView.layoutParams as ConstraintLayout.LayoutParams
        // dimensionRatio is width:height. Columns 1 and 2 give a wide 7:4 card, and any other
        // value, such as 3, gives a tall 5:7 card.
        params.dimensionRatio = if (column == 1 || column == 2) "7:4" else "5:7"
        mBinding.cardView.layoutParams = params

        // Each smart cast picks the matching renderItemView overload, and the first type that
        // matches wins. Any other non-null item goes to renderItemBaseView, whose body is empty,
        // and a null item leaves the cell with only the resets above.
        if (baseItem is AdItem) {
            renderItemView(baseItem)
        } else if (baseItem is VideoItem) {
            renderItemView(baseItem)
        } else if (baseItem is PageItem) {
            renderItemView(baseItem)
        } else {
            baseItem?.apply {
                renderItemBaseView(this)
            }
        }
    }

    private fun renderItemBaseView(baseItem: BaseItem) {
    }

    /**
     * Draws one ad of the GDT native type into gdtContainer and reports exposure and click through
     * AdManager with the tab id. The last argument of reportAdEvent is 2 here and 6 in renderTTAd,
     * the same numbers renderAd uses to tell the two providers apart.
     */
    fun renderGDTAd(
        nativeUnifiedADData: NativeUnifiedADData?,
        tabId: Int,
        feedsManager: FeedsAdManager
    ) {
        if (nativeUnifiedADData == null) {
            return
        }
        mBinding.root.tag = nativeUnifiedADData
        val adClickViews: MutableList<View> = ArrayList()
        // Width of one of two cards across the window: window width minus page padding on both
        // sides and an 8dp gap, halved. Example: 1080px window, 30px padding, 24px gap gives (1080
        // - 60 - 24) / 2 = 498.
        val contentWidth: Int =
            (AppUtils.getWinWidth(mActivity) - ResourceUtil.getDimensionPixelSize(R.dimen.page_padding2) * 2 - DimensionUtils.dip2px(
                8f
            )) / 2
        // Height is 4/7 of the width, matching the 7:4 card ratio. In integer math 498 * 4 / 7 =
        // 284.
        val contentHeight = contentWidth * 4 / 7
        val adIv = mBinding.adIv
        adIv.visibility = View.VISIBLE
        mBinding.textName.text = nativeUnifiedADData.desc
        mBinding.gdtMediaView.visibility = View.GONE

        // For pattern type 3 the first entry of imgList is used in place of imgUrl. When reached
        // through renderAd, an exception from an empty list ends in renderAd's catch.
        val url =
            if (nativeUnifiedADData.adPatternType == 3) nativeUnifiedADData.imgList[0] as String else nativeUnifiedADData.imgUrl
        ImageChooseStrategy.setAdImageURI(adIv, url, contentWidth, contentHeight)

        mBinding.gdtContainer.visibility = View.VISIBLE
        adClickViews.add(adIv)
        // Only adIv is registered as clickable, inside gdtContainer. The events for that
        // registration arrive through the listener set just below.
        nativeUnifiedADData.bindAdToView(
            context(),
            mBinding.gdtContainer,
            null,
            adClickViews
        )
        nativeUnifiedADData.setNativeAdEventListener(object : NativeADEventListener {
            override fun onADExposed() {
                Log.i(TAG, "onADExposed " + adIv.hashCode())
                AdManager.get().reportAdEvent(tabId, 2, 2)
            }

            override fun onADStatusChanged() {
            }

            override fun onADError(error: AdError?) {
            }

            override fun onADClicked() {
                Log.i(TAG, "onADClicked " + adIv.hashCode())

                AdManager.get().reportAdEvent(tabId, 3, 2)
            }

        })

        // Inline video is used only in the single-column layout with pattern type 2. The static
        // image is then hidden and the media view shown in its place.
        if (column == 1 && nativeUnifiedADData.adPatternType == 2) {
            Log.i(TAG, "GDT NATIVE VIDEO")
            // Stored on the manager, not on this object's mCurrentVideo, so destroyNativeVideoAd
            // does not reach this ad.
            feedsManager.mCurrentVideo = nativeUnifiedADData
            adIv.visibility = View.GONE
            mBinding.gdtMediaView.visibility = View.VISIBLE
            val videoOption = GDTFeedsAd.Companion().getVideoOption()
            nativeUnifiedADData.bindMediaView(mBinding.gdtMediaView,
                videoOption,
                object : NativeADMediaListener {

                    override fun onVideoInit() {
                        Log.i(TAG, "onVideoInit")
                    }

                    override fun onVideoReady() {
                        Log.i(TAG, "onVideoReady")
                    }

                    override fun onVideoLoading() {
                        Log.i(TAG, "onVideoLoading")
                    }

                    override fun onVideoLoaded(duration: Int) {
                        Log.i(TAG, "onVideoLoaded")
                    }

                    override fun onVideoStart() {
                        Log.i(TAG, "onVideoStart")
                    }

                    override fun onVideoResume() {
                        Log.i(TAG, "onVideoResume")
                    }

                    override fun onVideoPause() {
                        Log.i(TAG, "onVideoPause")
                    }

                    override fun onVideoCompleted() {
                        Log.i(TAG, "onVideoCompleted")
                    }

                    override fun onVideoError(error: AdError?) {
                        Log.i(TAG, "onVideoError ${error?.errorMsg}")
                    }

                    override fun onVideoStop() {
                        Log.i(TAG, "onVideoStop")
                    }

                    override fun onVideoClicked() {
                        Log.i(TAG, "onVideoClicked")
                        AdManager.get().reportAdEvent(tabId, 3, 2)

                    }

                })
        }

    }

    /**
     * Draws a TT feed ad as an image, or as its own video view in the single-column layout.
     * Impressions and clicks are reported through AdManager with the tab id.
     */
    fun renderTTAd(ad: TTFeedAd?, tabId: Int) {
        if (ad == null) {
            return
        }
        // Marks the cell as holding a drawn ad, which stops renderItemView's late callback from
        // drawing over it.
        mBinding.root.tag = ad
        val adImgWidth =
            (AppUtils.getWinWidth(mActivity) - ResourceUtil.getDimensionPixelSize(R.dimen.page_padding2) * 2 - DimensionUtils.dip2px(
                8f
            )) / 2
        val adImgHeight = adImgWidth * 4 / 7

        mBinding.textName.text = ad.description
        mBinding.adCornerMark.visibility = View.VISIBLE
        mBinding.ttIv.visibility = View.VISIBLE
        mBinding.ttVideoContainer.visibility = View.GONE

        // Only the first image is used. When reached through renderAd, an empty list's exception
        // ends in renderAd's catch.
        val image = ad.imageList[0] as TTImage
        if (image.imageUrl != null) {
            ImageChooseStrategy.setAdImageURI(
                mBinding.ttIv,
                image.imageUrl,
                adImgWidth,
                adImgHeight
            )
        }

        // image mode 5 is a video ad
        if (column == 1 && ad.imageMode == 5) {
            Log.i(TAG, "TT MODE VIDEO")
            mBinding.ttIv.visibility = View.GONE
            mBinding.ttVideoContainer.visibility = View.VISIBLE

            // Removes any earlier ad's view from the reused container before this ad's view is
            // added.
            mBinding.ttVideoContainer.removeAllViews()
            // The view is added only if it has no parent, since ViewGroup.addView throws
            // IllegalStateException for a child that already has one.
            ad.adView?.let {
                if (it.parent == null) {
                    mBinding.ttVideoContainer.addView(it)
                }
            }
        }

        val clickViews = mutableListOf<View>()
        clickViews.add(mBinding.ttIv)
        clickViews.add(mBinding.ttVideoContainer)

        val creativeViews = mutableListOf<View>()
        // childItem is the container for interaction. Clicks on the image or the video container
        // are reported, and the normal and creative click callbacks both report the same click
        // event.
        ad.registerViewForInteraction(mBinding.childItem, clickViews, creativeViews, object : TTNativeAd.AdInteractionListener {
            override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                AdManager.get().reportAdEvent(tabId, 3, 6)
            }

            override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
                AdManager.get().reportAdEvent(tabId, 3, 6)
            }

            override fun onAdShow(ad: TTNativeAd?) {
                AdManager.get().reportAdEvent(tabId, 2, 6)
            }

        })

    }

    /**
     * Draws an ad from a FeedsAdData bean rather than from a manager, using the same size math as
     * the other ad paths. Impressions and clicks go to the bean's reportAdShown and clickAd
     * instead of AdManager. It sets neither the root tag nor the title text.
     */
    fun setContentData(feedsAdData: com.app.ad.bean.feedsbean.FeedsAdData) {
        val contentWidth: Int =
            (AppUtils.getWinWidth(mActivity) - ResourceUtil.getDimensionPixelSize(R.dimen.page_padding2) * 2 - DimensionUtils.dip2px(
                8f
            )) / 2
        val contentHeight = contentWidth * 4 / 7
        if (feedsAdData is GdtAdData) {
            val gdtFeedAd = feedsAdData.nativeADDataRef
            val adClickViews: MutableList<View> = ArrayList()
            val adIv = mBinding.adIv
            adIv.visibility = View.VISIBLE
            mBinding.gdtMediaView.visibility = View.GONE

            val url =
                if (gdtFeedAd.adPatternType == 3) gdtFeedAd.imgList[0] as String else gdtFeedAd.imgUrl
            ImageChooseStrategy.setAdImageURI(adIv, url, contentWidth, contentHeight)

            mBinding.gdtContainer.visibility = View.VISIBLE
            adClickViews.add(adIv)
            gdtFeedAd.bindAdToView(
                context(),
                mBinding.gdtContainer,
                null,
                adClickViews
            )
            gdtFeedAd.setNativeAdEventListener(object : NativeADEventListener {
                override fun onADExposed() {
                    Log.i(TAG, "onADExposed " + adIv.hashCode())
                    feedsAdData.reportAdShown(adIv)
                }

                override fun onADStatusChanged() {
                }

                override fun onADError(error: AdError?) {
                }

                override fun onADClicked() {
                    Log.i(TAG, "onADClicked " + adIv.hashCode())

                    feedsAdData.clickAd(adIv)
                }

            })

            if (column == 1 && gdtFeedAd.adPatternType == 2) {
                Log.i(TAG, "GDT NATIVE VIDEO")
                // The only place mCurrentVideo is assigned, which makes this ad the one
                // destroyNativeVideoAd releases.
                mCurrentVideo = gdtFeedAd
                adIv.visibility = View.GONE
                mBinding.gdtMediaView.visibility = View.VISIBLE
                val videoOption = GDTFeedsAd.Companion().getVideoOption()
                gdtFeedAd.bindMediaView(mBinding.gdtMediaView,
                    videoOption,
                    object : NativeADMediaListener {

                        override fun onVideoInit() {
                            Log.i(TAG, "onVideoInit")
                        }

                        override fun onVideoReady() {
                            Log.i(TAG, "onVideoReady")
                        }

                        override fun onVideoLoading() {
                            Log.i(TAG, "onVideoLoading")
                        }

                        override fun onVideoLoaded(duration: Int) {
                            Log.i(TAG, "onVideoLoaded")
                        }

                        override fun onVideoStart() {
                            Log.i(TAG, "onVideoStart")
                        }

                        override fun onVideoResume() {
                            Log.i(TAG, "onVideoResume")
                        }

                        override fun onVideoPause() {
                            Log.i(TAG, "onVideoPause")
                        }

                        override fun onVideoCompleted() {
                            Log.i(TAG, "onVideoCompleted")
                        }

                        override fun onVideoError(error: AdError?) {
                            Log.i(TAG, "onVideoError ${error?.errorMsg}")
                        }

                        override fun onVideoStop() {
                            Log.i(TAG, "onVideoStop")
                        }

                        override fun onVideoClicked() {
                            Log.i(TAG, "onVideoClicked")
                        }

                    })
            }

        } else if (feedsAdData is TTAdData) {
            val ad = feedsAdData.getTTFeedAd()

            mBinding.adCornerMark.visibility = View.VISIBLE
            mBinding.ttIv.visibility = View.VISIBLE
            mBinding.ttVideoContainer.visibility = View.GONE

            val image = ad.imageList[0] as TTImage
            if (image.imageUrl != null) {
                ImageChooseStrategy.setAdImageURI(mBinding.ttIv, image.imageUrl, contentWidth, contentHeight)
            }

            // image mode 5 is a video ad
            if (column == 1 && ad.imageMode == 5) {
                Log.i(TAG, "TT MODE VIDEO")
                mBinding.ttIv.visibility = View.GONE
                mBinding.ttVideoContainer.visibility = View.VISIBLE

                // Unlike renderTTAd, the container is not emptied first. The parent check only
                // skips the add when the view is already attached somewhere.
                ad.adView?.let {
                    if (it.parent == null) {
                        mBinding.ttVideoContainer.addView(it)
                    }
                }
            }

            val clickViews = mutableListOf<View>()
            clickViews.add(mBinding.ttIv)
            clickViews.add(mBinding.ttVideoContainer)

            val creativeViews = mutableListOf<View>()
            // The shown callback reports against the whole cell, while clicks report the view the
            // SDK passes back, which may be null.
            feedsAdData.getTTFeedAd().registerViewForInteraction(mBinding.childItem, clickViews, creativeViews, object : TTNativeAd.AdInteractionListener {
                override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                    feedsAdData.clickAd(view)
                }

                override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
                    feedsAdData.clickAd(view)
                }

                override fun onAdShow(ad: TTNativeAd?) {
                    feedsAdData.reportAdShown(mBinding.childItem)
                }

            })
        }
    }

    /**
     * Fills a PageItem cell. Column 3 asks ImageChooseStrategy for the three-per-row image, and
     * every other column count asks for the two-per-row image.
     */
    private fun renderItemView(baseItem: PageItem?) {
        if (baseItem == null) {
            return
        }
        // The listener calls onItemClick, which reads mChannel rather than this item, so a click
        // acts on whatever was bound last.
        mBinding.childItem.setOnClickListener({
            this@ChannelItemViewModel.onItemClick(it)
        })

        mBinding.adCornerMark.visibility = View.GONE
        mBinding.textName.text = baseItem.title
        mBinding.textIntro.text = baseItem.content
        mBinding.tvScore.text = ""
        val headUrl = if (column == 3) {
            ImageChooseStrategy.chooseUrl(baseItem, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW)
        } else {
            ImageChooseStrategy.chooseUrl(baseItem, ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW)
        }

        mBinding.image.setImageURI(headUrl)

        // The info strip is shown only when there is an intro or a score. Because the score was
        // just cleared, for a PageItem this depends on the content text alone.
        if (mBinding.textIntro.text.isNullOrEmpty() && mBinding.tvScore.text.isNullOrEmpty()) {
            mBinding.infoBg.visibility = View.GONE
        } else {
            mBinding.infoBg.visibility = View.VISIBLE
        }
    }

    /**
     * Same as the PageItem version, plus the score, float label and recommendation text from
     * setRecommendType.
     */
    fun renderItemView(baseItem: VideoItem?) {
        if (baseItem == null) {
            return
        }
        mBinding.childItem.setOnClickListener({
            this@ChannelItemViewModel.onItemClick(it)
        })

        mBinding.adCornerMark.visibility = View.GONE
        mBinding.textName.text = baseItem.title
        mBinding.textIntro.text = baseItem.content
        val headUrl = if (column == 3) {
            ImageChooseStrategy.chooseUrl(baseItem, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW)
        } else {
            ImageChooseStrategy.chooseUrl(baseItem, ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW)
        }

        mBinding.image.setImageURI(headUrl)

        // Must run before the info-strip check below, because it is what sets tvScore for this
        // item.
        setRecommendType()

        if (mBinding.textIntro.text.isNullOrEmpty() && mBinding.tvScore.text.isNullOrEmpty()) {
            mBinding.infoBg.visibility = View.GONE
        } else {
            mBinding.infoBg.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the score, then fills score, float label and recommendation only when mChannel is a
     * VodItem. Any exception stops the method partway, so later fields keep their current state;
     * the float label and recommendation were already hidden by renderView.
     */
    fun setRecommendType() {
        mBinding.tvScore.text = ""
        try {
            if (mChannel !is VodItem) {
                return
            }
            val vod = mChannel as VodItem
            val score: String = vod.score
            // Example: "8.5" is shown and "0" leaves the score empty. "abc" throws
            // NumberFormatException, which the catch below logs, skipping the float and
            // recommendation fields.
            if (score.toFloat() > 0) {
                mBinding.tvScore.text = score
            }

            mBinding.floatName.text = vod.float
            val floatColor = vod.floatColor
            if (floatColor.isNotEmpty()) {
                // mutate() gives this view its own copy of the shared drawable state, so setColor
                // does not recolor other views using corner_tag. Color.parseColor throws on a
                // malformed color string, which the catch handles.
                val cornerTag = (ResourceUtil.getDrawable(R.drawable.corner_tag) as GradientDrawable).mutate() as GradientDrawable
                cornerTag.setColor(Color.parseColor(floatColor))
                mBinding.floatName.background = cornerTag
            }
            mBinding.floatName.visibility = if (mBinding.floatName.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            mBinding.tvxRecomm.text = vod.intro
            mBinding.tvxRecomm.visibility = if (mBinding.tvxRecomm.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        } catch (e: Exception) {
            Log.i(TAG, "setRecommendType error!")
        }
    }

    /**
     * Acts on the bound item, with type checks in order so the first match wins; a null item, or
     * one of no listed type, does nothing. A WebItem with an empty url shows a toast and does not
     * navigate. Other types are handed to LinkVideoMemoryUtil or RouterManager by id or url.
     */
    fun onItemClick(view: View) {
        val channel = mChannel ?: return
        if (channel is WebItem) {
            val url = channel.url // 需要跳转的链接
            if (url.isEmpty()) {
                ToastUtils.show(R.string.illegal_params)
                return
            }
            val intent = Intent(mActivity, WebViewActivity::class.java)
            // Adds the flag that lets startActivity open a new task. The extra named
            // "WebViewActivity" carries the url, and "title" carries the item title.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("WebViewActivity", url)
            intent.putExtra("title", channel.title)
            mActivity.startActivity(intent)
        } else if (channel is EpisodeItem) {
            LinkVideoMemoryUtil.playSpecifiedEpisode(mActivity,
                channel.videoId)
        } else if (channel is VideoItem) {
            LinkVideoMemoryUtil.judgeVideoAndPlay(mActivity, channel.showId, channel.playType)
        } else if (channel is PageItem) {
            RouterManager.handleScheme(channel.url)
        }
    }
}
