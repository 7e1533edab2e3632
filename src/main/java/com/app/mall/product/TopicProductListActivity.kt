/*
 * Shows a topic's products in a two-column grid under a banner, backed by a
 * TopicProductListViewModel built from the "list_id" extra. Pull-down refreshes and pull-up loads
 * the next page. The view model's loadDadaSuccess, loading and noMoreData flags feed back into the
 * adapter and the refresh layout. onCreate binds the layout, registers these callbacks in
 * initView, and only then requests the first page, so no early response goes unobserved.
 */
package com.app.mall.product

import android.os.Bundle
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.GridLayoutManager
import com.app.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.app.base.activity.StatusActivity
import com.app.databinding.ActivityTopicProductListBinding
import com.app.mall.custom.ProductListItemDecoration
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.app.util.AppUtils
import com.app.util.ResourceUtil

class TopicProductListActivity : StatusActivity() {
    private lateinit var mBinding: ActivityTopicProductListBinding
    private lateinit var mViewModel:TopicProductListViewModel
    private lateinit var mProductAdapter:ProductAdapter

    /**
     * The banner takes the full window width at a 5:2 ratio, e.g. width 1080 gives height 1080*2/5
     * = 432 (integer division).
     */
    private fun resetBannerSize(){
        val iv = mBinding.iv
        val width = AppUtils.getWinWidth(iv.context)
        var layoutParams = iv.layoutParams
        layoutParams.width = width
        layoutParams.height= width * 2 /5
        iv.layoutParams = layoutParams
    }

    fun initView(){
        resetBannerSize()
        mProductAdapter = ProductAdapter(this)
        mBinding.productList.isNestedScrollingEnabled = false
        mBinding.productList.layoutManager = GridLayoutManager(this, 2)
        val itemMargin = ResourceUtil.getDimensionPixelSize(R.dimen.mall_padding_list)
        mBinding.productList.addItemDecoration(ProductListItemDecoration(itemMargin))
        mBinding.productList.adapter = mProductAdapter

        // Hands the whole productList to the adapter, then resets the flag; the reset re-enters
        // this callback with false, which is ignored, and lets the next page's true notify again.
        mViewModel.loadDadaSuccess.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(observable: Observable, i: Int) {
                if(observable is ObservableBoolean){
                    if(observable.get() == true){
                        mProductAdapter.setDatas(mViewModel.productList)
                        observable.set(false)
                    }
                }
            }
        })
        // 刷新动画消失
        mViewModel.loading.addOnPropertyChangedCallback(object :Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(observable: Observable, i: Int) {
                if(observable is ObservableBoolean){
                    if(observable.get() == false){
                        mBinding.refreshLayout.finishRefresh()
                        mBinding.refreshLayout.finishLoadMore()
                    }
                }
            }
        })

        mViewModel.noMoreData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(observable: Observable, i: Int) {
                if(observable is ObservableBoolean){
                    // Stops further load-more; the reset lets a later true notify again.
                    if(observable.get() == true){
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        observable.set(false)
                    }
                }
            }
        })

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Pull-down restarts from the first page, and pull-up asks for the next one.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.loadMoreData()
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityTopicProductListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // A missing "list_id" extra becomes 0.
        mViewModel = TopicProductListViewModel(this,intent.getLongExtra("list_id",0))
        mBinding.viewModel = mViewModel
        initView()
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Shared by onCreate and the pull-to-refresh listener.
     */
    fun refreshData(){
        mViewModel.refreshData()
    }
}
