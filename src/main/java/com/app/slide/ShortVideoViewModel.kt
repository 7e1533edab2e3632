/*
 * Loads pages of short videos for a data-bound screen and exposes the results and status as
 * observable fields. getVideos requests page mPageNum from VideoService. Page 0 replaces data, and
 * any later page replaces moreData. loading, isEmptyData and mEnableLoadMore are updated from the
 * callback. The page counter advances only after a successful, non-empty page. The empty-data and
 * title view models are built once in init.
 */
package com.app.slide

import android.app.Activity
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.R
import com.app.data.entity.ShortVideo
import com.app.mine.record.viewmodel.EmptyDataViewModel
import com.app.service.CallBack
import com.app.service.VideoService
import com.app.service.response.RspShortVideos
import com.app.toolbar.ViewTitleViewModel
import com.app.util.Log
import com.app.util.ResourceUtil

class ShortVideoViewModel(var mActivity : Activity) {
    /**
     * Page index sent to shortVideo: a refresh resets it to 0, and it rises by one after each
     * successful non-empty page.
     */
    private var mPageNum = 0
    val data = ObservableField<ArrayList<ShortVideo> >()
    /**
     * Holds only the most recent page after the first; it is cleared before each fill, so pages
     * never pile up here.
     */
    var moreData = ObservableArrayList<ShortVideo>()
    val loading = ObservableBoolean(false)
    val isEmptyData = ObservableBoolean(false)
    var mEnableLoadMore = ObservableBoolean(false)
    /**
     * 空数据提示
     */
    lateinit var emptyDataViewModel: EmptyDataViewModel
    /**
     * title
     */
    lateinit var viewTitleViewModel: ViewTitleViewModel

    /**
     * Both lateinit view models are assigned here, so they are set before the constructor returns.
     */
    init {
        renderEmptyDataView()
        renderTitleView()
    }

    /**
     * Wraps each response item in a ShortVideo. A null element throws NullPointerException. The
     * cast assumes map returned an ArrayList. response calls this only when data is non-empty.
     */
    private fun getVideoItems(videoItems : RspShortVideos) : ArrayList<ShortVideo> {
        val videos = videoItems.data?.map { videoItem ->
            ShortVideo(videoItem ?: throw NullPointerException())
        }
        return videos as ArrayList<ShortVideo>
    }

    private fun renderEmptyDataView() {
        emptyDataViewModel =  EmptyDataViewModel(mActivity).apply {
            setEmptyDataTextInfo(ResourceUtil.getString(R.string.no_search_info))
        }
    }

    private fun renderTitleView() {
        viewTitleViewModel = ViewTitleViewModel(mActivity).apply {
            title.set(ResourceUtil.getString(R.string.small_video))
            leftVisible.set(false)
        }
    }

    /**
     * 获取小视频列表
     */
    fun getVideos(pageSize : Int, refresh: Boolean) {
        // A refresh restarts from page 0, so the result replaces data instead of filling moreData.
        if (refresh) {
            mPageNum = 0
        }
        // Each callback branch clears this flag.
        loading.set(true)
        VideoService().shortVideo(mPageNum, pageSize, object : CallBack<RspShortVideos> {
            override fun onError(t: Throwable) {
                loading.set(false)
                // The empty state is shown only if nothing has loaded yet; a failed later request
                // keeps the current list visible.
                if (data.get() == null || data.get()!!.isEmpty()) {
                    isEmptyData.set(true)
                }
                Log.i("SlideViewModel", "error! msg = " + t.message)
            }

            override fun response(t: RspShortVideos) {
                val YBSR_SUCCESS = 0 // 返回接口成功
                // Any failed or empty page disables load-more. As in onError, the empty flag is set
                // only if nothing has loaded yet, so a failed later page keeps the current list.
                if (t.err_code != YBSR_SUCCESS || t.data.isNullOrEmpty()) {
                    if (data.get() == null || data.get()!!.isEmpty()) {
                        isEmptyData.set(true)
                    }
                    loading.set(false)
                    mEnableLoadMore.set(false)
                } else {
                    isEmptyData.set(false)
                    // Example: a refresh loads page 0 into data and sets mPageNum to 1, so the
                    // next call fills moreData with page 1.
                    if (mPageNum == 0) {
                        data.get()?.clear()
                        data.set(getVideoItems(t))
                    } else {
                        moreData.clear()
                        moreData.addAll(getVideoItems(t))
                    }
                    // Fewer than 27 items disables load-more and exactly 27 enables it. More
                    // than 27 leaves the flag unchanged.
                    if ((t.data?.size ?: 0) < 27) {
                        mEnableLoadMore.set(false)
                    } else if ((t.data?.size ?: 0) == 27) {
                        mEnableLoadMore.set(true)
                    }
                    loading.set(false)
                    isEmptyData.set(false)
                    // Incremented only here, so a failed or empty page is requested again with the
                    // same index.
                    mPageNum++
                }
            }
        })
    }
}
