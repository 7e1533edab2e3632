/*
 * Holds the observable state that a bound page view reads, and loads channel rows for that page
 * through repositories keyed by this instance's hashCode. Results arrive back as EventBus messages
 * in onEvent, which drops any message whose code does not match hashCode() and then updates data,
 * more feeds, noMore or the load-more flag. register() must run before loadData or loadMore,
 * because messages are only delivered while this object is subscribed. Every matching message,
 * whatever its tag, finishes by marking the load as ended, clearing loading and recomputing
 * isEmpty.
 */
package com.app.page.viewmodel

import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.data.entity.ChannelRow
import com.app.data.source.HomeChildDataSource
import com.app.event.EventMessage
import com.app.home.lehoo.HomeChildRepository
import com.app.util.AppUtils
import com.app.util.EventBusUtils
import com.app.util.Log
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PageViewModel {
    private val mRepository = HomeChildRepository()
    private var mBundle: Bundle? = null

    val data = ObservableField<ArrayList<ChannelRow>>()
    val loading = ObservableBoolean(false)
    val isEmpty = ObservableBoolean(true)

    private var mIsLoadDataEnd = ObservableBoolean(false)
    val isLoadDataEnd: ObservableBoolean
        get() = mIsLoadDataEnd

    //加载更多相关
    private var mMoreFeeds = ObservableArrayList<ChannelRow>()

    private var mNoMore = ObservableBoolean(false)
    private var mPageLoadMoreRepository = PageLoadMoreRepository()

    fun moreFeeds(): ObservableArrayList<ChannelRow> {
        return mMoreFeeds
    }

    fun noMore(): ObservableBoolean {
        return mNoMore
    }

    /**
     * The bundle is kept because reloadData and loadMore both need it for later requests.
     */
    fun loadData(bundle: Bundle?) {
        mBundle = bundle
        reloadData()
    }

    fun loadMore() {
        if (mBundle != null) {
            if (mPageLoadMoreRepository.noMore()) {
                mNoMore.set(true)
            } else {
                mPageLoadMoreRepository.loadMore(hashCode(), mBundle!!)
            }
        } else {
            // Without a bundle no request is possible, so it posts its own no_feed_data message
            // and onEvent then sets noMore as it would for an empty page.
            EventBus.getDefault().post(EventMessage<ChannelRow>("no_feed_data", hashCode()))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onEvent(msg: EventMessage<ChannelRow>) {
        // Requests are tagged with hashCode(), so this check keeps pages from taking each other's
        // responses.
        if (hashCode() == msg.mCode) {
            if (msg.mTag == HomeChildDataSource.Companion.BASIC_DATA_RESPONSE) {
                data.set(msg.mList as ArrayList<ChannelRow>)
            } else if (msg.mTag == HomeChildDataSource.Companion.NO_BASIC_DATA) {
                Log.d(TAG, "no basic data")
            } else if (msg.mTag == "no_feed_data") {
                Log.d(TAG, "no more data")
                mNoMore.set(true)
            } else if (msg.mTag == "on_more_data_response") {
                // A null or empty list leaves the previous more feeds in place instead of clearing
                // them.
                if (!AppUtils.isCollectionEmpty(msg.mList)) {
                    mMoreFeeds.clear()
                    mMoreFeeds.addAll(msg.mList)
                }
            } else if (msg.mTag == "enable_load_more") {
                mEnableLoadMore.set(true)
            } else if (msg.mTag == "no_enable_load_more") {
                mEnableLoadMore.set(false)
            }
            mIsLoadDataEnd.set(true)
            loading.set(false)
            // isEmpty follows only the basic data, so rows added through more feeds never change
            // it.
            isEmpty.set(AppUtils.isCollectionEmpty(data.get()))
        }
    }

    fun register() {
        EventBusUtils.register(this)
    }

    fun reloadData() {
        mIsLoadDataEnd.set(false)
        if (mBundle == null) {
            // Posting NO_BASIC_DATA still sends control through onEvent, which ends the load and
            // sets isEmpty even though nothing was requested.
            EventBus.getDefault().post(EventMessage<ChannelRow>(HomeChildDataSource.Companion.NO_BASIC_DATA, hashCode()))
            return
        }
        isEmpty.set(false)
        loading.set(true)
        mRepository.getHomeChildData(hashCode(), mBundle!!)
    }

    fun unRegister() {
        EventBusUtils.unRegister(this)
    }

    /**
     * Declared after its first use in onEvent, but property initializers run at construction, so
     * it is set before any event arrives.
     */
    private var mEnableLoadMore = ObservableBoolean(false)

    fun enableLoadMore(): ObservableBoolean {
        return mEnableLoadMore
    }

    companion object {
        var TAG = "PageViewModel"
    }
}
