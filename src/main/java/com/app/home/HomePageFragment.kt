/*
 * Sets up the home tab on top of MultiPageFragment: it styles the tab strip, adds a title bar with
 * history, search and download buttons, and wires page-change analytics. initTitle requests hot
 * search words, and the reply comes back over the event bus to onEventReceiveHotSearch, which
 * starts a timer that rotates the word shown in the title. The fragment is subscribed to the bus
 * only between onResume and onPause, so hot-word replies and page-switch events are handled only
 * while it is resumed. A return from another activity with RESULT_OK moves to a chosen page and
 * marks the next page-selected event as coming from "barlist".
 */
package com.app.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import com.app.R
import com.app.analytics.v3.AnalyticsTracker
import com.app.data.entity.Page
import com.app.databinding.ViewHomeFragmentTitleBinding
import com.app.event.EventMessage
import com.app.extended.context
import com.app.live.viewmodel.TabCategoryViewModel
import com.app.main.MainView
import com.app.mine.record.RecordActivity
import com.app.page.MultiPageFragment
import com.app.route.RouterManager
import com.app.search.SearchActivity
import com.app.search.SearchModel
import com.app.util.EventBusUtils
import com.app.util.Log
import com.app.util.ResourceUtil
import com.app.utils.Utils
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePageFragment : MultiPageFragment() {

    companion object {
        @JvmField
        var TAG = "HomePageFragment"
    }

    /**
     * Assigned in initTitle; goToSearch and the hot-word timer read it, so they depend on
     * initTitle having run first.
     */
    private lateinit var mTitleBinding: ViewHomeFragmentTitleBinding
    /**
     * Lets onResume skip the empty-pager reload on the very first resume.
     */
    private var mFirstResume = true
    private var mVisible = true
    /**
     * Held so that onDestroy can stop the hot-word timer.
     */
    private var mHotWordDisposable: Disposable? = null
    /**
     * Set by onActivityResult and cleared by the next onPageSelected, so only one analytics event
     * carries the "barlist" ref.
     */
    private var mFromBarList = false

    override fun initPagerSlidingTab() {
        super.initPagerSlidingTab()
        mBinding?.psts?.overScrollMode = View.OVER_SCROLL_NEVER
        mBinding?.psts?.textSize = Utils.dip2px(activity, 16f)
        mBinding?.psts?.setTabPaddingLeftRight(ResourceUtil.getDimensionPixelSize(R.dimen.tab_padding))
        mBinding?.psts?.indicatorColor = ResourceUtil.getColor(R.color.white)
        mBinding?.psts?.textColor = ResourceUtil.getColor(R.color.white)
        mBinding?.psts?.selectedTextColor = ResourceUtil.getColor(R.color.white)
    }

    /**
     * The order matters: initViewPager reads mTabCategoryViewModel?.menuListShow, which
     * initMenuList is expected to have filled.
     */
    override fun initPages(pages: List<Page>) {
        Log.i(TAG, "[showTitles]")
        initMenuList(pages)
        initPopupWindow()
        initViewPager()
    }

    override fun initTabCategoryViewModel() {
        // `?: let` runs the block only when the view model is still null, so repeated calls keep
        // the existing instance.
        mTabCategoryViewModel ?: let {
            mTabCategoryViewModel = TabCategoryViewModel(this)
        }
    }

    override fun initTitle() {
        mTitleBinding = DataBindingUtil.inflate<ViewHomeFragmentTitleBinding>(LayoutInflater.from(activity), R.layout.view_home_fragment_title, null, false)
        mTitleBinding.apply {
            topHistory.setOnClickListener { goToHistory() }
            topSearch.setOnClickListener { goToSearch() }
            topDownload.setOnClickListener { goToDownload() }
        }
        // The reply is not returned here. It arrives as an event tagged
        // SearchModel.ON_HOT_RESPONSE_VIEW_MODEL, and onEventReceiveHotSearch receives it only
        // while the fragment is registered.
        SearchModel.get().requestHotWord()
        mBinding?.topTitleContainer?.addView(mTitleBinding.root)
        mBinding?.viewModel?.enableShowCategory = false
        mBinding?.vp?.offscreenPageLimit = 2
    }

    override fun initViewPager() {
        initPagerAdapter()
        mBinding?.vp?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                val map = HashMap<String, String>()
                // Each page selection sends "con_bar" with the page title as "position".
                map["position"] = mPagerAdapter?.getPageTitle(position) as String
                if (mFromBarList) {
                    map["ref"] = "barlist"
                    mFromBarList = false
                }
                AnalyticsTracker.sendEvent(context, "con_bar", map)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // The pages are assigned before the tab strip is attached and before notifyDataSetChanged,
        // so both see the current menu list.
        mPagerAdapter?.mPages = mTabCategoryViewModel?.menuListShow
        mBinding?.vp?.let { mBinding?.psts?.setViewPager(it) }
        mPagerAdapter?.notifyDataSetChanged()
    }

    override fun judgeFragmentOnBack(fragment: Fragment): Boolean {
        // Only a WebFragment can consume the back press, and only when its back() returns true.
        // Any other fragment type yields false.
        return (fragment as? WebFragment)?.back() == true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            mFromBarList = true
            // Moves to the "position" extra, or to 0 when data or the extra is missing.
            // mFromBarList was set just before, so the page-selected event that follows is tagged
            // with the ref.
            mBinding?.vp?.setCurrentItem(data?.getIntExtra("position", 0) ?: 0, true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mModuleName = MainView.HOME_TAG
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "[onDestroy]")
        // Stops the rotating hot word so the timer no longer writes to mTitleBinding after the
        // fragment is destroyed.
        mHotWordDisposable?.run { if (!isDisposed) dispose() }
        mHotWordDisposable = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i(TAG, "[onDestroyView]")
    }

    @Subscribe
    public fun onEventFromScroll(event: EventMessage<*>) {
        when (event.mCode) {

        }
    }

    /**
     * Delivered on the main thread. Priority 1 makes EventBus deliver to this handler before
     * lower-priority subscribers of the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public fun onEventReceiveHotSearch(event: EventMessage<String>) {
        when {
            // A null mList starts nothing. Otherwise the list drives the rotating hot word.
            event.mTag == SearchModel.ON_HOT_RESPONSE_VIEW_MODEL -> event.mList?.run(this::initHotWordInterval)
            event.mTag == "multi_page_switch" -> {
                val pageId = (event.mObj as String).toInt()
                var currentPosition = -1
                // Finds the first page whose pageId matches. For example, if pageId 12 is at index
                // 3, the switch goes to position 3 without animation. With no match,
                // currentPosition stays -1 and nothing moves.
                mPagerAdapter?.mPages?.let { pages ->
                    for (index in pages.indices) {
                        if (pageId == pages[index].pageId) {
                            currentPosition = index
                            break
                        }
                    }
                }
                if (currentPosition != -1) {
                    mBinding?.vp?.setCurrentItem(currentPosition, false)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here, and registering again in onResume, limits event delivery to the
        // resumed state.
        EventBusUtils.unRegister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBusUtils.register(this)
        Log.i(TAG, "[onResume] ")
        // On later resumes, an adapter with zero pages triggers reloadData, so a tab list that
        // came up empty is requested again.
        if (!mFirstResume) {
            if (mPagerAdapter != null && mPagerAdapter!!.count == 0) {
                reloadData()
            }
        }
        mFirstResume = false
    }

    private fun goToDownload() {
        RouterManager.handleScheme("hjsq://download_list")
    }

    private fun goToHistory() {
        // Without an attached activity, neither the record screen nor the "fun_lastview" event is
        // sent.
        activity?.let {
            val intent = Intent().apply {
                setClass(it, RecordActivity::class.java)
            }
            startActivity(intent)
            AnalyticsTracker.sendEvent(activity, "fun_lastview", null)
        }
    }

    private fun goToSearch() {
        val intent = Intent().apply {
            setClass(context(), SearchActivity::class.java)
            // The word currently shown in the title becomes the initial search text.
            putExtra(SearchActivity.INIT_SEARCH_WORD, mTitleBinding.hotSearchWord.text.toString())
        }
        startActivity(intent)
    }

    // Cycles the hot search word shown in the title every five seconds
    private fun initHotWordInterval(hotWords: List<String>) {
        // Returning on an empty list avoids taking a modulo by zero in the timer below.
        if (hotWords.isEmpty()) return
        val listSize = hotWords.size
        // The first tick fires at once (delay 0) and the next every 5000 ms. Ticks are produced on
        // the io scheduler and the text is set on the main thread.
        mHotWordDisposable = Observable.interval(0, 5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aLong ->
                    val current = aLong % listSize
                    // The tick count wraps over the list. With 3 words, ticks 0, 1, 2, 3, 4 show
                    // indices 0, 1, 2, 0, 1.
                    mTitleBinding.hotSearchWord.text = hotWords[current.toInt()]
                }
    }
}
