/*
 * Shows a refreshable two-column grid of rows from MallPageVM, with a header container holding a
 * navigation view and a sort view above the grid. onCreateView inflates the binding once and then,
 * via initView, wires the adapter, the refresh and scroll listeners and the LiveData observers.
 * Each mData update goes to showBasicData, which rebuilds the header views, hands the itemType 3
 * rows to the adapter and records a section id. Scrolling past the nav view's height moves the
 * sort view into stickContainer. A sort event from the bus scrolls to the top, resets that sticky
 * state and reloads the feed.
 */
package com.app.mall.page

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.databinding.FragmentNewPageMallBinding
import com.app.event.EventMessage
import com.app.home.Constants
import com.app.mall.custom.ProductItemDecoration
import com.app.mall.data.MallChannelRow
import com.app.mall.page.vm.MallPageVM
import com.app.util.AppUtils
import com.app.util.EventBusUtils
import com.app.util.Log
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewMallPageFragment : Fragment() {

    /**
     * Created in initView and read by showBasicData; the mData observer is registered in initView
     * only after this is assigned.
     */
    private lateinit var mHeaderViewContainer: LinearLayout

    /**
     * Kept across view recreations, so onCreateView can return the same root instead of inflating
     * again.
     */
    var mBinding: FragmentNewPageMallBinding? = null

    private lateinit var mViewModel: MallPageVM

    private var mNewPageAdapter: MallPageAdapter? = null

    private var mPageName: String? = null

    private fun refresh() {
        mViewModel.refresh()
    }

    /**
     * Only handles messages whose mCode equals this fragment's sort view hash code, so events
     * tagged for another sort view are ignored. The list jumps to position 0, so the scroll
     * distance and sticky flag are reset to match before the feed is reloaded.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventMessage<SortOrder>) {
        if (Constants.Event.SORT_SELECTED == msg.mTag) {
            if (msg.mCode == mSortView?.hashCode()) {
                mBinding?.swipeTarget?.scrollToPosition(0)
                mScrollDistance = 0
                isSticky = false
                refreshPage(msg.mObj as SortOrder)
            }
        }
    }

    /**
     * With navigation entries, the nav view is created once and reused; it is removed before
     * addView because a view can have only one parent. Without entries, any existing nav view is
     * removed and dropped. If the fragment has no context, no nav view is created.
     */
    private fun addNavView(channel: MallChannelRow, flags: Int = 5) {
        val hasNav = channel.mNavList.isNotEmpty()

        if (hasNav) {
            if (mNavView == null) {
                val ctx = context ?: return
                mNavView = NavView(flags, ctx)
            } else {
                mHeaderViewContainer.removeView(mNavView?.root)
            }
            mHeaderViewContainer.addView(mNavView?.root)
            mNavView?.setData(channel)
        } else {
            if (mNavView != null) {
                mHeaderViewContainer.removeView(mNavView?.root)
                mNavView = null
            }
        }
    }

    private var mSortView: SortView? = null
    private var mNavView: NavView? = null

    private var isSticky = false

    /**
     * Detaches the sort view from all three possible parents first, then places it: stickContainer
     * when sticky, titleContainer when there is no nav view, otherwise the header container after
     * the nav view.
     */
    private fun addSortView() {
        if (mSortView != null) {
            mHeaderViewContainer.removeView(mSortView?.root)
            mBinding?.stickContainer?.removeView(mSortView?.root)
            mBinding?.titleContainer?.removeView(mSortView?.root)
        } else {
            mSortView = SortView()
        }

        if (isSticky) {
            mBinding?.stickContainer?.addView(mSortView?.root)
        } else {
            if (mNavView == null) {
                mBinding?.titleContainer?.addView(mSortView?.root)
            } else {
                mHeaderViewContainer.addView(mSortView?.root)
            }
        }

    }

    /**
     * 刷新页面数据
     */
    private fun refreshPage(sortOrder: SortOrder? = null) {
        mViewModel.refreshFeedData(sortOrder)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.i(TAG, "[onAttach]")
        EventBusUtils.register(this)
    }

    override fun onDetach() {
        super.onDetach()
        Log.i(TAG, "[onAttach]")
        EventBusUtils.unRegister(this)
    }

    /**
     * The first call inflates with a null parent and builds the view model and listeners. Later
     * calls detach the retained root from its old parent before returning it. A load is requested
     * whenever the view model holds no data.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding != null) {
            (mBinding?.root?.parent as ViewGroup?)?.removeView(mBinding?.root)
        } else {
            mBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_new_page_mall, null, false)
            mViewModel =
                ViewModelProviders.of(this).get(MallPageVM::class.java)
            initData()
            initView()
        }

        if (AppUtils.isCollectionEmpty(mViewModel.mData.value)) {
            refresh()
        }
        return mBinding?.root
    }

    /**
     * Sum of all dy values since the last reset, used as the scroll offset from the top.
     */
    private var mScrollDistance = 0

    private fun initData() {
        mPageName = arguments?.getString("tabName")
        mViewModel.mPageId = arguments?.getString("tabletId")
    }

    private fun initView() {
        renderTitle()
        activity?.let {
            mNewPageAdapter = MallPageAdapter(it, hashCode())
            val layoutManager = GridLayoutManager(it, 2)
            // Header positions span both columns; every other row takes one of the two.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (mNewPageAdapter?.isHeader(position) == true) {
                        layoutManager.spanCount
                    } else {
                        1
                    }
                }
            }
            mBinding?.swipeTarget?.layoutManager = layoutManager
            // Built here but handed to the adapter only in showBasicData, once it has children.
            mHeaderViewContainer = LinearLayout(context)
            mHeaderViewContainer.layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            mHeaderViewContainer.orientation = LinearLayout.VERTICAL
            mBinding?.swipeTarget?.adapter = mNewPageAdapter

            mBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refreshPage()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    mViewModel.loadMoreData()
                }
            })

            mBinding?.swipeTarget?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    mScrollDistance += dy
                    mNavView ?: return
                    // Example: with a nav view 300 px tall, the sort view sticks once the summed
                    // dy reaches 300 and returns to the header when it drops below. A nav view
                    // with zero height gives a threshold of 0. Without a nav view, nothing moves.
                    if (mScrollDistance >= mNavView?.root?.height ?: 0) {
                        if (!isSticky) {
                            mHeaderViewContainer.removeView(mSortView?.root)
                            mBinding?.stickContainer?.removeView(mSortView?.root)
                            mBinding?.stickContainer?.addView(mSortView?.root)
                            isSticky = true
                        }
                        mBinding?.stickContainer?.visibility = View.VISIBLE
                    } else {
                        if (isSticky) {
                            mBinding?.stickContainer?.removeView(mSortView?.root)
                            mHeaderViewContainer.removeView(mSortView?.root)
                            mHeaderViewContainer.addView(mSortView?.root)
                            isSticky = false
                        }
                        mBinding?.stickContainer?.visibility = View.GONE
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })

            mBinding?.layoutNoData?.layoutNoData?.setOnClickListener {
                mViewModel.reloadData()
            }

            // A null value hides the progress bar.
            mViewModel.mIsLoading.observe(this, Observer { isLoading ->
                mBinding?.progressBar?.visibility = if (isLoading == true) View.VISIBLE else View.GONE
            })

            mViewModel.mData.observe(this, Observer { channelList ->
                showBasicData(channelList)
            })
            // The flag is set back to false after finishing the refresh, so a stored true value is
            // handled once.
            mViewModel.mIsLoadingFinished.observe(this, Observer { isFinish ->
                if (isFinish == true) {
                    mBinding?.refreshLayout?.finishRefresh()
                    mViewModel.mIsLoadingFinished.value = false
                }
            })
            // Reset to false after use, for the same reason as the loading-finished flag.
            mViewModel.mNoMoreData.observe(this, Observer { noMore ->
                if (noMore == true) {
                    mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                    mViewModel.mNoMoreData.value = false
                }
            })

            // Null counts as empty: the no-data view shows unless the value is exactly false.
            mViewModel.mIsEmpty.observe(this, Observer { isEmpty ->
                mBinding?.layoutNoData?.layoutNoData?.visibility = if (isEmpty != false) View.VISIBLE else View.GONE
            })
        }
    }


    fun renderTitle() {

    }

    /**
     * A nav view is added for each itemType 6 row, and the sort view is always placed.
     */
    fun showBasicData(datas: ArrayList<MallChannelRow>?) {
        datas?.forEach {
            if (it.itemType == 6) { //导航
                addNavView(it, 4)
            }
        }
        addSortView()

        // The header is added only while the container has no parent and holds at least one child.
        if (mHeaderViewContainer.parent == null) {
            if (mHeaderViewContainer.childCount > 0) {
                mNewPageAdapter?.addHeaderView(mHeaderViewContainer)
            }
        }

        // Decoration is added once; its flag comes from whether the header has children on the
        // first call and is not updated later.
        if (mBinding?.swipeTarget?.itemDecorationCount == 0) {
            if (mHeaderViewContainer.childCount > 0) {
                mBinding?.swipeTarget?.addItemDecoration(ProductItemDecoration(true))
            } else {
                mBinding?.swipeTarget?.addItemDecoration(ProductItemDecoration(false))
            }
        }

        // Only itemType 3 rows reach the adapter; both refresh and load-more indicators are closed
        // whatever the result.
        val products = datas?.filter { it.itemType == 3 }
        mNewPageAdapter?.setDatas(products)
        mBinding?.refreshLayout?.finishRefresh()
        mBinding?.refreshLayout?.finishLoadMore()
        // The last adapter item's sectionId is copied to the view model when not null or empty.
        // With no itemType 3 rows, the feed is requested instead.
        if (products?.isNotEmpty() == true) {
            val item = mNewPageAdapter?.lastItem
            if (item?.sectionId.isNullOrEmpty().not()) {
                mViewModel.mSectionId = item?.sectionId
            }
        } else {
            refreshPage()
        }
    }


    companion object {

        /**
         * Tag passed to Log for the lifecycle messages.
         */
        const val TAG = "PageFragment"

    }
}
