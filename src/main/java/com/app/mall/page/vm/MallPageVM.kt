/*
 * Drives a paged mall channel list. reloadData fetches a whole page by mPageId and replaces mData,
 * while loadMoreData fetches feed rows for mSectionId one page at a time and appends them. mPage
 * is the shared cursor: refresh and refreshFeedData reset it to 1, and each non-empty success
 * advances it. Every request, whether it succeeds or fails, ends in finishLoading, so the LiveData
 * flags settle the same way on every path.
 */
package com.app.mall.page.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.app.mall.data.MallChannelRow
import com.app.mall.page.SortOrder
import com.app.service.ResponseListener

class MallPageVM : AndroidViewModel {
    companion object {
        @JvmField
        var TAG = "PageViewModel"
    }

    private val mService = MallPageService()
    /**
     * Next feed page to request. A failed or empty response leaves it unchanged, so the next load
     * asks for the same page again.
     */
    private var mPage = 1
    var mSectionId: String? = null
    var mPageId: String? = null
    /**
     * Kept across calls and sent with every feed request.
     */
    private var mCategoryId: Long? = 0L
    private var mSortOrder: SortOrder? = null

    /**
     * Replaced by reloadData and by the first feed page. Later feed pages are appended to the same
     * list instance.
     */
    val mData = MutableLiveData<ArrayList<MallChannelRow>>()
    val mIsLoadingFinished = MutableLiveData<Boolean>()
    val mNoMoreData = MutableLiveData<Boolean>()
    val mIsEmpty = MutableLiveData<Boolean>()
    val mIsLoading = MutableLiveData<Boolean>()
    constructor(application: Application) : super(application) {
    }

    /**
     * mIsEmpty is derived from the current rows. It becomes null if mData has never been set.
     */
    private fun finishLoading() {
        mIsLoadingFinished.value = true
        mIsLoading.value = false
        mIsEmpty.value = mData.value?.isEmpty()
    }

    fun loadMoreData() {
        loadMoreData(mSectionId, mPage)
    }

    /**
     * Goes through getPage, not the feed, so the whole list is rebuilt.
     */
    fun refresh() {
        mPage = 1
        reloadData();
    }
    /**
     * A null argument keeps the stored value. For example, refreshFeedData(order, null) keeps the
     * previous category. The one-argument overload passes 0L, which sets the category to 0.
     */
    fun refreshFeedData(order:SortOrder?,categoryId:Long?=0L){
        mPage = 1
        mCategoryId=categoryId?:mCategoryId
        mSortOrder = order?:mSortOrder
        loadMoreData(mSectionId,mPage)
    }

    fun loadMoreData(sectionKey: String?, page: Int) {
        // With no section key nothing is requested, and the list is marked as having no more data.
        if (sectionKey.isNullOrEmpty()) {
            mNoMoreData.value = true
            return
        }
        mIsLoadingFinished.value = false
        mIsEmpty.value = false
        mIsLoading.value = true
        mService.getFeed(
            this.hashCode(),
            sectionKey,
            page,
            mSortOrder,
            mCategoryId,
            object : ResponseListener<ArrayList<MallChannelRow>> {
                override fun onFail(t: Throwable) {
                    finishLoading()
                }

                override fun onSuccess(item: ArrayList<MallChannelRow>) {
                    if (item.isEmpty()) {
                        mNoMoreData.value = true
                    } else {
                        // Reads mPage when the callback runs, not the page that was sent. On a
                        // first page, earlier rows of the listed types are kept and all other old
                        // rows are dropped. A re-sorted feed therefore replaces the old feed
                        // instead of stacking under it.
                        if (mPage == 1) {
                            val data = ArrayList<MallChannelRow>()
                            // On the first page only rows of types 5, 4 and 1 are kept before the feed
                            mData.value?.forEach {
                                if (it.itemType == 5||it.itemType==4||it.itemType==1) {
                                    data.add(it)
                                }
                            }
                            data.addAll(item)
                            mData.value = data
                            ++mPage
                        } else {
                            // The list is changed in place, so assigning the same instance back is
                            // what makes observers see the new rows.
                            mData.value?.addAll(item)
                            mData.value = mData.value
                            ++mPage
                        }
                    }
                    finishLoading()
                }
            })
    }

    fun refreshFeedData(order:SortOrder?){
        refreshFeedData(order,0L)
    }
    /**
     * Returns without a request when mPageId is null, after mIsLoadingFinished has already been
     * cleared.
     */
    fun reloadData() {
        mIsLoadingFinished.value = false
        if (mPageId == null) {
            return
        }
        mIsEmpty.value = false
        mIsLoading.value = true
        mService.getPage(this.hashCode(), mPageId?:"",mSortOrder, object : ResponseListener<ArrayList<MallChannelRow>> {
            override fun onFail(t: Throwable) {
                finishLoading()
            }

            override fun onSuccess(item: ArrayList<MallChannelRow>) {
                if (!item.isEmpty()) {
                    mIsEmpty.value = false
                    // After a refresh mPage goes from 1 to 2, so the following loadMoreData asks
                    // the feed for page 2.
                    mData.value = item
                    ++mPage
                } else {
                    mNoMoreData.value = true
                }
                finishLoading()
            }
        })
    }

    fun release() {
        mService.release()
    }


}
