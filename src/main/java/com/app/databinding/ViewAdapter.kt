/*
 * Supplies static Data Binding adapters that let layout XML attributes in the android: namespace
 * set adapters, listeners, sizes, animations, ad reporting and video playback on views. Each
 * method is @JvmStatic so the generated binding classes can call it as a plain static method
 * whenever a bound expression changes, and each one acts only on the views it is handed. Many
 * sizing adapters read the view's current LayoutParams, change width, height or margins, then
 * assign them back so the view requests a new layout. The ad adapters branch on the runtime
 * FeedsAdData subtype, and the VideoView adapters split source, cover and play state into separate
 * attributes that work together.
 */
package com.app.databinding

import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.app.R
import com.app.TvApplication
import com.app.ad.bean.feedsbean.FeedsAdData
import com.app.ad.bean.feedsbean.GdtAdData
import com.app.ad.bean.feedsbean.TTAdData
import com.app.customview.BatteryView
import com.app.customview.swipetoload.SwipeToLoadLayout
import com.app.extended.context
import com.app.home.NavAdapter
import com.app.util.AppUtils
import com.app.util.ChannelItemUtil
import com.app.util.DimensionUtils
import com.app.util.ImageChooseStrategy
import com.app.util.Log
import com.app.util.ResourceUtil
import com.app.utils.Utils
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.facebook.drawee.view.SimpleDraweeView
import java.util.ArrayList

/**
 * @function Data Binding  data View 类
 */
object ViewAdapter {

    /**
     * Log tag for the ad event callbacks in setReportAd.
     */
    var TAG = "ViewAdapter"
    @JvmStatic
    @BindingAdapter("android:adapter")
    fun setAdapter(recyclerView: androidx.recyclerview.widget.RecyclerView, adapter: NavAdapter?) {
        // Accepts only a NavAdapter; binding null detaches the current adapter.
        recyclerView.adapter = adapter
    }

    @JvmStatic
    @BindingAdapter("android:layoutManager")
    fun setLayoutManager(recyclerView: androidx.recyclerview.widget.RecyclerView, manager: androidx.recyclerview.widget.LinearLayoutManager?) {
        recyclerView.layoutManager = manager
    }

    /**
     * Overloads setAdapter for ViewPager under its own attribute name, so the two bindings never
     * collide.
     */
    @JvmStatic
    @BindingAdapter("android:viewPagerAdapter")
    fun setAdapter(viewPager: androidx.viewpager.widget.ViewPager, adapter: androidx.viewpager.widget.PagerAdapter?) {
        viewPager.adapter = adapter
    }

