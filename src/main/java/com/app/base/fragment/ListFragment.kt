/*
 * Provides a reusable pull-to-refresh, load-more list screen; subclasses supply the adapter and a
 * ListPageVM. On the first onCreateView it inflates the binding, gets the view model, copies mId
 * into it and wires the views to the view model's LiveData. Later calls reuse that binding after
 * detaching its root from any earlier parent. Swipe gestures call loadData or loadMore, and the
 * observers stop the spinners when the view model signals that a load has ended.
 */
package com.app.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.app.R
import com.app.base.BaseSimpleAdapter
import com.app.customview.swipetoload.OnLoadMoreListener
import com.app.customview.swipetoload.OnRefreshListener
import com.app.databinding.FragmentListBinding
import com.app.util.Log
import com.app.util.ResourceUtil

abstract class ListFragment : Fragment(), OnRefreshListener, OnLoadMoreListener {

    /**
     * initData copies this into the view model before initView runs, so it must be set before the
     * fragment first creates its view.
     */
    var mId = 0
    var mBinding: FragmentListBinding? = null
    lateinit var viewModel: ListPageVM<*>
    var mAdapter: BaseSimpleAdapter<*>? = null

    private fun initData() {
        viewModel.mId = mId
    }

    open fun initView() {
        mAdapter = initAdapter()

        renderTitle()

        // swipe list
        mBinding?.swipeToLoadLayout?.setOnRefreshListener(this)
        mBinding?.swipeToLoadLayout?.setOnLoadMoreListener(this)
        // initial state
        mBinding?.swipeToLoadLayout?.setLoadMoreEnabled(false)

        mBinding?.swipeTarget?.layoutManager = LinearLayoutManager(activity)
        mBinding?.layoutNoData?.setOnClickListener{ onRefresh() }

        viewModel.loading.observe(this, Observer { show: Boolean? ->
            mBinding?.progressBar?.visibility = if (show == true) View.VISIBLE else View.GONE
        })
        viewModel.isEmpty().observe(this, Observer { show: Boolean? ->
            mBinding?.layoutNoData?.visibility = if (show == true) View.VISIBLE else View.GONE
        })
        // Works as a one-shot signal: it stops both the refresh and load-more spinners, then
        // writes false back. That write fires this observer again, which does nothing because end
        // is false.
        viewModel.mIsLoadDataEnd.observe(this, Observer { end ->
            if (end) {
                mBinding?.swipeToLoadLayout?.let {
                    if (it.isRefreshing) {
                        it.isRefreshing = false
                    }
                    if (it.isLoadingMore) {
                        it.setLoadingMore(false)
                    }
                }
                //重设为false
                viewModel.mIsLoadDataEnd.value = false
            }
        })
        viewModel.mEnableLoadMore.observe(this, Observer { enableLoadMore: Boolean? ->
            mBinding?.swipeToLoadLayout?.setLoadMoreEnabled(enableLoadMore!!)
        })
        // Only the load-more spinner is stopped when no pages remain; the refresh spinner is left
        // to mIsLoadDataEnd and showData.
        viewModel.mHasMore.observe(this, Observer { hasMore ->
            if (!hasMore) {
                mBinding?.swipeToLoadLayout?.setLoadingMore(false)
            }
        })
        mBinding?.swipeTarget?.adapter = mAdapter

        val itemDecoration = DividerItemDecoration(activity!!,
            DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(ResourceUtil.getDrawable(R.drawable.custom_divider)!!)
        mBinding?.swipeTarget?.addItemDecoration(itemDecoration)
        (mBinding?.swipeTarget?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    abstract fun initAdapter(): BaseSimpleAdapter<*>?

    abstract fun initViewModel(): ListPageVM<*>

    fun renderTitle() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reusing the binding keeps the list and the observers from the first creation. The root
        // must be removed from its old parent before it is returned again.
        if (mBinding != null) {
            (mBinding?.root?.parent as ViewGroup?)?.removeView(mBinding?.root)
        } else {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, null, false)
            viewModel = initViewModel()
            initData()
            initView()
        }
        // Runs on every view creation, so a fragment whose data is null or empty loads again when
        // it returns, while a filled list is kept as it is.
        if (viewModel.data.value == null || viewModel.data.value!!.isEmpty()) {
            onRefresh()
        }
        return mBinding?.root
    }

    override fun onLoadMore() {
        viewModel.loadMore()
    }

    override fun onRefresh() {
        Log.i(TAG, "[onRefresh]")
        viewModel.loadData()
    }

    /**
     * Ends only the pull-to-refresh spinner and leaves the load-more state untouched.
     */
    fun showData() {
        mBinding?.swipeToLoadLayout?.let {
            if (it.isRefreshing) {
                it.isRefreshing = false
            }
        }
    }

    companion object {
        @JvmField
        var TAG: String = "PageFragment"
    }
}
