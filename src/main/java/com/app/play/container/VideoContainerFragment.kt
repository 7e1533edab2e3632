/*
 * Shows a video's detail page: a ViewPager holding a detail tab and, when the channel's topic is
 * threadable, a comment tab, inside a sticky layout whose title bar fades in as the top area
 * scrolls away. The channel comes from the arguments, but ChannelManager.currentChannel wins when
 * it is set. The companion fields mIsTop, mTopicId and mShowTopic are shared by every instance and
 * feed skipPlay. The fragment talks to the rest of the app through EventBus messages with numeric
 * codes; it registers when its view is created and unregisters in onDestroy. It also resizes an
 * activity container to the pager's size and toggles the danmaku switch stored in
 * SharedPreferences.
 */
package com.app.play.container

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.ViewPagerHelper
import com.app.R
import com.app.analytics.v3.AnalyticsTracker
import com.app.customevent.EventPost
import com.app.customview.ViewPagerIndicator
import com.app.customview.nestedscrollview.NRStickyLayout
import com.app.data.entity.Channel
import com.app.data.entity.ChannelVod
import com.app.databinding.FragmentVideoContainerBinding
import com.app.event.EventMessage
import com.app.libuser.bean.UserInfoUtil
import com.app.login.LoginActivity
import com.app.play.ChannelManager
import com.app.play.comment.CommentActivity
import com.app.util.EventBusUtils
import com.app.util.Log
import com.app.util.ResourceUtil
import com.app.util.SharedPreferencesUtils
import com.app.util.ToastUtils
import com.umeng.analytics.MobclickAgent
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoContainerFragment : Fragment() {
    private var mCh: Channel? = null
    var mTabs: MutableList<String> = mutableListOf()
    private var mBinding: FragmentVideoContainerBinding? = null
    private var mViewModel: VideoContainerViewModel? = null

    private var mIsBackground = false
    private var mIsFullscreen = false

    /**
     * Everything here is static, so a second instance overwrites the topic state of the first.
     */
    companion object {
        var KEY_DISMISS = "DISMISS"
        var TAG = "VideoContainerFragment"

        var mIsTop = false
        var mTopicId = 0
        var mShowTopic = false

        var KEY_FAV = "LIST_FG_FAV"
        var KEY_ISREVIEW = "resume_review"
        var NEW_DATA = "new_data"
        var DWN_NEW_INTENT = "dwn_new_intent"
        var REMOVE_AD_TASK = "remove_ad_task"
        var POST_AD_TASK = "post_ad_task"

        /**
         * The topic flags go into the shared companion state at creation time, not into the
         * arguments; only the channel survives in the Bundle under "channel".
         */
        fun newInstance(ch: Channel, showTopic: Boolean) = VideoContainerFragment().apply {
            arguments = Bundle().apply {
                putSerializable("channel", ch)
            }
            mShowTopic = showTopic
            mTopicId = ch.videoId
        }

        /**
         * Elvis binds tighter than ==, so this reads mIsTop && mTopicId ==
         * (currentChannel?.videoId ?: 0); with no current channel, a reset mTopicId of 0 and
         * mIsTop true, it returns true.
         */
        fun skipPlay(): Boolean = mIsTop && mTopicId == ChannelManager.currentChannel?.videoId ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives view recreation, so later calls return the same root instead of
        // inflating again.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_video_container, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast is non-null, so a missing "channel" argument throws here.
        mCh = arguments?.getSerializable("channel") as Channel
        // The ViewModel is scoped to the host activity, and activity!! throws if the fragment is
        // detached.
        mViewModel = ViewModelProviders.of(activity!!).get(VideoContainerViewModel::class.java)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unRegister(this)
    }

    private fun init() {
        EventBusUtils.register(this)
        initViewPager()
    }

    private fun initTabLayout(tabs: List<String>) {
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.adapter = ViewPagerIndicator(tabs, mBinding?.idNrStickylayoutViewpage, ResourceUtil.getColor(R.color.text_333), ResourceUtil.getColor(R.color.theme_color))
        commonNavigator.isAdjustMode = false
        mBinding?.tabLayout?.navigator = commonNavigator
        // Binds the indicator to the same pager its adapter was given, so taps and swipes stay in
        // sync.
        ViewPagerHelper.bind(mBinding?.tabLayout, mBinding?.idNrStickylayoutViewpage)
    }

    private fun initViewPager() {
        // Both sources are cast to ChannelVod, so a channel of another subtype throws
        // ClassCastException.
        val channel: ChannelVod = (ChannelManager.currentChannel ?: mCh as ChannelVod) as ChannelVod
        // The topic view is kept only when it was requested for this exact video; otherwise
        // mTopicId drops to 0, which skipPlay then compares against.
        mShowTopic = mShowTopic && mTopicId == channel.videoId
        if (!mShowTopic) {
            mTopicId = 0
        }

        // The tabs are rebuilt on every call, since the refresh event calls this method again.
        mTabs.clear()
        mTabs.add(VideoContainerViewModel.TAB_DETAIL)
        if (channel.topic?.threadable == true) {
            mTabs.add(VideoContainerViewModel.TAB_COMMENT)
        }
        // If the fragment is detached, it returns with the tabs filled but no adapter set.
        val hostActivity = activity ?: return
        val pagerAdapter = VideoPagerAdapter(childFragmentManager, hostActivity, mTabs, channel)
        mBinding?.idNrStickylayoutViewpage?.adapter = pagerAdapter

        if (mTabs.size > 1) {
            mBinding?.tabLayout?.visibility = View.VISIBLE
            initTabLayout(mTabs)
            // Index 1 is the comment tab, which exists only inside this branch.
            mBinding?.idNrStickylayoutViewpage?.setCurrentItem(if (mShowTopic) 1 else 0, false)
        } else {
            mBinding?.tabLayout?.visibility = View.GONE
        }
        mBinding?.idNrStickylayoutViewpage?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

        })

        // Removing first keeps repeated calls from stacking duplicates; this works because
        // layoutListener is one fixed instance.
        mBinding?.idNrStickylayoutViewpage?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        mBinding?.idNrStickylayoutViewpage?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)

        mBinding?.stickyViewLayout?.stickyViewMarginTop = ResourceUtil.getDimensionPixelSize(R.dimen.dp_50)
        mBinding?.stickyViewLayout?.setTopViewScrollCallback(object : NRStickyLayout.TopViewScrollCallback {
            override fun onTopViewScroll(currentScrolledY: Int, scrolledYPercent: Float) {
                Log.i("NRStickyLayout", "currentScrolledY $currentScrolledY scrolledYPercent $scrolledYPercent")
                // Maps the scroll fraction 0.5..1 onto alpha 0..1; for example, 0.75 gives 0.5,
                // and anything at or below 0.5 clamps to 0.
                val percent = (scrolledYPercent - 0.5f) / 0.5f
                mBinding?.rlTitle?.alpha = if (percent > 0) {
                    percent
                } else {
                    0f
                }
                //防止多次设置点击事件
                mBinding?.tvPlay?.setOnClickListener(null)
                mBinding?.ivBack?.setOnClickListener(null)
                // The back and play clicks are live only at exactly full scroll, because both
                // listeners are cleared on every callback. mIsTop changes only at the exact ends 1
                // and 0 and keeps its value in between.
                if (scrolledYPercent == 1f) {
                    mBinding?.ivBack?.setOnClickListener {
                        EventBus.getDefault().post(EventMessage<Any>(393283))
                    }
                    mBinding?.tvPlay?.setOnClickListener(playClickListener)
                    mIsTop = true
                } else if (scrolledYPercent == 0f) {
                    mIsTop = false
                }
            }
        })
        // The starting scroll position matches the tab chosen above, so the topic opens with the
        // title bar fully shown.
        if (mShowTopic) {
            mBinding?.stickyViewLayout?.scrollToEndImmediately()
            mBinding?.rlTitle?.alpha = 1f
            mIsTop = true
        } else {
            mBinding?.rlTitle?.alpha = 0f
            mBinding?.stickyViewLayout?.scrollToStart()
            mIsTop = false
        }

        Log.i(TAG, "initViewPager topicId ${mTopicId} currentId ${channel.showId} showTopic $mShowTopic ")

        //初始化弹幕
        mBinding?.tvSendDanmu?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Users who are not logged in are sent to login instead of the comment screen.
                if (!UserInfoUtil.isLogin()) {
                    LoginActivity.openLoginActivity(context, 0)
                    return
                }
                val intent = Intent(activity, CommentActivity::class.java)
                intent.putExtra(CommentActivity.EXTRA_TYPE, channel.playType)
                intent.putExtra(CommentActivity.EXTRA_VIDEO_ID, channel.videoId)
                intent.putExtra(CommentActivity.EXTRA_VIDEO_NAME, channel.videoName)
                activity?.startActivity(intent)
            }
        })
        mBinding?.ivDanmu?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                switchDanmu()
            }

        })
        showDanmu()
    }

    /**
     * Scrolls the sticky layout back to its start and then posts event 393299. It is attached only
     * while the layout is fully scrolled.
     */
    val playClickListener = object : OnClickListener {
        override fun onClick(v: View?) {
            mBinding?.stickyViewLayout?.scrollToStart()
            EventBus.getDefault().post(EventMessage<Any>(393299))
        }
    }
    /**
     * Sets the activity's player_page_container2 height to pager height plus tab height; for
     * example, a 1200 px pager and an 88 px tab give 1288. The equality check returns early so
     * that reassigning layout params, which requests another layout, does not repeat forever. If
     * the container is not found, nothing happens.
     */
    val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val w = mBinding?.idNrStickylayoutViewpage?.width ?: 0
            var h = mBinding?.idNrStickylayoutViewpage?.height ?: 0
            val tabHeight = mBinding?.tabLayout?.height ?: 0
            Log.i(TAG, "layoutListener width $w height $h tabHeight $tabHeight")
            val container = activity?.findViewById<View>(R.id.player_page_container2)
            val layoutParams = container?.layoutParams
            if (layoutParams != null && layoutParams.height == h + tabHeight) {
                return
            } else {
                layoutParams?.height = h + tabHeight
                container?.layoutParams = layoutParams
            }
        }
    }

    fun setOrientation(isFullscreen: Boolean) {
        mIsFullscreen = isFullscreen
        switchPortraitBanner()
    }

    /**
     * The banner event carries true only when the page is neither fullscreen nor stopped.
     */
    private fun switchPortraitBanner() {
        if (mIsFullscreen || mIsBackground) {
            EventBus.getDefault().post(EventMessage(5255171, false))
        } else {
            EventBus.getDefault().post(EventMessage(5255171, true))
        }
    }

    fun scrollStart() {
        mBinding?.stickyViewLayout?.scrollToStart()
    }

    override fun onStart() {
        super.onStart()
        // onStart and onStop keep mIsBackground current, so the banner state is re-sent on every
        // visibility change.
        mIsBackground = false
        switchPortraitBanner()
    }

    override fun onStop() {
        super.onStop()
        mIsBackground = true
        switchPortraitBanner()
    }

    /**
     * Subscribers run on the main thread, because both handlers touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOfInteraction(event: EventMessage<*>) {
        when (event.mCode) {
            5243159 -> {
                //改变弹幕开关状态
                showDanmu()

            }
            // Rebuilding installs a new adapter, so the tab set is re-evaluated against the
            // current channel.
            6291492 -> {
                //刷新评论列表
                initViewPager()
            }
        }
    }

    /**
     * The icon state and the send button's visibility both follow the stored switch, and a null
     * binding counts as off.
     */
    fun showDanmu() {
        mBinding?.ivDanmu?.isSelected = SharedPreferencesUtils.getDanmakuSwitch()
        mBinding?.tvSendDanmu?.visibility = if (mBinding?.ivDanmu?.isSelected ?: false) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * This flips and saves the stored value, then broadcasts code 5243159. This fragment's own
     * subscriber handles that code with showDanmu, which updates the send button's visibility.
     */
    fun switchDanmu() {
        val t = mCh
        val danmu = !SharedPreferencesUtils.getDanmakuSwitch()
        mBinding?.ivDanmu?.isSelected = danmu
        SharedPreferencesUtils.saveDanmakuSwitch(danmu)
        EventBus.getDefault().post(EventMessage(5243159, danmu))
        // The analytics event is sent only when a channel was read from the arguments; a missing
        // name is sent as an empty string.
        t?.let {
            val properties = HashMap<String, String>()
            properties["videotype"] = it.playType.toString()
            properties["videoid"] = it.videoId.toString()
            properties["videoname"] = it.videoName?:""
            properties[EventPost.OPERATION] = danmu.toString()
            AnalyticsTracker.sendEvent(
                activity,
                EventPost.CLICK_DANMU_SWITCH, properties
            )
        }
        if (danmu) {
            MobclickAgent.onEvent(activity, EventPost.OPEN_DANMU_SWITCH)
            ToastUtils.show(ResourceUtil.getString(R.string.switch_danmaku_open))
        } else {
            MobclickAgent.onEvent(activity, EventPost.CLOSE_DANMU_SWITCH)
            ToastUtils.show(ResourceUtil.getString(R.string.switch_danmaku_close))
        }
    }

    /**
     * These forward straight to the sticky layout, so callers can lock or unlock its scrolling,
     * for example while in fullscreen.
     */
    fun disableScroll() {
        mBinding?.stickyViewLayout?.disableScroll()
    }

    fun enableScroll() {
        mBinding?.stickyViewLayout?.enableScroll()
    }
}
