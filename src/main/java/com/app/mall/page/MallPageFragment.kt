/*
 * Builds a mall page as a two-column product grid whose single header is a vertical container of
 * section views: carousel, nav, banner, topic, hot product and recommend title. Data comes from
 * MallPageVM: the mData observer calls showBasicData, which rebuilds header sections from the
 * non-product rows and gives the adapter only rows with itemType 3. Pull-to-refresh, load-more and
 * taps on the empty state call the view model, and its loading, finished, no-more-data and empty
 * LiveData drive the refresh layout and overlays. The binding survives view recreation, so
 * initData and initView run once. The fragment is registered on EventBus from onAttach to onDetach
 * so sort selections can reload the feed.
 */
package com.app.mall.page

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.app.R
import com.app.databinding.FragmentPageMallBinding
import com.app.event.EventMessage
import com.app.home.Constants
import com.app.mall.custom.MallCarouselView
import com.app.mall.custom.ProductItemDecoration
import com.app.mall.data.MallBaseItem
import com.app.mall.data.MallChannelRow
import com.app.mall.page.itemView.HotProductView
import com.app.mall.page.itemView.MallBannerView
import com.app.mall.page.vm.MallPageVM
import com.app.util.AppUtils
import com.app.util.EventBusUtils
import com.app.util.Log
import com.app.util.ResourceUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MallPageFragment : Fragment() {
    /**
     * Created the first time a carousel row has items, and set back to null when such a row has
     * none, so a later non-empty row builds a fresh carousel.
     */
    private var mMallCarouselView: MallCarouselView? = null
    private var mSortView: SortView? = null
    private var mPageName: String? = null
    private var mNewPageAdapter: MallPageAdapter? = null
    private var mRecomemndTitleView: RecommendTitleView? = null
    private var mBannerview: MallBannerView? = null
    private var mHotProductView:HotProductView? = null
    private var mTopicView: TopicView? = null
    private var mNavView:NavView? = null
    /**
     * Holds every header section in the order they were last added; it goes into the adapter once,
     * as one full-width header.
     */
    private lateinit var mHeaderViewContainer: LinearLayout

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.i(TAG, "[onAttach]")
        // Registers the fragment so onEvent receives sort selections; onDetach unregisters it.
        EventBusUtils.register(this)
    }

    /**
     * Assigned on the first onCreateView, before initData, which writes mPageId into it.
     */
    private lateinit var mViewModel: MallPageVM
    /**
     * Kept for the fragment's lifetime, so a recreated view returns the same root instead of
     * inflating again.
     */
    var mBinding: FragmentPageMallBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A View can have only one parent, so the old root is detached from its previous container
        // before it is returned again; otherwise adding it fails with IllegalStateException.
        if (null != mBinding) {
            val parent = (mBinding!!.root.parent as ViewGroup?)
            parent?.removeView(mBinding!!.root)
        } else {
            mBinding = FragmentPageMallBinding.inflate(layoutInflater)
            // Runs only on the first onCreateView because mBinding is null only then, so the view
            // model is created once per fragment instance.
            mViewModel = defaultViewModelProviderFactory.create(MallPageVM::class.java)
            initData()
            initView()
        }

        //只有为空时才主动刷新
        if (AppUtils.isCollectionEmpty(mViewModel.mData.value)) {
            refresh()
        }

        return mBinding?.root
    }

    override fun onDetach() {
        super.onDetach()
        Log.i(TAG, "[onAttach]")
        EventBusUtils.unRegister(this)

        // Paired with the one-time creation in onCreateView: the view model is released only when
        // the fragment detaches, not when its view is destroyed.
        mViewModel.release()
    }

    private fun initData() {
        // Both values are null when arguments are missing; mPageName is later passed to the
        // carousel.
        mPageName = arguments?.getString("tabName")
        mViewModel.mPageId = arguments?.getString("tabletId")
    }

    private fun initView() {
        renderTitle()
        activity?.let {
            mNewPageAdapter = MallPageAdapter(it, this.hashCode())

            // With 2 spans, a header position returns 2 and fills a row, while products return 1.
            // For example, a header at position 0 followed by products at 1 and 2 gives two rows.
            var layoutManager: GridLayoutManager = GridLayoutManager(activity, 2)
            // Header rows span the full width, products take one column each
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Falls back to span 1 while the adapter is null.
                    mNewPageAdapter?.let {
                        if (it.isHeader(position)) {
                            return layoutManager.spanCount
                        }
                    }
                    return 1
                }
            }
            mBinding?.swipeTarget?.layoutManager = layoutManager
            mBinding?.swipeTarget?.addItemDecoration(ProductItemDecoration())
            // Built here but added to the adapter only in showBasicData, after the first data
            // arrives.
            mHeaderViewContainer = LinearLayout(context)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            mHeaderViewContainer.layoutParams = params
            mHeaderViewContainer.orientation = LinearLayout.VERTICAL
            mBinding?.swipeTarget?.adapter = mNewPageAdapter

            mBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    mViewModel.loadMoreData()
                }
            })
            mBinding?.layoutNoData?.layoutNoData?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mViewModel.reloadData()
                }
            })

            // Observers use the fragment as owner, so each is registered once here and stays
            // active until the fragment is destroyed.
            mViewModel.mIsLoading.observe(this) { isLoading ->
                mBinding?.progressBar?.visibility = if (true == isLoading) View.VISIBLE else View.GONE
            }

            mViewModel.mData.observe(this) {
                showBasicData(it)
            }
            // Resetting to false after finishing means the next true is a real change, and a
            // redelivered value does nothing.
            mViewModel.mIsLoadingFinished.observe(this) { isFinished:Boolean->
                if (true == isFinished) {
                    mBinding?.refreshLayout?.finishRefresh()
                    mViewModel.mIsLoadingFinished.value = false
                }
            }
            mViewModel.mNoMoreData.observe(this) { noMoreDate ->
                if (true == noMoreDate) {
                    mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                    mViewModel.mNoMoreData.value = false
                }
            }
            // Only an explicit false hides the empty view; null or true shows it.
            mViewModel.mIsEmpty.observe(this) { isEmpty ->
                mBinding?.layoutNoData?.layoutNoData?.visibility = if (false == isEmpty) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Finishes both refresh and load-more indicators first, so either gesture ends when any data
     * update arrives.
     */
    fun showBasicData(data: ArrayList<MallChannelRow>?) {
        mBinding?.refreshLayout?.finishRefresh()
        mBinding?.refreshLayout?.finishLoadMore()

        data?.let {
            // Rows are handled in list order. Types 4 and 6 share mNavView, and the 5 or 4 column
            // count only applies when mNavView is first created. Type 3 and unknown types add no
            // header.
            for (row in it) {
                if (row.itemType == 1) {
                    addCarouselView(row.mItems)
                } else if (row.itemType == 4) {
                    addNavView(row)
                } else if (row.itemType == 8) {
                    addBannerView(row)
                } else if (row.itemType == 6) {
                    addNavView(row, 4)
                } else if (row.itemType == 5) {
                    addTopic(row)
                } else if (row.itemType == 7) {
                    addHotProductView(row)
                }
            }
        }

        // The title is removed and added again after the sections, which keeps it below every
        // section added in this pass.
        addRecommendTitle()
        // A null parent means the container has not yet been handed to the adapter, so it is added
        // only once.
        if (mHeaderViewContainer.parent == null) {
            if (mHeaderViewContainer.childCount > 0) {
                mNewPageAdapter?.addHeaderView(mHeaderViewContainer)
            }
        }
        mNewPageAdapter?.setBundle(arguments)

        // Only product rows go into the adapter's list
        val list: ArrayList<MallChannelRow>? = data?.let { list ->
            val newList: ArrayList<MallChannelRow> = ArrayList()
            for (product in list) {
                if (product.itemType == 3) {
                    newList.add(product)
                }
            }
            newList
        }

        mNewPageAdapter?.setDatas(list)

        // When products exist, the sectionId of the adapter's last item is saved in the view
        // model, and a blank id keeps the previous value. Otherwise the feed is requested again
        // with no sort order.
        if (!list.isNullOrEmpty()) {
            val lastRow: MallChannelRow? = mNewPageAdapter?.lastItem
            if (!lastRow?.sectionId.isNullOrEmpty()) {
                mViewModel.mSectionId = lastRow?.sectionId
            }
        } else {
            refreshPage()
        }
    }

    private fun addRecommendTitle() {
        if (null != mRecomemndTitleView) {
            mHeaderViewContainer.removeView(mRecomemndTitleView?.root)
        } else {
            mRecomemndTitleView = RecommendTitleView()
        }
        mHeaderViewContainer.addView(mRecomemndTitleView?.root)
    }

    /**
     * Follows the same create-once, remove-then-add pattern; this view's hashCode is what onEvent
     * matches against.
     */
    private fun addSortView() {
        if (null != mSortView) {
            mHeaderViewContainer.removeView(mSortView?.root)
        } else {
            mSortView = SortView()
        }
        mHeaderViewContainer.addView(mSortView?.root)
    }

    private fun addCarouselView(list: ArrayList<MallBaseItem>?) {
        // A null or empty list removes the carousel and stops here, without showing anything.
        if (list.isNullOrEmpty()) {
            if (mMallCarouselView != null) {
                mHeaderViewContainer.removeView(mMallCarouselView)
                mMallCarouselView = null
            }
            return
        }

        if (null == mMallCarouselView) {
            mMallCarouselView = createCarouseView()
            (mMallCarouselView?.parent as ViewGroup?)?.removeView(mMallCarouselView)
            mMallCarouselView?.setBackgroundColor(ResourceUtil.getColor(R.color.white))
            mHeaderViewContainer.addView(mMallCarouselView)
        }
        // Copies the fragment's current visibility and resume state so a carousel created
        // mid-lifecycle starts in the right state; visibility is only pushed when true.
        if (userVisibleHint) {
            mMallCarouselView?.setParentUserVisibleHint(true)
        }
        if (isResumed) {
            mMallCarouselView?.setParentResume(true)
        } else {
            mMallCarouselView?.setParentResume(false)
        }
        mMallCarouselView?.setData(list)

    }
    private fun addHotProductView(row: MallChannelRow) {
        // Moving an existing view to the end keeps header order matching row order. With no
        // context, the elvis return leaves the method without adding anything.
        if (row.mProductList.isNotEmpty()) {
            if (mHotProductView != null) {
                mHeaderViewContainer.removeView(mHotProductView?.root)
            } else {
                context?.let { mHotProductView = HotProductView(it) }
                    ?: return
            }
            mHeaderViewContainer.addView(mHotProductView?.root)
            mHotProductView?.setData(row)
        } else if (mHotProductView != null) {
            mHeaderViewContainer.removeView(mHotProductView?.root)
            mHotProductView = null
        }
    }
    private fun addBannerView(row: MallChannelRow) {
        // Banner visibility depends on mItems, while nav and topic sections depend on mNavList.
        if (row.mItems.isNotEmpty()) {
            if (mBannerview != null) {
                mHeaderViewContainer.removeView(mBannerview?.root)
            } else {
                context?.let { mBannerview = MallBannerView(it) }
                    ?: return
            }
            mHeaderViewContainer.addView(mBannerview?.root)
            mBannerview?.setData(row)
        } else if (mBannerview != null) {
            mHeaderViewContainer.removeView(mBannerview?.root)
            mBannerview = null
        }
    }

    /**
     * Defaults to 5 columns; type 6 rows pass 4.
     */
    private fun addNavView(row: MallChannelRow,spanCount:Int=5) {
        if (row.mNavList.isNotEmpty()) {
            if (mNavView != null) {
                mHeaderViewContainer.removeView(mNavView?.root)
            } else {
                context?.let { mNavView = NavView(spanCount, it) }
                    ?: return
            }
            mHeaderViewContainer.addView(mNavView?.root)
            mNavView?.setData(row)
        } else if (mNavView != null) {
            mHeaderViewContainer.removeView(mNavView?.root)
            mNavView = null
        }
    }

    private fun addTopic(row: MallChannelRow,) {
        // Uses the same empty-list rule as the other sections but reads mNavList.
        if (row.mNavList.isNotEmpty()) {
            if (mTopicView != null) {
                mHeaderViewContainer.removeView(mTopicView?.root)
            } else {
                context?.let { mTopicView = TopicView(it) }
                    ?: return
            }
            mHeaderViewContainer.addView(mTopicView?.root)
            mTopicView?.setData(row)
        } else if (mTopicView != null) {
            mHeaderViewContainer.removeView(mTopicView?.root)
            mTopicView = null
        }
    }
    /**
     * Returns null with no context. Height is two fifths of screen width, for example 1080 px wide
     * gives 1080 * 2 / 5 = 432 px.
     */
    private fun createCarouseView(): MallCarouselView? {
        return context?.let { ctx ->
            val carouselView = MallCarouselView(ctx, mPageName)
            context?.let {
                val dm = it.resources?.displayMetrics
                dm?.let {
                    Log.i(TAG, "dm is ${dm.widthPixels} X ${dm.heightPixels}")
                    val viewHeight: Int = dm.widthPixels * 2 / 5
                    val lp = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        viewHeight
                    )
                    carouselView.layoutParams = lp
                    carouselView.interval = 4000

                    carouselView.setAutoScrollDurationFactor(3.0)
                }
            }
            // This return inside the inline let exits createCarouseView itself; if display metrics
            // are null, the view is returned without layout params, interval or duration factor.
            return carouselView
        }
    }

    /**
     * Forwards visibility so the carousel can follow whether its page is shown in a pager.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.i(TAG, "[setUserVisibleHint] $isVisibleToUser")
        mMallCarouselView?.setParentUserVisibleHint(isVisibleToUser)
    }

    /**
     * Resume and pause are passed to the carousel so its scrolling state follows the fragment.
     */
    override fun onResume() {
        super.onResume()
        Log.i(TAG, "[onResume]")
        mMallCarouselView?.setParentResume(true)

    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG, "[onPause]")
        mMallCarouselView?.setParentResume(false)

    }

    fun renderTitle() {
    }

    private fun refresh() {
        mViewModel.refresh()
    }

    /**
     * Runs on the main thread with priority 1. An event is handled only when mCode equals this
     * fragment's sort view hashCode, so sort events from other pages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onEvent(msg: EventMessage<SortOrder>) {
        if (Constants.Event.SORT_SELECTED == msg.mTag) {
            val hashCode = msg.mCode
            if (null != mSortView && hashCode == mSortView.hashCode()) {
                val sortOrder: SortOrder = msg.mObj as SortOrder
                refreshPage(sortOrder)
            }
        }
    }

    /**
     * A null sortOrder, used when a data update has no products, requests the feed without a sort.
     */
    private fun refreshPage(sortOrder: SortOrder?=null) {
        mViewModel.refreshFeedData(sortOrder)
    }

    companion object {
        const val TAG = "MallPageFragment"
    }
}
