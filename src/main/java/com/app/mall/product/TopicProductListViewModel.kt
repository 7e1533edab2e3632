/*
 * Backs a topic screen with observable fields for data binding by fetching the topic's header info
 * and a paged product list from the mall service. refreshData stores an optional sort order,
 * requests the info, resets paging and status flags, then loads page 1; loadMoreData requests the
 * next page with the same sort. Both requests run on the io scheduler and update fields on the
 * main thread. mPage only advances after a page that returned items, so an empty or failed load
 * asks for the same page next time.
 */
package com.app.mall.product

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.mall.MallRequest
import com.app.mall.data.Product
import com.app.mall.netservice.MallParamsBuilder
import com.app.mall.netservice.MallRetrofit
import com.app.mall.page.SortOrder
import com.app.service.response.RspMallTopicInfo
import com.app.service.response.RspMallTopicProductList
import com.app.toolbar.ViewTitleViewModel
import com.app.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TopicProductListViewModel(var context: Context, var topicId: Long) {
    //加载数据是显示加载动画
    var loading = ObservableBoolean(false)
    var titleViewModel: ViewTitleViewModel
    var loadDadaSuccess = ObservableBoolean(false)
    var productList = ObservableArrayList<Product>()
    var noMoreData = ObservableBoolean(false)
    var emptyData = ObservableBoolean(false)
    var imageVisible = ObservableBoolean(false)
    var image = ObservableField<String>()
    var description = ObservableField<String>()
    private var mPage = 1

    init {
        // The context must be an Activity, or this cast throws ClassCastException at construction.
        titleViewModel = ViewTitleViewModel(context as Activity)
        titleViewModel.title.set("精选专题")
    }

    @SuppressLint("CheckResult")
    private fun loadInfo() {
        val params = MallParamsBuilder().apply {
            add("id", topicId)
        }.build()
        MallRetrofit.get().create(MallRequest::class.java)
            .getMallTopicInfo(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.err_code == 0) {
                    it.data?.let {
                        image.set(it.thumb ?: "")
                        // A null thumb becomes an empty string, which hides the image.
                        imageVisible.set(!TextUtils.isEmpty(image.get()))
                        // A null name keeps the default title.
                        titleViewModel.title.set(it.name ?: "精选专题")
                        description.set(it.description)
                    }
                } else {
                    Log.e("TopicProductListViewModel", "loadInfo. err_code = " + it.err_code)
                }
            }, {
                Log.e("TopicProductListViewModel", "loadInfo. msg = " + it.message)
            })
    }

    @SuppressLint("CheckResult")
    private fun loadProductList() {
        loading.set(true)
        val params = MallParamsBuilder().apply {
            add("list_id", topicId)
            add("page", mPage)
            add("limit", 12)
            // With no sort order set, this sends order "index" and sort "desc", because a null
            // sort is not equal to true.
            add("order", mSortOrder?.order ?: "index")
            add("sort", if (mSortOrder?.sort == true) "asc" else "desc")
        }.build()
        MallRetrofit.get().create(MallRequest::class.java)
            .getMallTopicProductList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.set(false)
                if (it.err_code == 0) {
                    val dataList = it.data
                    if (!dataList.isNullOrEmpty()) {
                        val tmpList = dataList.map { tmpItem -> Product(tmpItem) }
                        // Page 1 replaces the list, so a refresh drops older items; later pages
                        // append.
                        if (mPage == 1) {
                            productList.clear()
                            productList.addAll(tmpList)
                        } else {
                            productList.addAll(tmpList)
                        }
                        loadDadaSuccess.set(true)
                        // For example, after page 1 returns its items, mPage becomes 2, and the
                        // next loadMoreData sends page 2.
                        mPage++
                    } else if (mPage == 1) {
                        productList.clear()
                        // The adapter shows this same list, so it is handed over again to redraw.
                        loadDadaSuccess.set(true)
                        emptyData.set(true)
                    } else {
                        // Only an empty page after the first marks the end of the list.
                        noMoreData.set(true)
                    }
                } else {
                    // A non-zero err_code sets the empty flag on any page and leaves mPage
                    // unchanged.
                    emptyData.set(true)
                }
            }, {
                loading.set(false)
                emptyData.set(true)
            })
    }

    fun loadMoreData() {
        loadProductList()
    }

    private var mSortOrder: SortOrder? = null
    fun refreshData(order: SortOrder? = null) {
        mSortOrder = order
        loadInfo()
        // This must run before loadProductList, which reads mPage when it builds its params;
        // loadInfo does not use mPage.
        mPage = 1
        // These flags are cleared so an earlier empty or end-of-list state does not carry over;
        // loadDadaSuccess is not reset here.
        emptyData.set(false)
        noMoreData.set(false)
        loadProductList()
    }
}