    @JvmStatic
    @BindingAdapter("android:adjustHeight")
    fun setBottomViewHeight(view: View, isSmall: Boolean) {
        // The view must already have layout params; true gives a 10dp height, false gives 60dp,
        // and reassigning the params is what triggers the relayout.
        val layoutParams = view.layoutParams
        if (isSmall) {
            layoutParams.height = DimensionUtils.dip2px(10f)
        } else {
            layoutParams.height = DimensionUtils.dip2px(60f)
        }
        view.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter("android:widthHeight")
    fun setWidthHeight(view: View, flag: Boolean) {
        val layoutParams = view.layoutParams
        layoutParams.width = AppUtils.getWinWidth(view.context) / 2 - 4
        // Integer division runs before the multiply: a 1080px window gives width 536, then 536 / 9
        // = 59, times 16 = 944, a little under the exact 16:9 height of 952.
        layoutParams.height = layoutParams.width / 9 * 16
        view.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter("android:isHorizontal", "android:isUseRecommendHeight")
    fun setLayoutParameter(relativeLayout: RelativeLayout, isHorizontal: Boolean, isUseRecommendHeight: Boolean) {
        // Both attributes must be bound for this adapter to run, because requireAll defaults to
        // true. Brand-new params replace the old ones, so any RelativeLayout rules the view had
        // are dropped; only the 3dp margins are set again.
        val height = if (isUseRecommendHeight) 50f else 60f
        val params =
                if (isHorizontal) {
                    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DimensionUtils.dip2px(height))
                } else {
                    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DimensionUtils.dip2px(height))
                }
        params.setMargins(DimensionUtils.dip2px(3f), DimensionUtils.dip2px(3f),
                DimensionUtils.dip2px(3f), DimensionUtils.dip2px(3f))
        relativeLayout.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("android:episodeType")
    fun setLayoutParameter(relativeLayout: RelativeLayout, episodeType: Int) {
        // Fits five square cells across the display with six 8dp gaps: at 1080px and 8dp = 24px,
        // (1080 - 144) / 5 = 187. Type 1 uses that value as the height under a full-width row.
        val itemWidth = (DimensionUtils.getDisplayWidth(TvApplication.getApplication()) - DimensionUtils.dip2px(8f) * 6) / 5
        // Any episodeType other than 1 to 4 returns early and leaves the current params untouched.
        val params = when (episodeType) {
            1 -> RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemWidth)
            2 -> RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DimensionUtils.dip2px(55f))
            3 -> RelativeLayout.LayoutParams(DimensionUtils.dip2px(55f), DimensionUtils.dip2px(55f))
            4 -> RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DimensionUtils.dip2px(55f))
            else -> return
        }
        relativeLayout.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("android:addView")
    fun addView(viewGroup: ViewGroup, view: View?) {
        // Clearing first keeps repeated bindings from stacking children. A null view leaves the
        // group empty, and a non-null view must not already have another parent.
        viewGroup.removeAllViews()
        if (view != null) {
            viewGroup.addView(view)
        }
    }

    @JvmStatic
    @BindingAdapter("android:animation")
    fun setImageAnimation(v: ImageView, animation: Animation?) {
        // Binding null clears any animation attached to the image.
        v.setAnimation(animation)
    }

    @JvmStatic
    @BindingAdapter("android:textChangedListener")
    fun addTextChangedListener(editText: EditText, listener: TextWatcher?) {
        // Adds rather than replaces, so each rebinding with a new watcher leaves the earlier ones
        // attached as well.
        editText.addTextChangedListener(listener)
    }

    @JvmStatic
    @BindingAdapter("android:refreshEnable")
    fun setEnable(layout: SwipeToLoadLayout, flag: Boolean) {
        layout.isRefreshing = flag
    }

    @JvmStatic
    @BindingAdapter("android:itemDecoration")
    fun setItemDecoration(recyclerView: androidx.recyclerview.widget.RecyclerView, decoration: androidx.recyclerview.widget.RecyclerView.ItemDecoration?) {
        // Null is skipped; a non-null decoration is added on every call, so binding the same
        // object again adds it again.
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration)
        }
    }

    @JvmStatic
    @BindingAdapter("android:changeListener")
    fun setChangeListener(seekbar: SeekBar, listener: SeekBar.OnSeekBarChangeListener?) {
        seekbar.setOnSeekBarChangeListener(listener)
    }

    @JvmStatic
    @BindingAdapter("android:onEditorActionListener")
    fun setOnEditorActionListener(v: EditText, listener: TextView.OnEditorActionListener?) {
        v.setOnEditorActionListener(listener)
    }

    @JvmStatic
    @BindingAdapter("android:touchListener")
    fun setViewTouchListener(v: View, l: View.OnTouchListener?) {
        v.setOnTouchListener(l)
    }

    @BindingAdapter("android:longClickListener")
    @JvmStatic
    fun setViewLongClickListener(v: View, listener: View.OnLongClickListener?) {
        v.setOnLongClickListener(listener)
    }

    @JvmStatic
    @BindingAdapter("android:customColumn")
    fun setCustomColumn(view: View, customColumn: Int) {
        // Skips sizing only when the column count is zero and the view is already gone; every
        // other case sizes the view through setLayoutParam with no spacing.
        if (customColumn == 0 && View.GONE == view.visibility) {
            return
        }
        setLayoutParam(view, customColumn, 0)
    }

    @JvmStatic
    @BindingAdapter("android:nativeExpressColumn")
    fun setNativeExpressColumn(view: View, customColumn: Int) {
        // Same condition as setCustomColumn written the other way round, but here the size is
        // computed with 25dp of spacing.
        if (customColumn != 0 || View.GONE != view.visibility) {
            setLayoutParam(view, customColumn, Utils.dip2px(view.context, 25f))
        }
    }

    @JvmStatic
    @BindingAdapter("android:showState")
    fun setEditState(view: View, editState: Boolean?) {
        // A null state returns before any animation, so an unset value plays neither animation.
        // Only an animation runs here; visibility is not changed.
        editState?: return
        if (editState) {
            view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.anim_bottom_in))
        } else {
            view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.anim_bottom_out))
        }
    }

    @JvmStatic
    @BindingAdapter("android:paramMarginLeft")
    fun setParamMarginLeft(view: View, left: Int) {
        // The parent must supply MarginLayoutParams or the cast throws ClassCastException; the
        // value is in raw pixels.
        val layoutParams = view.layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).leftMargin = left
        view.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter("android:paramWidth")
    fun setParamWidth(view: View, width: Int) {
        val layoutParams = view.layoutParams
        // Raw pixels; the negative constants MATCH_PARENT and WRAP_CONTENT pass straight through
        // as sizing modes.
        layoutParams.width = width
        view.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter("android:paramHeight")
    fun setParamHeight(view: View, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = height
        view.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter("android:paramMargin")
    fun setParamMargin(view: View, margin: Int) {
        val layoutParams = view.layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(margin, margin, margin, margin)
        view.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter("android:indeterminateDrawable")
    fun setIndeterminateDrawable(pb: ProgressBar, drawableId: Int) {
        pb.indeterminateDrawable = ResourceUtil.getDrawable(drawableId)
    }

    private fun setLayoutParam(view: View, numColumns: Int, spacing: Int) {
        val params = view.layoutParams
        // The returned array holds width at index 0 and height at index 1. The existing params are
        // edited rather than replaced, so margins survive, unlike in setItemCount.
        val imageParams = ChannelItemUtil.getChannelItemLayoutParams(view.context, numColumns, spacing)
        params.width = imageParams[0]
        params.height = imageParams[1]
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("android:numerator", "android:denominator", "android:lWidth")
    fun setNumerator(view: View, numerator: Int, denominator: Int, lWidth: Int) {
        val params = view.layoutParams
        val screenWidth = AppUtils.getWinWidth(view.context)
        val screenHeight = AppUtils.getWinHeight(view.context)
        // Uses the shorter screen side, so the height comes out the same in either orientation.
        val width = if (screenWidth > screenHeight) screenHeight else screenWidth
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Division runs left to right: a shorter side of 1080 with lWidth 2, numerator 9 and
        // denominator 16 gives 540 * 9 / 16 = 303. An lWidth or denominator of zero throws
        // ArithmeticException.
        params.height = width / lWidth * numerator / denominator
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("android:selected")
    fun setSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    @JvmStatic
    @BindingAdapter("android:paramMinWidth")
    fun setParamMinWidth(tv: TextView, minWidth: Int) {
        // Negative values leave the current minimum width unchanged.
        if (minWidth >= 0) {
            tv.minWidth = minWidth
        }
    }


    @JvmStatic
    @BindingAdapter("android:paramMaxWidth")
    fun setParamMaxWidth(tv: TextView, maxWidth: Int) {
        // Negative values leave the current maximum width unchanged.
        if (maxWidth >= 0) {
            tv.maxWidth = maxWidth
        }
    }

    @JvmStatic
    @BindingAdapter("android:backgroundDrawableRes")
    fun setBackgroundDrawableRes(view: View, @DrawableRes drawableId: Int) {
        // A resource id of zero removes the background.
        view.setBackgroundResource(drawableId)
    }

    @JvmStatic
    @BindingAdapter("android:batteryPower", "android:isCharging")
    fun setBatteryPower(v: BatteryView, power: Int, isCharging: Boolean) {
        // Both attributes must be bound, and they go to the view together in one call.
        v.setPower(power, isCharging)
    }

    @JvmStatic
    @BindingAdapter("android:contentView")
    fun setContentView(contentFl: FrameLayout, view: View?) {
        if (view != null) {
            // When the same view is bound again it is already the child, so it is not removed and
            // re-added. A view attached to a different parent makes addView throw.
            if (view.parent !== contentFl) {
                contentFl.removeAllViews()
                contentFl.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
            contentFl.visibility = View.VISIBLE
        } else {
            // Hides the frame but keeps any child it already holds.
            contentFl.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("android:itemCount")
    fun setItemCount(view: View, itemCount: Int) {
        val screenWidth = AppUtils.getWinWidth(view.context)
        var params = view.layoutParams
        if (itemCount > 5) {
            // Beyond five items, each takes 2/11 of the screen (1080px gives 196), so about five
            // and a half fit across. One to five items split the width evenly. A count of zero keeps
            // the old params; otherwise they are replaced, and any margins they held are lost.
            params = ViewGroup.LayoutParams(screenWidth * 2 / 11, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else if (itemCount > 0) {
            // For example, three items on a 1080px screen get 360px each; negative counts skip
            // both branches just as zero does.
            params = ViewGroup.LayoutParams(screenWidth / itemCount, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("android:reportAd")
    fun setReportAd(view: View, adData: FeedsAdData?) {
        // Null ad data does nothing at all, not even the debug log at the end.
        if (adData != null) {
            if (adData is TTAdData) {
                val data = adData.ttFeedAd
                // The whole view is cast to ViewGroup and registered as the ad container, with the
                // tt_iv child as its clickable view. Both click callbacks route to clickAd on the
                // whole view, and the SDK's show callback drives reportAdShown.
                data.registerViewForInteraction(view as ViewGroup, view.findViewById(R.id.tt_iv), object : TTNativeAd.AdInteractionListener {
                    override fun onAdClicked(clickedView: View, ad: TTNativeAd) {
                        adData.clickAd(view)
                    }

                    override fun onAdCreativeClick(clickedView: View, ad: TTNativeAd) {
                        adData.clickAd(view)
                    }

                    override fun onAdShow(ad: TTNativeAd) {
                        adData.reportAdShown(view)
                    }
                })
            } else if (adData is GdtAdData) {
                // Only the ad_iv image is clickable. Clicks and exposure are reported against that
                // image rather than the whole view, and only once the SDK fires its events.
                val clickableViews = ArrayList<View>()
                val adIv = view.findViewById<View>(R.id.ad_iv)
                clickableViews.add(adIv)
                val nativeAdData = adData.getNativeADDataRef()
                nativeAdData.bindAdToView(context(), view.findViewById(R.id.gdt_container), null, clickableViews)
                nativeAdData.setNativeAdEventListener(object : com.qq.e.ads.nativ.NativeADEventListener {
                    override fun onADClicked() {
                        Log.i(TAG, "onADClicked " + adIv.hashCode())
                        adData.clickAd(adIv)
                    }

                    override fun onADError(adError: com.qq.e.comm.util.AdError?) {

                    }

                    override fun onADExposed() {
                        Log.i(TAG, "onADExposed " + adIv.hashCode())
                        adData.reportAdShown(adIv)
                    }

                    override fun onADStatusChanged() {

                    }
                })
            } else {
                // Any other ad subtype has no SDK callback, so it is reported as shown as soon as
                // it is bound.
                adData.reportAdShown(view)
            }
            // Logged for every non-null ad, even in the branches that only register listeners and
            // report later.
            Log.d("report", "reportAdShown ")
        }
    }

    @JvmStatic
    @BindingAdapter("android:contentData")
    fun setContentData(view: View, adData: FeedsAdData?) {
        // Sizes two ad tiles side by side: at 1080px, with page_padding2 at 48px and 8dp at 24px,
        // (1080 - 96 - 24) / 2 = 480 wide and 480 * 4 / 7 = 274 high. The sizing runs before the
        // type check, so views hidden below are resized too.
        val width = (AppUtils.getWinWidth(view.getContext()) - ResourceUtil.getDimensionPixelSize(R.dimen.page_padding2) * 2 - DimensionUtils.dip2px(8f)) / 2
        val height = width * 4 / 7
        val params = view.getLayoutParams()
        params.width = width
        params.height = height
        view.setLayoutParams(params)
        if (adData is GdtAdData && view is com.qq.e.ads.nativ.widget.NativeAdContainer) {
            val nativeAdData = adData.getNativeADDataRef()

            var imgUrl = nativeAdData.imgUrl
            val adPatternType = nativeAdData.adPatternType
            val ad_iv = view.findViewById<SimpleDraweeView>(R.id.ad_iv)
            if (adPatternType == 3) {  // 三图广告
                // Takes the first entry of the image list, which must exist or indexing throws.
                imgUrl = nativeAdData.imgList[0]
            }
            ImageChooseStrategy.setAdImageURI(ad_iv, imgUrl, width, height)
            val container = view as com.qq.e.ads.nativ.widget.NativeAdContainer
            container.visibility = View.VISIBLE
        } else if (adData is TTAdData && view is SimpleDraweeView) {
            val data = adData.ttFeedAd
            val list = data.imageList
            // Indexing throws if the ad has no images. A null URL skips loading the image, but the
            // view is still shown.
            val ttImage = list[0]
            val url = ttImage.imageUrl
            if (url != null) {
                ImageChooseStrategy.setAdImageURI(view, url, width, height)
            }
            view.visibility = View.VISIBLE
        } else {
            // Any other pairing, including null ad data or a view of the wrong class, hides the
            // view.
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("android:itemLongClickListener")
    fun setItemLongClickListener(list: ListView, clickListener: AdapterView.OnItemLongClickListener?) {
        // Binding null removes the long-click listener.
        list.onItemLongClickListener = clickListener
    }

    @JvmStatic
    @BindingAdapter("android:truncateAt")
    fun setTruncateAt(tv: TextView, truncateAt: TextUtils.TruncateAt?) {
        if (truncateAt != null) {
            // Null leaves the current ellipsize setting in place.
            tv.ellipsize = truncateAt
        }
    }

    @JvmStatic
    @BindingAdapter("android:video")
    fun setVideo(videoView: android.widget.VideoView, url: String?) {
        // A null or empty URL leaves the current video source unchanged.
        if (!TextUtils.isEmpty(url)) {
            videoView.setVideoPath(url)
        }
    }

    @JvmStatic
    @BindingAdapter("android:playState")
    fun setPlayState(videoView: android.widget.VideoView, state: Int) {
        // Only the playing and paused constants act; any other state value leaves playback as it
        // is.
        if (state == com.app.mall.detail.MallDetailViewModel.STATE_PLAYING) {
            // the cover stays until playback starts
            videoView.background = null
            videoView.start()
        } else if (state == com.app.mall.detail.MallDetailViewModel.STATE_PAUSED) {
            videoView.pause()
        }
    }

    @JvmStatic
    @BindingAdapter("android:cover")
    fun setCover(videoView: android.widget.VideoView, url: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        // Loads the bitmap asynchronously, so it may arrive after setPlayState has started
        // playback. The isPlaying check keeps the cover off a running video, and setPlayState
        // clears the cover itself once playback starts.
        com.bumptech.glide.Glide.with(videoView.context).load(url).asBitmap()
            .into(object : com.bumptech.glide.request.target.SimpleTarget<android.graphics.Bitmap>() {
                override fun onResourceReady(resource: android.graphics.Bitmap?,
                                             glideAnimation: com.bumptech.glide.request.animation.GlideAnimation<in android.graphics.Bitmap>?) {
                    if (!videoView.isPlaying) {
                        videoView.background = android.graphics.drawable.BitmapDrawable(videoView.resources, resource)
                    }
                }
            })
    }
}
