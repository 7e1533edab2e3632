/*
 * Requests one page at a time of a product search and publishes the outcome through observable
 * fields that a bound view watches. refreshData resets the paging state and fetches page 1, and
 * loadMoreData fetches whatever page mPage points to. The response callback merges products into
 * productList and advances mPage. It may also switch the request type from 3 to 2 and record the
 * switch page as the offset. Failures set emptyData on page 1 and noMoreData on later pages.
 */
package com.app.mall.product

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import io.reactivex.schedulers.Schedulers
import com.app.mall.MallRequest
import com.app.mall.data.Product
import com.app.mall.netservice.MallParamsBuilder
import com.app.mall.netservice.MallRetrofit
import com.app.mall.page.SortOrder
import io.reactivex.functions.Consumer
import com.app.service.response.RspMallSearchList
import com.app.toolbar.ViewTitleViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import com.app.utils.Log

class MallProductListViewModel {

    companion object {
        const val TAG = "MallProductListViewModel"
    }

    var titleViewModel: ViewTitleViewModel
    var title: String? = null

    //下拉刷新组件消失
    var loading: ObservableBoolean = ObservableBoolean(false)

    //上拉加载更多的数据是否加载完毕，被观察
    var loadDadaSuccess: ObservableBoolean = ObservableBoolean(false)
    var productList: ObservableArrayList<Product> = ObservableArrayList()
    var noMoreData: ObservableBoolean = ObservableBoolean(false)
    /**
     * Never cleared here, not even by refreshData.
     */
    var emptyData: ObservableBoolean = ObservableBoolean(false)

    var context: Context;

    var libraryType = 1
        set(value) {
            field = value
            mType = value
        }

    private var mPage = 1
    private var mType = 1
    /**
     * Page at which the type switched from 3 to 2, sent as offset; 0 until a switch happens.
     */
    private var mInerEndPage: Int = 0 //保存联合类型startPage
    var mCategoryId: Long = 0
    private var mOnlyCoupon: Boolean = false
    private var mSortOrder: SortOrder? = null

    constructor(context: Context, title: String?,searchWord:String?="") {
        this.context = context
        // The context must be an Activity or this cast throws.
        this.titleViewModel = ViewTitleViewModel(context as Activity)
        this.title = title
        this.titleViewModel.title.set(title)
        this.searchWord = searchWord
    }

    /**
     * When null or empty, title is sent as the search title instead.
     */
    var searchWord:String?

    @SuppressLint("CheckResult")
    private fun loadProductList() {
        loading.set(true)
        val mallParamsBuilder = MallParamsBuilder()
        if(searchWord.isNullOrEmpty()){
            mallParamsBuilder.add("title", title)
        }else{
            mallParamsBuilder.add("title", searchWord)
        }
        mallParamsBuilder.add("category_id", mCategoryId)
        mallParamsBuilder.add("page", mPage)
        mallParamsBuilder.add("type", mType)
        mallParamsBuilder.add("offset", mInerEndPage)
        mallParamsBuilder.add("content_type", 1)
        // Without a SortOrder the order is "index" and the sort is "desc".
        mallParamsBuilder.add("order", mSortOrder?.order ?: "index")
        mallParamsBuilder.add("sort", if (mSortOrder?.sort == true) "asc" else "desc")
        mallParamsBuilder.add("coupon", mOnlyCoupon)
        mallParamsBuilder.add("platform", 1)
        MallRetrofit.get().create(MallRequest::class.java).getMallSearchList(mallParamsBuilder.build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<RspMallSearchList?> {
                override fun accept(t: RspMallSearchList?) {
                    loading.set(false)
                    // Empty data counts as a failure, same as a non-zero err_code.
                    if (t?.err_code == 0 && !t.data.isNullOrEmpty()) {
                        t.data?.map { Product(it) }?.let {
                            // Page 1 replaces the list; later pages append.
                            if(mPage == 1){
                                productList.clear()
                                productList.addAll(it)
                            }else{
                                productList.addAll(it)
                            }
                            loadDadaSuccess.set(true)

                            // Example: with libraryType 3, if page 2 returns type 2, then
                            // mInerEndPage=2, mType=2 and mPage becomes 3, so later requests send
                            // type 2 with offset 2.
                            if (mType == 3 && t?.type == 2) {
                                mInerEndPage = mPage
                                mType = 2
                            }
                            // mPage only advances on a non-empty success, so the next loadMoreData
                            // retries a failed page.
                            mPage += 1
                        }
                    } else {
                        Log.e(TAG, "getMallSearchList err_code: " + t?.err_code)
                        if(mPage == 1){
                            emptyData.set(true)
                        }else{
                            noMoreData.set(true)
                        }
                    }
                }
            }, object : Consumer<Throwable?> {
                // Network errors update the same flags as the error branch above.
                override fun accept(t: Throwable?) {
                    loading.set(false)
                    Log.e(TAG, "getMallSearchList err_msg: " + t?.message)
                    if(mPage == 1){
                        emptyData.set(true)
                    }else{
                        noMoreData.set(true)
                    }
                }
            });
    }

    fun loadMoreData() {
        loadProductList();
    }

    /**
     * Null arguments keep the previous sort and coupon filter; the list itself is only cleared
     * when the page 1 response succeeds.
     */
    fun refreshData(sort: SortOrder? = null, coupon: Boolean? = null){
        mSortOrder = sort ?: mSortOrder
        mPage = 1
        mType = libraryType
        mInerEndPage = 0
        mOnlyCoupon = coupon ?: mOnlyCoupon
        loadProductList()
    }
}
