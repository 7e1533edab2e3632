/*
 * Shows an auto-advancing, endlessly looping banner of videos, episodes, ads and page links, with
 * a row of indicator dots and click handling per item kind. The inner Adapter pads a list of n > 1
 * items with a copy of the last item in front and a copy of the first behind, giving n + 2 pages.
 * When scrolling stops on either copy, the page listener jumps silently to its real twin; it also
 * moves the dots and sends exposure events. A Handler-posted task advances mCurrentItem, which it
 * shares with the page listener. The task runs only while the view is attached, the parent is
 * resumed and the parent is visible, and setData fills the pager and, for two or more items,
 * starts it on page 1.
 */
package com.app.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.app.R
import com.app.ad.bean.feedsbean.BaiduAdData
import com.app.ad.bean.feedsbean.GdtAdData
import com.app.ad.bean.feedsbean.GdtTplAdData
import com.app.ad.bean.feedsbean.TTAdData
import com.app.analytics.v3.AnalyticsTracker
import com.app.customview.CustomDurationScroller
import com.app.customview.RecyclingPagerAdapter
import com.app.data.entity.AdItem
import com.app.data.entity.BaseItem
import com.app.data.entity.EpisodeItem
import com.app.data.entity.LittleVideoItem
import com.app.data.entity.LiveItem
import com.app.data.entity.PageItem
import com.app.data.entity.VideoItem
import com.app.data.entity.VodItem
import com.app.util.AppUtils
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil
import com.app.util.Log
import com.app.util.ResourceUtil
import com.app.util.SchemeHandler
import com.app.utils.Utils
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.facebook.drawee.view.SimpleDraweeView
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError

class CarouselView : FrameLayout {

    /**
     * Per-instance tag taken from toString, so log lines from several carousels can be told apart;
     * it is also handed to the adapter with a suffix.
     */
    private val TAG = this.toString()

    private var mCtx: Context
    private val mHandler = Handler()
    private var mAdapter: Adapter? = null
    private var mViewPager: ViewPager? = null

    /**
     * Replacement scroller installed by reflection in init; it stays null if that reflection
     * throws.
     */
    private var mScroller: CustomDurationScroller? = null

    private var mIndicatorLayout: LinearLayout? = null
    /**
     * One indicator view per real item, in data order; onPageSelected compares its size with the
     * adapter count minus two to tell whether the dots match the current data.
     */
    private val dots = ArrayList<View>()

    /**
     * True while the task is posted; it keeps startPlay from posting a second copy and lets
     * stopPlay skip removal when nothing is queued.
     */
    private var isAutoPlay: Boolean = false
    /**
     * Pause between automatic page changes, in milliseconds as passed to postDelayed; defaults to
     * 1500.
     */
    private var interval = DEFAULT_INTERVAL.toLong()

    private val indicatorDotWidth = DOT_DEFAULT_W

