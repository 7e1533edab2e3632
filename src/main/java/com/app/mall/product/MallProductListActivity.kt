/*
 * Shows a two-column product grid backed by MallProductListViewModel, which is configured from the
 * intent extras. A sort view, plus a coupon filter view for library type 3, sits above the list.
 * Their selections arrive as EventBus messages matched to this screen's views by hashCode, and
 * each one triggers a refresh from the top. The view model's observable flags drive the adapter
 * and the refresh layout. onCreate must set mViewModel and its libraryType before initView,
 * because initView reads it and registers callbacks on its fields.
 */
package com.app.mall.product

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.GridLayoutManager
import com.app.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.app.base.activity.StatusActivity
import com.app.databinding.MallActivityProductListBinding
import com.app.event.EventMessage
import com.app.home.Constants
import com.app.mall.page.CouponView
import com.app.mall.page.SortOrder
import com.app.mall.page.SortView
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.app.util.EventBusUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MallProductListActivity : StatusActivity() {
    private lateinit var mBinding: MallActivityProductListBinding
    private lateinit var mProductAdapter: ProductAdapter
    private lateinit var mViewModel: MallProductListViewModel
    /**
     * Events are matched against this view's hashCode, so only the instance created in initView
     * counts.
     */
    private var mSortView :SortView?=null
    private var mCouponView:CouponView?=null

    fun initView() {
        mSortView =SortView()
        mBinding.container.addView(mSortView?.root)
        // For any other library type mCouponView stays null.
        if(mViewModel.libraryType==3){
            //增加优惠券筛选按钮
            mCouponView = CouponView()
            mBinding.container.addView(mCouponView?.root)
        }
        mProductAdapter = ProductAdapter(this@MallProductListActivity)
        mBinding.productList.layoutManager = GridLayoutManager(this, 2)
        mBinding.productList.adapter = mProductAdapter
        mViewModel.loadDadaSuccess.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // After productList is pushed into the adapter, the flag is reset to false.
                // ObservableBoolean notifies only when its value changes, so without the reset a
                // later success that sets it to true again would not fire. The reset itself calls
                // back here with false, which does nothing.
                if (sender is ObservableBoolean) {
                    val data = sender as ObservableBoolean
                    if (data.get()) {
                        mProductAdapter.setDatas(mViewModel.productList)
                        data.set(false)
                    }
                }
            }
        })
        mViewModel.loading.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (sender is ObservableBoolean) {
                    val data = sender as ObservableBoolean
                    // Only the change to false matters. Both finish calls run, so whichever of
                    // refresh or load-more is in progress stops.
                    if (data.get()) {
                    } else {
                        mBinding.refreshLayout.finishRefresh()
                        mBinding.refreshLayout.finishLoadMore()
                    }
                }
            }
        })
        mViewModel.noMoreData.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (sender is ObservableBoolean) {
                    val data = sender as ObservableBoolean
                    if (data.get()) {
                        // Reset for the same reason as loadDadaSuccess, so a later end-of-data
                        // signal notifies again.
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        data.set(false)
                    }
                }
            }
        })
        // Pull-down restarts the list; pull-up asks the view model for the next page.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.loadMoreData()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events are received for the activity's
        // whole lifetime.
        EventBusUtils.register(this)
        mBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.mall_activity_product_list,
                null,
                false
            )
        setContentView(mBinding.root)
        mViewModel = MallProductListViewModel(
            this,
            intent.getStringExtra("search_word"),
            intent.getStringExtra("content_word") ?: ""
        )
        // Missing extras default to category 0 and library type 1. Both are set before initView,
        // which reads libraryType.
        mViewModel.mCategoryId = intent.getLongExtra("category_id",0)
        mViewModel.libraryType=intent.getIntExtra("library_type",1)
        mBinding.viewModel = mViewModel
        initView()
        refreshData()
    }

    override fun onDestroy() {
        EventBusUtils.unRegister(this)
        super.onDestroy()
    }

    /**
     * Only SORT_SELECTED messages whose mCode equals this screen's SortView hashCode are handled.
     * The list scrolls to the top before the refresh so the new results are shown from the start.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventMessage<SortOrder>) {
        if (Constants.Event.SORT_SELECTED == msg.mTag) {
            if(msg.mCode==mSortView?.hashCode()) {
                mBinding.productList.scrollToPosition(0)
                val order = msg.mObj
                mViewModel.refreshData(order)
            }
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onEventCoupon(msg: EventMessage<Boolean>) {
        if (Constants.Event.COUPON_SELECTED == msg.mTag) {
            // Same matching as onEvent, but against the coupon view, which exists only for library
            // type 3.
            if(msg.mCode==mCouponView?.hashCode()) {
                mBinding.productList.scrollToPosition(0)
                val couponOnly = msg.mObj
                // Sends no sort order, only the coupon flag.
                mViewModel.refreshData(null,couponOnly)
            }
        }
    }

    /**
     * Called once from onCreate after initView, so the callbacks are already in place when the
     * first results arrive.
     */
    fun refreshData() {
        mViewModel.refreshData()
    }
}
