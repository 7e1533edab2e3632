/*
 * Shows a paged product list backed by MallPageVM, with a header container above the rows and
 * pull-to-refresh and load-more gestures. onCreateView inflates the binding once, creates the view
 * model, reads the arguments, then wires the list and LiveData observers. Later calls reuse that
 * binding. showBasicData receives each list from the view model, moves the first row of item type
 * 6 into the header, and passes the rest to the adapter. Category selections arrive over EventBus
 * between onAttach and onDetach and trigger a feed refresh for that category.
 */
package com.app.mall.page

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.app.databinding.FragmentNewPageMallBinding
import com.app.event.EventMessage
import com.app.home.Constants
import com.app.mall.data.MallCategory
import com.app.mall.data.MallChannelRow
import com.app.mall.page.vm.MallPageVM
import com.app.util.AppUtils
import com.app.util.EventBusUtils
import com.app.util.Log
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MallProductRankFragment : Fragment() {

    /**
     * Kept across view recreation, so onCreateView inflates and wires everything only on its first
     * call.
     */
    var mBinding: FragmentNewPageMallBinding? = null

    private lateinit var mViewModel: MallPageVM

    private var mNewPageAdapter: MallProductRankPageAdapter? = null
    private var mPageName: String? = null
    private var mCategoryView: CategoryView? = null

    private var mNavView: NavView? = null
    private lateinit var mHeaderViewContainer: LinearLayout
    /**
     * Allows a single automatic refresh after an empty or null list; cleared again once a
     * non-empty list is shown.
     */
    private var mEmptyRefreshed = false


    /**
     * Writes into mViewModel, so it must run after the view model is assigned in onCreateView.
     */
    private fun initData() {
        mPageName = arguments?.getString("tabName")
        mViewModel.mPageId = arguments?.getString("tabletId")
    }

    private fun initView() {

        renderTitle()

        activity?.let { context ->

            mNewPageAdapter = MallProductRankPageAdapter(context, hashCode())

            // Header rows span the full width
            val glm = GridLayoutManager(activity, 1).apply {
                // With a span count of 1 both branches return 1, so the lookup only changes layout
                // if the span count is raised.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (mNewPageAdapter?.isHeader(position) == true) spanCount else 1
                    }
                }
            }

            mBinding?.swipeTarget?.layoutManager = glm
            // Built empty here; it is handed to the adapter in showBasicData only once it has a
            // child.
            mHeaderViewContainer = LinearLayout(this.context)
            mHeaderViewContainer.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            mHeaderViewContainer.orientation = LinearLayout.VERTICAL


            mBinding?.swipeTarget?.adapter = mNewPageAdapter

            mBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object :
                OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    mViewModel.loadMoreData()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refreshPage()
                }
            })

            mBinding?.layoutNoData?.layoutNoData?.setOnClickListener {
                mViewModel.reloadData()
            }

            // Observers use the fragment as lifecycle owner and are registered only when an
            // activity is present.
            mViewModel.mIsLoading.observe(this, Observer {

                mBinding?.progressBar?.visibility = if (it == true) View.VISIBLE else View.GONE
            })

            mViewModel.mData.observe(this, Observer {

                showBasicData(it)
            })


            // Setting the value back to false makes each true a one-time signal.
            mViewModel.mIsLoadingFinished.observe(this, Observer {
                if (it == true) {
                    mBinding?.refreshLayout?.finishRefresh()
                    mViewModel.mIsLoadingFinished.value = false
                }
            })

            mViewModel.mNoMoreData.observe(this, Observer {
                if (it == true) {
                    mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                    mViewModel.mNoMoreData.value = false
                }
            })

            mViewModel.mIsEmpty.observe(this, Observer {
                mBinding?.layoutNoData?.root?.visibility = if (it == true) View.VISIBLE else View.GONE
            })
        }


    }

    fun renderTitle() {
    }

    private fun addCategoryView() {
        if (mCategoryView == null) {
            context?.let {
                mCategoryView = CategoryView(it)

                mBinding?.titleContainer?.addView(mCategoryView?.root)
            }

        }

    }

    /**
     * Reuses one NavView: on later rows its root is removed and re-added so the container never
     * holds it twice. An empty nav list removes it and clears the field so a fresh one is built
     * next time.
     */
    private fun addNavView(row: MallChannelRow, index: Int = 5) {
        if (row.mNavList.isNotEmpty()) {
            if (mNavView == null) {
                // Without a context the method returns before anything is added.
                mNavView = NavView(index, context ?: return)
            } else {
                mHeaderViewContainer.removeView(mNavView?.root)
            }
            mHeaderViewContainer.addView(mNavView?.root)

            mNavView?.setData(row)

        } else {
            if (mNavView != null) {
                mHeaderViewContainer.removeView(mNavView?.root)
                mNavView = null
            }
        }
    }

    private fun refresh() {
        mViewModel.refresh()
    }

    private fun refreshPage(order: SortOrder? = null, categoryId: Long? = null) {
        mViewModel.refreshFeedData(order, categoryId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.i(TAG, "[onAttach]")
        EventBusUtils.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // A reused root may still sit in the previous container, and a view can have only one
        // parent, so it is detached first.
        if (mBinding != null) {
            (mBinding?.root?.parent as? ViewGroup)?.removeView(mBinding?.root)
        } else {
            mBinding = FragmentNewPageMallBinding.inflate(inflater)


            mViewModel = ViewModelProviders.of(this).get(MallPageVM::class.java)
            initData()
            initView()


        }
        // Loads only when the view model holds no rows. Returning to a fragment whose list is
        // already filled keeps the existing rows.
        if (AppUtils.isCollectionEmpty(mViewModel.mData.value)) {
            refresh()

        }


        return mBinding?.root
    }

    override fun onDetach() {
        super.onDetach()
        Log.i(TAG, "[onAttach]");
        // Pairs with the register call in onAttach.
        EventBusUtils.unRegister(this)
    }


    /**
     * Handles only the category-selected tag. It scrolls to the top, marks the category in the
     * category view and refreshes the feed with that id and no sort order.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public fun onEvent(msg: EventMessage<MallCategory>) {
        if (Constants.Event.CATEGORY_SELECTED == msg.mTag) {

            mBinding?.swipeTarget?.scrollToPosition(0)
            (msg.mObj as MallCategory).let {
                mCategoryView?.setSelectCategor(it.id)

                refreshPage(categoryId = it.id)
            }


        }

    }


    /**
     * Mutates the list it is given by removing the nav row, so the adapter never receives that
     * row.
     */
    fun showBasicData(list: ArrayList<MallChannelRow>?) {
        // The nav row is shown in the header instead of the list
        list?.let {
            // Only the first row of type 6 is moved. Breaking right after remove also stops the
            // loop before the iterator sees the changed list.
            for (row in it) {
                if (row.itemType == 6) {
                    addNavView(row, 4)
                    it.remove(row)
                    break
                }
            }
        }


        addCategoryView()

        // The header is attached at most once. If the container is still empty, it is attached on
        // a later call once the nav view has been added.
        if (mHeaderViewContainer.parent == null) {
            if (mHeaderViewContainer.childCount > 0) {
                mNewPageAdapter?.addHeaderView(mHeaderViewContainer)
            }

        }

        mNewPageAdapter?.setDatas(list)

        // Stops both loading indicators and clears any earlier no-more-data state, whichever
        // gesture started the load.
        mBinding?.refreshLayout?.finishRefresh()
        mBinding?.refreshLayout?.finishLoadMore()
        mBinding?.refreshLayout?.resetNoMoreData()


        if (list?.isNotEmpty() == true) {
            mEmptyRefreshed = false
            // The view model's section id is replaced only when the last adapter item has a
            // non-empty one. Otherwise the previous value stays.
            val lastItem = mNewPageAdapter?.getLastItem()
            val lastDataSectionId = lastItem?.sectionId

            if (lastDataSectionId?.isNotEmpty() == true) {
                mViewModel.mSectionId = lastItem?.sectionId
            }
        } else {
            // An empty or null result triggers one feed refresh with no sort order and no category
            // until a non-empty result arrives.
            if (!mEmptyRefreshed) {
                mEmptyRefreshed = true
                refreshPage()
            }
        }

    }

    companion object {
        const val TAG = "PageFragment"
    }
}
