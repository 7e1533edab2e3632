/*
 * Hosts a forum screen where IndicatorViewPager ties a tab strip to a pager whose pages come from
 * the inner adapter. The fragment listens on the event bus for its whole lifetime. On a "switch"
 * event it moves the pager to the tab whose title matches the first path, then posts the second
 * path as a new event. The binding is kept when the view is recreated, so initView runs only on
 * the first onCreateView.
 */
package com.app.forum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.shizhefei.view.indicator.IndicatorViewPager
import com.app.R
import com.app.databinding.FragmentForumBinding
import com.app.event.EventMessage
import com.app.extended.context
import com.app.integral.ForumSwitchPathBean
import com.app.thread.ThreadFragment
import com.app.topic.TopicFragment
import com.app.util.DimensionUtils
import com.app.util.EventBusUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *@describe 社区页
 */
class ForumFragment : Fragment() {
    /**
     * These are the tab titles. getViewForTab reads them by position, and the switch handler
     * matches the first path against them, so their order must follow getFragmentForPage.
     */
    @JvmField
    val mCommunityTab = arrayOf("\u8bdd\u9898", "\u90e8\u843d", "\u624b\u5e10")
    @JvmField
    var mBinding: FragmentForumBinding? = null
    /**
     * This holds the last matched tab index and is never reset, so a first path that matches no
     * title sends the pager back to the tab matched before (0 at start).
     */
    @JvmField
    var mSwitchIndex = 0
    @JvmField
    var mIndicatorViewPager: IndicatorViewPager? = null
    @JvmField
    var mCommunityFragmentAdapter: CommunityFragmentAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy means events still arrive while the view
        // is destroyed and the binding is kept.
        EventBusUtils.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view that already has a parent cannot be added to another, so the kept root is
        // detached before it is returned again.
        if (mBinding != null) {
            // 复用已有视图前先从旧父布局中移除
            val parent = mBinding?.root?.parent as ViewGroup?
            parent?.removeView(mBinding?.root)
        } else {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity!!), R.layout.fragment_forum, container, false)
            // 初始化视图
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unRegister(this)
    }

    private fun initView() {
        val resources = resources
        resources.getColor(R.color.theme_color)
        resources.getColor(R.color.white)

        // 设置ViewPager保留界面不重新加载的页面数
        mBinding?.content?.offscreenPageLimit = 1

        mIndicatorViewPager = IndicatorViewPager(mBinding?.navigation, mBinding?.content)

        val fragmentManager = childFragmentManager
        mCommunityFragmentAdapter = CommunityFragmentAdapter(fragmentManager)
        mIndicatorViewPager?.setAdapter(mCommunityFragmentAdapter)
    }

    /**
     * This runs on the main thread because it changes the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onEventReceiveSwitchEvent(msg: EventMessage<ForumSwitchPathBean?>) {
        if ("switch" != msg.mTag) return
        // A "switch" event must carry a non-null ForumSwitchPathBean, because a null object makes
        // this cast throw.
        val path = msg.mObj as ForumSwitchPathBean
        val firstPath = path.firstPath
        val secondPath = path.secondPath
        // For example, if firstPath equals the second title, the loop stops at i = 1 and the pager
        // jumps to page 1 without animation.
        for (i in mCommunityTab.indices) {
            if (mCommunityTab[i] == firstPath) {
                mSwitchIndex = i
                break
            }
        }
        mIndicatorViewPager?.setCurrentItem(mSwitchIndex, false)
        // The second path is posted only after the pager has moved.
        EventBus.getDefault().post(EventMessage("secondPath", secondPath))
    }

    inner class CommunityFragmentAdapter(fragmentManager: FragmentManager) : IndicatorViewPager.IndicatorFragmentPagerAdapter(fragmentManager) {
        /**
         * getCount returns this value, so with 2 only positions 0 and 1 are asked for tabs and
         * pages.
         */
        @JvmField
        var size = 2

        override fun getViewForTab(position: Int, convertView: View?, container: ViewGroup): View {
            // A recycled tab view is rebound here. The root of the inflated layout must be a
            // TextView for the cast below.
            val view = convertView ?: LayoutInflater.from(context()).inflate(R.layout.community_top, container, false)
            val tabTextView = view as TextView
            tabTextView.text = mCommunityTab[position]
            tabTextView.setBackgroundResource(R.drawable.tabbar_circle_selector)
            // This adds 17dp of horizontal and 3dp of vertical padding, converted to pixels.
            tabTextView.setPadding(DimensionUtils.dip2px(17f), DimensionUtils.dip2px(3f), DimensionUtils.dip2px(17f), DimensionUtils.dip2px(3f))
            return view
        }

        override fun getFragmentForPage(position: Int): Fragment? {
            // Each call builds a new fragment. Any position other than 0 or 1 gives null.
            return when (position) {
                0 -> ThreadFragment()
                1 -> TopicFragment()
                else -> null
            }
        }

        override fun getCount(): Int {
            return size
        }
    }
}