    /**
     * Pauses auto-play when a finger goes down on the pager and resumes it on release or cancel;
     * returning false leaves the event to ViewPager, so swiping still works.
     */
    private val mOnTouchListener = OnTouchListener { view, motionEvent ->
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            stopPlay()
        } else if (motionEvent.action == MotionEvent.ACTION_UP ||
            motionEvent.action == MotionEvent.ACTION_CANCEL) {
            startPlay()
        }
        false
    }

    /**
     * Pager index the task advances from; the idle scroll callback resyncs it after a swipe or a
     * silent wrap jump.
     */
    private var mCurrentItem: Int = 0

    /**
     * Playback and the single-item exposure need mParentResume, mParentVisible and mAttached all
     * true; each of the three setters checks the other two flags.
     */
    private var mParentResume: Boolean = false

    private var mParentVisible: Boolean = false

    private var mAttached = false

    private var currentTabName: String? = null

    /**
     * Opens the item stored under tag_second on the clicked page. The three video kinds go through
     * judgeVideoAndPlay with show id and play type, episodes through playSpecifiedEpisode, ads
     * through their own clickAd, and page items through their scheme URL. A page with no such tag
     * is ignored, which getView arranges for ads rendered by the ad SDKs.
     */
    var mOnClickListener = OnClickListener { view ->
        val item = view.getTag(R.id.tag_second) ?: return@OnClickListener
        val tmpBasicItem = item as BaseItem
        if (tmpBasicItem is VodItem || tmpBasicItem is LiveItem ||
            tmpBasicItem is LittleVideoItem) {
            val videoItem = tmpBasicItem as VideoItem
            LinkVideoMemoryUtil.judgeVideoAndPlay(
                view.context,
                videoItem.showId,
                videoItem.playType
            )
        } else if (tmpBasicItem is EpisodeItem) {
            LinkVideoMemoryUtil.playSpecifiedEpisode(
                view.context,
                tmpBasicItem.videoId
            )
        } else if (tmpBasicItem is AdItem) {
            tmpBasicItem.feedsAdData?.clickAd(view)
        } else if (tmpBasicItem is PageItem) {
            SchemeHandler.handleScheme(tmpBasicItem.url)
        }
    }

    /**
     * On becoming visible, playback starts only if the view is also attached and resumed. A
     * one-item list has a single page and no dots, so onPageSelected returns before reporting (0
     * dots versus count minus two = -1); its exposure is sent here at index 0 instead. Becoming
     * invisible stops playback whatever the other flags are.
     */
    fun setParentUserVisibleHint(visible: Boolean) {
        if (visible) {
            mParentVisible = true
            if (mAttached && mParentResume) {
                startPlay()

                val data = mAdapter!!.data
                if (data != null && data.size == 1) {
                    reportFocusExposure(0, data[0])
                }
            }
        } else {
            mParentVisible = false
            stopPlay()
        }
    }

    constructor(context: Context) : super(context) {
        mCtx = context
        init()
    }

    /**
     * Stores the tab name before init so the adapter created there receives it; the other
     * constructors leave it null, and that null then goes into the exposure events' position
     * field.
     */
    constructor(context: Context, currentTabName: String?) : super(context) {
        mCtx = context
        this.currentTabName = currentTabName
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mCtx = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mCtx = context
        init()
    }

    /**
     * Builds the view tree once per instance: inflates carousel_layout directly into this
     * FrameLayout, wires the page and touch listeners, creates the adapter and looks up the dot
     * row.
     */
    private fun init() {
        setBackgroundColor(0xFFF2F2F2.toInt())
        val view = LayoutInflater.from(mCtx).inflate(R.layout.carousel_layout, this, true)
        mViewPager = view.findViewById<View>(R.id.vp) as ViewPager
        mViewPager!!.addOnPageChangeListener(MyOnPageChangeListener())
        mViewPager!!.setOnTouchListener(mOnTouchListener)
        mAdapter = Adapter(context)
        mAdapter!!.setCurrentTabName(currentTabName)
        mViewPager!!.setAdapter(mAdapter)

        mAdapter!!.setLogTag("$TAG/Adapter")

        // Swap the ViewPager's scroller so the auto-scroll duration can be scaled
        try {
            // Both fields are private to ViewPager, so they are read by name. The custom scroller
            // reuses ViewPager's static interpolator, so only the duration differs. On any
            // exception the stack trace is printed and the pager keeps its own scroller.
            val mScrollField = ViewPager::class.java!!.getDeclaredField("mScroller")
            mScrollField.setAccessible(true)
            val sInterpolatorField = ViewPager::class.java!!.getDeclaredField("sInterpolator")
            sInterpolatorField.setAccessible(true)
            mScroller = CustomDurationScroller(mCtx, sInterpolatorField!!.get(null) as Interpolator)
            mScrollField!!.set(mViewPager, mScroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mIndicatorLayout = view.findViewById<View>(R.id.indicator_layout) as LinearLayout
    }

    /**
     * Adds one dot per real item (adapter count minus the two copies). The first dot starts
     * selected and three times as wide, matching page 1, which setData shows first. If dip2px
     * returns 8 for the 4 dp unit, dots are 24×8 or 8×8 px, each with a 12 px left margin.
     */
    private fun drawIndicator() {
        val count = mAdapter!!.count - 2

        for (i in 0 until count) {
            val dot = View(mCtx)
            dot.setBackgroundResource(R.drawable.carousel_dot)
            val dotW = Utils.dip2px(mCtx, indicatorDotWidth.toFloat())

            val w: Int
            if (i == 0) {
                w = dotW * 3
                dot.setSelected(true)
            } else {
                w = dotW
                dot.setSelected(false)
            }
            val params = LinearLayout.LayoutParams(w, dotW)
            params.setMargins((dotW * 1.5).toInt(), 0, 0, 0)
            mIndicatorLayout!!.addView(dot, params)
            dots.add(dot)
        }
    }

    /**
     * Keeps the looping illusion and the dots in step with the pager.
     */
    inner class MyOnPageChangeListener : ViewPager.OnPageChangeListener {

        /**
         * Acts only for two or more items. Once a scroll settles on copy page 0, it jumps without
         * animation to page count (the real last item); settling on copy page count + 1 jumps to
         * page 1. With three items, settling on page 4 jumps to 1. mCurrentItem is then resynced
         * so the next automatic step starts from the page actually shown.
         */
        override fun onPageScrollStateChanged(state: Int) {
            val count = mAdapter!!.count - 2
            if (count >= 2) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (mViewPager!!.currentItem == 0) {
                        Log.i(TAG, "[onPageScrollStateChanged] switch to count")
                        mViewPager!!.setCurrentItem(count, false)
                    } else if (mViewPager!!.currentItem == count + 1) {
                        Log.i(TAG, "[onPageScrollStateChanged] switch to 1")
                        mViewPager!!.setCurrentItem(1, false)
                    }
                    mCurrentItem = mViewPager!!.currentItem
                }
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        /**
         * Maps a pager position to a data index and highlights the matching dot. The two copy
         * pages light their twin's dot but send no exposure, since the idle jump to the real page
         * selects it again and reports there. With three items, position 2 selects dot 1 and
         * reports data index 1.
         */
        override fun onPageSelected(position: Int) {
            // While the adapter data and the dots disagree, setData is still rebuilding them.
            if (dots.size != mAdapter!!.count - 2) return
            var dataPosition = 0
            var needReportFocusExposure = true
            if (position == dots.size + 1) {
                selectDot(0)
                var i = 1
                val size = dots.size
                while (i < size) {
                    unselectDot(i)
                    i++
                }
                needReportFocusExposure = false
            } else if (position == 0) {
                selectDot(dots.size - 1)
                var i = 0
                val size = dots.size - 1
                while (i < size) {
                    unselectDot(i)
                    i++
                }
                dataPosition = dots.size - 1
                needReportFocusExposure = false
            } else {
                var i = 0
                val size = dots.size
                while (i < size) {
                    if (i == position - 1) {
                        selectDot(i)
                    } else {
                        unselectDot(i)
                    }
                    i++
                }
                dataPosition = position - 1
            }

            Log.i(TAG, "[onPageSelected] position:$position, dataPosition:$dataPosition")
            if (needReportFocusExposure) {
                val data = mAdapter!!.data
                val item = data!!.get(dataPosition)
                reportFocusExposure(dataPosition, item)
            }
        }

    }

    /**
     * Sends a con_recommendexposure event only for video items; other kinds are skipped. pid is
     * the one-based index, so data index 0 reports "1", and position carries the tab name, which
     * may be null.
     */
    private fun reportFocusExposure(index: Int, item: BaseItem) {
        if (item is VideoItem) {
            val hashMap = HashMap<String, String?>()
            hashMap["position"] = currentTabName
            hashMap["pid"] = (index + 1).toString()
            hashMap["focusName"] = item.videoName
            hashMap["focusType"] = item.playType.toString()
            hashMap["focusRecommend"] = item.description
            hashMap["focusImage"] = item.image
            AnalyticsTracker.sendEvent(mCtx, "con_recommendexposure", hashMap)
        }
    }

    /**
     * Gives dot i the selected state and triple width; fresh LayoutParams are set because the
     * width changes, keeping the same left margin as drawIndicator.
     */
    private fun selectDot(i: Int) {
        val dot = dots[i]
        dot.setSelected(true)
        val dotW = Utils.dip2px(mCtx, indicatorDotWidth.toFloat())
        val params = LinearLayout.LayoutParams(dotW * 3, dotW)
        params.setMargins((dotW * 1.5).toInt(), 0, 0, 0)
        dot.setLayoutParams(params)
    }

    /**
     * Counterpart of selectDot: unselected state, a square of one unit, same margin.
     */
    private fun unselectDot(i: Int) {
        val dot = dots[i]
        dot.setSelected(false)
        val dotW = Utils.dip2px(mCtx, indicatorDotWidth.toFloat())
        val params = LinearLayout.LayoutParams(dotW, dotW)
        params.setMargins((dotW * 1.5).toInt(), 0, 0, 0)
        dot.setLayoutParams(params)
    }

    /**
     * Binds a video item. The title is cleared when empty or the literal text "null", the image
     * URL is picked for the two-in-a-row size, and the item is stored on the page for the click
     * listener. Ad badges are hidden because pages are recycled across item kinds.
     */
    private fun renderItem(
        item: VideoItem,
        holder: Adapter.ViewHolder,
        dataPosition: Int,
        convertView: View
    ) {
        if (!TextUtils.isEmpty(item.videoName) && "null" != item.videoName) {
            holder.tv!!.text = item.videoName
        } else {
            holder.tv!!.text = null
        }
        holder.iv!!.setImageURI(
            ImageChooseStrategy.chooseUrl(
                item.image,
                ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW
            )
        )
        convertView.setTag(R.id.tag_second, item)

        holder.ad_mark_tv!!.visibility = View.GONE
        holder.ad_logo!!.visibility = View.GONE

        convertView.setOnClickListener(mOnClickListener)

        // For VOD items with a float label, shows it on a corner tag filled with floatColor;
        // mutate() gives this page its own drawable state, so recoloring does not spill into other
        // uses of corner_tag.
        if (item is VodItem) {
            val float_name = item.`float`
            if (TextUtils.isEmpty(float_name)) {
                holder.float_name!!.visibility = View.GONE
            } else {
                holder.float_name!!.visibility = View.VISIBLE
                holder.float_name!!.text = float_name
                val drawable = ResourceUtil.getDrawable(R.drawable.corner_tag)?.mutate() as GradientDrawable?
                drawable!!.setColor(Color.parseColor(item.floatColor))
                holder.float_name!!.background = drawable
            }
        }
    }

    /**
     * Binds an ad by its concrete type; each SDK branch makes its own view visible again after
     * getView hid them all. Only the fallback branch tags iv, so only those ads reach the page
     * click listener; the SDK branches report exposure and clicks through their own callbacks.
     */
    private fun renderItem(item: AdItem, holder: Adapter.ViewHolder, dataPosition: Int) {
        val feedsAdData = item.feedsAdData
        if (feedsAdData != null) {
            if (!TextUtils.isEmpty(feedsAdData.title) && "null" != feedsAdData.title) {
                holder.tv!!.text = feedsAdData.title
            } else {
                holder.tv!!.text = null
            }

            if (feedsAdData is GdtTplAdData) {
                // A view can have only one parent, so the express ad view is detached from
                // whichever page held it before it is added here.
                val expressAdView = feedsAdData.nativeExpressADView
                if (expressAdView!!.parent != null) {
                    (expressAdView.parent as ViewGroup).removeView(expressAdView)
                }
                holder.container!!.addView(expressAdView)
                holder.container!!.visibility = View.VISIBLE
            } else if (feedsAdData is GdtAdData) {
                holder.nativeAdContainer!!.visibility = View.VISIBLE
                val mAdData = feedsAdData.nativeADDataRef
                val imgUrl: String
                // Ad images are the window width by four sevenths of it; a 1080 px window gives
                // 1080×617.
                val width = AppUtils.getWinWidth(context)

                // Three-image ads carry their picture in the image list
                if (mAdData!!.adPatternType == 3) {
                    imgUrl = mAdData!!.imgList[0] as String
                } else {
                    imgUrl = mAdData!!.imgUrl
                }

                ImageChooseStrategy.setAdImageURI(
                    holder.ad_iv!!,
                    imgUrl,
                    width * 1,
                    width * 4 / 7
                )

                holder.tv!!.text = mAdData.desc
                val clickableViews = ArrayList<View>()
                clickableViews.add(holder.ad_iv as View)
                // Binds the ad to its native container with ad_iv as the clickable view; the
                // listener below forwards the SDK's exposure and click callbacks to the ad data.
                mAdData.bindAdToView(mCtx, holder.nativeAdContainer, null, clickableViews)

                mAdData.setNativeAdEventListener(object : NativeADEventListener {

                    override fun onADError(error: AdError) {
                    }

                    override fun onADExposed() {
                        feedsAdData.reportAdShown(holder.ad_iv)
                    }

                    override fun onADStatusChanged() {
                    }

                    override fun onADClicked() {
                        feedsAdData.clickAd(holder.ad_iv)
                    }
                })
            } else if (feedsAdData is TTAdData) {
                holder.tt_iv!!.visibility = View.VISIBLE
                val width = AppUtils.getWinWidth(context)

                ImageChooseStrategy.setAdImageURI(
                    holder.tt_iv!!,
                    feedsAdData.image,
                    width * 1,
                    width * 4 / 7
                )
                holder.tv!!.text = feedsAdData.content
                val ttFeedAd = feedsAdData.ttFeedAd
                // Registers the parent of tt_iv as the interaction container, with tt_iv
                // clickable; both click callbacks go to clickAd and onAdShow goes to
                // reportAdShown.
                ttFeedAd.registerViewForInteraction(holder.tt_iv!!.getParent() as ViewGroup, holder.tt_iv!!, object : TTNativeAd.AdInteractionListener {

                    override fun onAdClicked(view: View, ad: TTNativeAd) {
                        feedsAdData.clickAd(holder.tt_iv)
                    }

                    override fun onAdCreativeClick(view: View, ad: TTNativeAd) {
                        feedsAdData.clickAd(holder.tt_iv)
                    }

                    override fun onAdShow(ad: TTNativeAd) {
                        feedsAdData.reportAdShown(holder.tt_iv)
                    }
                })
            } else {
                // Fallback for other ad kinds: the image is shown, and a new AdItem wrapping the
                // data is tagged on iv for getView to copy to the page. The ad is counted as shown
                // when bound rather than on an SDK callback.
                holder.iv!!.setImageURI(feedsAdData.image)
                holder.iv!!.setTag(R.id.tag_second, AdItem(feedsAdData))
                feedsAdData.reportAdShown(holder.iv)
            }
        } else {
            // Without ad data, the text, image and tag are cleared so nothing from a recycled page
            // remains and clicks are ignored.
            holder.tv!!.setText("")
            holder.iv!!.setImageURI("")
            holder.iv!!.setTag(R.id.tag_second, null)
        }
        // The ad corner mark shows for every ad item; only GDT and Baidu data also get their
        // source logo.
        holder.ad_mark_tv!!.visibility = View.VISIBLE
        if (feedsAdData is GdtAdData) {
            holder.ad_logo!!.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.gdt_logo))
            holder.ad_logo!!.visibility = View.VISIBLE
        } else if (feedsAdData is BaiduAdData) {
            holder.ad_logo!!.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.baidu_logo))
            holder.ad_logo!!.visibility = View.VISIBLE
        }
    }

    /**
     * Binds a page link: the title follows the same empty-or-"null" rule, the raw image URL is
     * used, the item is tagged for the click listener (which opens its url), and ad badges are
     * hidden.
     */
    private fun renderItem(
        item: PageItem,
        holder: Adapter.ViewHolder,
        dataPosition: Int,
        convertView: View
    ) {
        if (!TextUtils.isEmpty(item.title) && "null" != item.title) {
            holder.tv!!.text = item.title
        } else {
            holder.tv!!.text = null
        }
        holder.iv!!.setImageURI(item.image)
        convertView.setTag(R.id.tag_second, item)

        holder.ad_mark_tv!!.visibility = View.GONE
        holder.ad_logo!!.visibility = View.GONE

        convertView.setOnClickListener(mOnClickListener)
    }

    @Override
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mAttached = true
        if (mParentResume && mParentVisible) {
            startPlay()
            val data = mAdapter!!.data
            if (data != null && data!!.size == 1) {
                reportFocusExposure(0, data!!.get(0))
            }
        }
    }

    @Override
    override fun onDetachedFromWindow() {
        // Playback always stops on detach, so the posted task does not keep running for a view
        // that is no longer in a window.
        super.onDetachedFromWindow()
        mAttached = false
        stopPlay()
    }

    /**
     * Records the parent's resumed state. On resume it starts playback and reports a single item
     * only when attached and visible; on pause it always stops.
     */
    fun setParentResume(resume: Boolean) {
        mParentResume = resume

        if (resume) {
            if (mAttached && mParentVisible) {
                startPlay()
                val data = mAdapter!!.data
                if (data != null && data.size == 1) {
                    reportFocusExposure(0, data[0])
                }
            }
        } else {
            stopPlay()
        }
    }

    /**
     * Applies from the next scheduled step; a delay already posted is not changed.
     */
    fun setInterval(interval: Long) {
        this.interval = interval
    }

    /**
     * Scales the custom scroller's animation duration; the task adds that duration to each wait.
     */
    fun setAutoScrollDurationFactor(scale: Double) {
        mScroller!!.scrollDurationFactor = scale;
    }

    /**
     * Replaces the list: the adapter setter notifies the pager, play stops and the dots are
     * rebuilt. Dots are drawn before moving to page 1 so onPageSelected finds them matching the
     * data. For zero or one item, no dots are drawn and playback is not started; for more items,
     * it restarts only if all three flags allow.
     */
    fun setData(data: ArrayList<BaseItem>?) {
        mAdapter!!.data = data

        stopPlay()

        dots.clear()
        mIndicatorLayout!!.removeAllViews()

        val size = if (data == null) 0 else data.size
        if (size > 1) {
            drawIndicator()
            mViewPager!!.setCurrentItem(1)
            mCurrentItem = 1

            if (mAttached && mParentResume and mParentVisible) {
                startPlay()
            }
        }
    }

    /**
     * Posts the first step after interval only when the pager has more than three pages, which
     * means at least two items (two items give four pages). Calling again while running does
     * nothing.
     */
    fun startPlay() {
        if (isAutoPlay) {
            return
        }

        if (mAdapter!!.count > 3) {
            mHandler.postDelayed(task, interval)
            isAutoPlay = true
        }
    }

    fun stopPlay() {
        if (isAutoPlay) {
            mHandler.removeCallbacks(task)
            isAutoPlay = false
        }
    }

    /**
     * page is the data size plus one, the index of the trailing copy. With three items page is 4,
     * and steps go 1→2→3→4, each scrolled with animation and followed by a wait of interval plus
     * the scroll duration. From 4 the modulo gives 1, so the task jumps there without animation
     * and reposts at once, which then scrolls on to 2.
     */
    private val task = object : Runnable {
        override fun run() {
            val page = mAdapter!!
                .count - 2 + 1
            mCurrentItem = (mCurrentItem % page) + 1
            if (mCurrentItem == 1) {
                mViewPager!!
                    .setCurrentItem(mCurrentItem, false)
                mHandler.post(this)
            } else {
                mViewPager!!.setCurrentItem(mCurrentItem)
                mHandler.postDelayed(this, interval + mScroller!!.duration)
            }
        }
    }

    /**
     * Supplies pages for the looping pager, recycling page views through RecyclingPagerAdapter and
     * ViewHolder.
     */
    inner class Adapter(context: Context) : RecyclingPagerAdapter() {

        private val mCtx: Context
        private var currentTabName: String? = null

        /**
         * Setting the list notifies the pager straight away; because getItemPosition returns
         * POSITION_NONE, every page is rebuilt rather than kept stale.
         */
        var data: ArrayList<BaseItem>? = null
            set(data) {
                field = data
                notifyDataSetChanged()
            }

        private var tag = "CarouselView.Adapter"

        fun getCurrentTabName(): String? {
            return currentTabName
        }

        fun setCurrentTabName(currentTabName: String?) {
            this.currentTabName = currentTabName
        }

        init {
            Log.i("CarouselView.Adapter", "CarouselView.Adapter()")
            mCtx = context
        }

        fun setLogTag(tag: String) {
            this.tag = tag
        }

        /**
         * Page count by size: null or empty gives 0, one item gives a single page with no copies,
         * and n > 1 items give n + 2 pages for the two wrap copies; for example, 3 items give 5.
         */
        override fun getCount(): Int {
            if (data == null) {
                return 0
            } else {
                val size = data!!.size
                return if (size == 1) 1 else if (size > 1) size + 2 else 0
            }
        }

        @Override
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        /**
         * Resolves the data index, reuses or inflates a page with its holder, hides every optional
         * view, then renders by item kind. With three items, pages 0 to 4 show data 2, 0, 1, 2, 0.
         */
        override fun getView(position: Int, convertView: View?, container: ViewGroup): View {
            var convertView = convertView
            val dataPosition: Int

            // Pages 0 and size + 1 are wrap-around copies of the last and first items
            if (data!!.size > 1) {
                if (position == 0) {
                    dataPosition = data!!.size - 1
                } else if (position == data!!.size + 1) {
                    dataPosition = 0
                } else {
                    dataPosition = position - 1
                }
            } else {
                dataPosition = 0
            }

            var holder: ViewHolder?

            if (convertView == null) {
                holder = ViewHolder()
                convertView = LayoutInflater.from(container.context)
                    .inflate(R.layout.item_carousel_view, container, false)
                holder!!.iv = convertView!!.findViewById<View>(R.id.iv) as SimpleDraweeView
                holder!!.ad_iv = convertView!!.findViewById<View>(R.id.ad_iv) as SimpleDraweeView
                holder!!.tt_iv = convertView!!.findViewById<View>(R.id.tt_iv) as SimpleDraweeView
                holder!!.container = convertView!!.findViewById<FrameLayout>(R.id.container)
                holder!!.nativeAdContainer = convertView!!.findViewById<NativeAdContainer>(
                    R.id.gdt_container
                )
                holder!!.tv = convertView!!.findViewById<View>(R.id.tv) as TextView
                holder!!.ad_mark_tv = convertView!!.findViewById<View>(R.id.ad_corner_mark) as TextView
                holder!!.ad_logo = convertView!!.findViewById<View>(R.id.ad_logo) as ImageView
                holder!!.float_name = convertView!!.findViewById<TextView>(R.id.float_name)
                convertView!!.setTag(holder)
            } else {
                holder = convertView!!.tag as ViewHolder
            }

            val item = data!![dataPosition]

            // Reset because a recycled page may have shown a different kind; the renderers make
            // their own views visible again.
            holder!!.container!!.visibility = View.GONE
            holder!!.nativeAdContainer!!.visibility = View.GONE
            holder!!.float_name!!.visibility = View.GONE
            holder!!.tt_iv!!.visibility = View.GONE
            holder!!.iv!!.setTag(R.id.tag_second, null)

            if (item is VideoItem) {
                renderItem(item, holder!!, dataPosition, convertView!!)
            } else if (item is AdItem) {
                renderItem(item, holder!!, dataPosition)
                // Copies the tag the ad renderer left on iv, which is null for SDK-rendered ads,
                // so the click listener handles only fallback ads.
                convertView!!.setTag(R.id.tag_second, holder!!.iv!!.getTag(R.id.tag_second))
                convertView!!.setOnClickListener(mOnClickListener)
            } else if (item is PageItem) {
                renderItem(item, holder!!, dataPosition, convertView!!)
            }
            return convertView
        }

        /**
         * View lookups done once per inflated page and kept as that page's tag.
         */
        inner class ViewHolder {
            internal var iv: SimpleDraweeView? = null
            internal var ad_iv: SimpleDraweeView? = null
            internal var tt_iv: SimpleDraweeView? = null
            internal var container: FrameLayout? = null
            internal var nativeAdContainer: NativeAdContainer? = null
            internal var tv: TextView? = null
            internal var ad_mark_tv: TextView? = null
            internal var ad_logo: ImageView? = null
            internal var float_name: TextView? = null
        }

    }

    companion object {

        /**
         * Default auto-play pause in milliseconds.
         */
        const val DEFAULT_INTERVAL = 1500
        /**
         * Indicator dot unit size in dp, converted with dip2px before use.
         */
        const val DOT_DEFAULT_W = 4
    }
}
