/*
 * Hosts a three-tab pager of thread lists. Each entry in tabs gives a tab title and a numeric
 * source, and the inner adapter builds a ThreadListFragment for each position with that source in
 * its arguments. The binding is inflated and wired once, then reused whenever the view is
 * requested again. From creation to destruction the fragment also listens on the event bus for
 * messages tagged secondPath.
 */
package com.app.thread

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.app.R
import com.app.databinding.FragmentThreadBinding
import com.app.event.EventMessage
import com.app.util.EventBusUtils
import com.app.util.ResourceUtil
import com.app.utils.Utils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ThreadFragment: Fragment() {

    companion object {
        fun newInstance(): Fragment {
            return ThreadFragment()
        }
    }

    var mBinding: FragmentThreadBinding? = null

    /**
     * The array order sets the tab order, and the second value goes to each page as its source:
     * position 0 gets source 2, position 1 gets source 1, and position 2 gets source 3.
     */
    val tabs = arrayOf(
        ThreadPage("推荐", 2),
        ThreadPage("关注", 1),
        ThreadPage("热门", 3)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so events still arrive while the view is
        // torn down and rebuilt.
        EventBusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unRegister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A reused root may still be attached to the container it was last returned into. It is
        // detached first, because a view that already has a parent cannot be added again. initView
        // then runs only on the first inflate, so the pager and tab strip keep their setup.
        if (mBinding != null) {
            (mBinding?.root?.parent as ViewGroup?)?.removeView(mBinding?.root)
        } else {
            mBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(activity),
                    R.layout.fragment_thread,
                    container,
                    false
                )
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        initPagerSlidingTab()

        // 设置Page缓存数（这样可以实现一次性把所有内容加载然后缓存起来）
        mBinding?.topicViewpager?.offscreenPageLimit = 2
        // With three tabs and a limit of 2, every page stays within two of the current one, so no
        // page is destroyed while swiping.
        mBinding?.topicViewpager?.adapter = ThreadPageAdapter(childFragmentManager)
        mBinding?.topicViewpager?.let { mBinding?.psts?.setViewPager(it) }
    }

    /**
     * 初始化滑动Tab
     */
    fun initPagerSlidingTab() {
        mBinding?.psts?.setUnderlineColor(0)
        mBinding?.psts?.indicatorHeight = ResourceUtil.getDimensionPixelSize(R.dimen.indicator_height)
        mBinding?.psts?.setAllCaps(false)
        mBinding?.psts?.dividerColor = 0
        mBinding?.psts?.setTypeface(null, Typeface.NORMAL, 1)
        mBinding?.psts?.overScrollMode = View.OVER_SCROLL_NEVER
        mBinding?.psts?.textSize = Utils.dip2px(activity, 16f)
        mBinding?.psts?.tabPaddingLeftRight = ResourceUtil.getDimensionPixelSize(R.dimen.tab_padding)
        // 设置指示器颜色
        mBinding?.psts?.indicatorColor = ResourceUtil.getColor(R.color.white)
        // 设置滑动Tab的文本颜色
        mBinding?.psts?.textColor = ResourceUtil.getColor(R.color.white)
        // 设置滑动Tab选中的文本颜色
        mBinding?.psts?.selectedTextColor = ResourceUtil.getColor(R.color.white)

    }

    /**
     * This runs on the main thread, and priority 1 puts it ahead of lower-priority subscribers to
     * the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onEventReceiveSwitchSecondPath(eventMessage: EventMessage<String>) {
        // Only messages tagged secondPath are handled, and their payload is cast to String, which
        // throws if it holds another type.
        if (eventMessage.mTag == "secondPath") {
            val path = eventMessage.mObj as String
            for (i in 0 until tabs.size) {
                if (tabs[i].name == path) {
                    break
                }
            }
        }
    }

    inner class ThreadPageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getPageTitle(position: Int): CharSequence? {
            // A null tab name shows as an empty title.
            return tabs[position].name ?: ""
        }

        /**
         * The source travels in the arguments bundle. The fragment manager keeps that bundle when
         * it re-creates a saved page, so a restored page keeps its source.
         */
        override fun getItem(position: Int): Fragment {
            val source = tabs[position]
            val fragment = ThreadListFragment()
            val bundle = Bundle()
            bundle.putInt("source", source.id)
            fragment.arguments = bundle
            return fragment
        }

        override fun getCount(): Int {
            return tabs.size
        }
    }
}
