/*
 * Fetches mall page and feed data through MallRetrofit, parses each response with
 * ParseUtil.getMenu on an io thread and delivers the list of MallChannelRow to the listener on the
 * main thread. Each call keeps only its latest Disposable, replacing the previous one, and release
 * disposes whichever are still live.
 */
package com.app.mall.page.vm

import io.reactivex.schedulers.Schedulers
import com.app.mall.MallRequest
import com.app.mall.ParseUtil
import com.app.mall.data.MallChannelRow
import com.app.mall.netservice.MallParamsBuilder
import com.app.mall.netservice.MallRetrofit
import com.app.mall.page.SortOrder
import com.app.service.ResponseListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class MallPageService {
    private var mPageSubscribe: Disposable? = null
    private var mFeedSubscribe: Disposable? = null

    fun getFeed(type: Int, sectionId: String?, page: Int, order: SortOrder?, categoryId: Long? = 0, listener: ResponseListener<ArrayList<MallChannelRow>>?) {
        // A null or empty section id returns before any request, so the listener is never called.
        if (sectionId.isNullOrEmpty()) {
            return
        }
        val params: MallParamsBuilder = MallParamsBuilder()

        params.add("page", page)
        params.add("limit", 20)
        params.add("section_id", sectionId)
        // A null category id is sent as 0, the same as the default.
        params.add("category_id", categoryId ?: 0)
        params.add("order", order?.order ?: "index")
        // Only sort == true gives asc; false or a null order gives desc. For example, the default
        // price option sends order=net_price and sort=asc.
        params.add("sort", if (order?.sort == true) "asc" else "desc")

        mFeedSubscribe = MallRetrofit.get().create(MallRequest::class.java).getMallFeed(params.build()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map { t -> ParseUtil.INSTANCE.getMenu(t) }.observeOn(AndroidSchedulers.mainThread()).subscribe({ i ->
            listener?.onSuccess(i)
        }, { error ->
            listener?.onFail(error)
        })
    }

    /**
     * Unlike getFeed, this sends no page, limit or category, and the page id is not checked for
     * emptiness.
     */
    fun getPage(type: Int, pageId: String, order: SortOrder?, listener: ResponseListener<ArrayList<MallChannelRow>>?) {
        val params: MallParamsBuilder = MallParamsBuilder()
        params.add("id", pageId)
        params.add("order", order?.order ?: "index")
        params.add("sort", if (order?.sort == true) "asc" else "desc")
        mPageSubscribe = MallRetrofit.get().create(MallRequest::class.java).getMallPage(params.build()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map { t -> ParseUtil.INSTANCE.getMenu(t) }.observeOn(AndroidSchedulers.mainThread()).subscribe({ i ->
            listener?.onSuccess(i)
        }, { error ->
            listener?.onFail(error)
        })
    }

    fun release() {
        if (mPageSubscribe?.isDisposed == false) {
            mPageSubscribe?.dispose()
        }
        if (mFeedSubscribe?.isDisposed == false) {
            mFeedSubscribe?.dispose()
        }
    }
}
