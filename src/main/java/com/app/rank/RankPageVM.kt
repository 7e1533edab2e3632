/*
 * Holds the rank page state as LiveData: the VodItem list plus loading, empty, load-end and
 * load-more flags. reloadData marks a load as running and asks RankService for the given type. On
 * success or error it clears loading and recomputes isEmpty from whatever list is held. onEvent
 * takes event-bus results addressed to this instance, and only receives them between register()
 * and unRegister(), which the owner must call.
 */
package com.app.rank

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.app.data.entity.ChannelRow
import com.app.data.entity.VodItem
import com.app.data.parser.LehooParser
import com.app.data.source.HomeChildDataSource
import com.app.event.EventMessage
import com.app.service.CallBack
import com.app.service.response.RspRank
import com.app.util.AppUtils
import com.app.util.EventBusUtils
import com.app.util.Log
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RankPageVM(application: Application) : AndroidViewModel(application) {
    companion object {
        @JvmField
        var TAG = "PageViewModel"
    }

    val data = MutableLiveData<ArrayList<VodItem>>()
    val loading = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    var mIsLoadDataEnd = MutableLiveData<Boolean>()
    var mMoreFeeds = MutableLiveData<ArrayList<ChannelRow>>()
    var mNoMore = MutableLiveData<Boolean>()
    var mEnableLoadMore = MutableLiveData<Boolean>()

    init {
        loading.value = false
        // isEmpty starts true, so the empty state applies until a load finishes with items.
        isEmpty.value = true
        mIsLoadDataEnd.value = false
        mEnableLoadMore.value = false
        mNoMore.value = false
    }

    fun loadData(type: Int) {
        reloadData(type)
    }

    /**
     * MAIN delivery lets the handler set LiveData values directly, and setValue must run on the
     * main thread.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage<ChannelRow>) {
        // Events are matched by comparing mCode with this instance's hashCode, so only a sender
        // that used that value as its code reaches this model.
        if (this.hashCode() == event.mCode) {
            when (event.mTag) {
                HomeChildDataSource.Companion.BASIC_DATA_RESPONSE -> {
                    data.value = event.mList as ArrayList<VodItem>
                }
                HomeChildDataSource.Companion.NO_BASIC_DATA ->
                    Log.d(TAG, "no basic data")
                "no_feed_data" -> Log.d(TAG, "no more data")
                "on_more_data_response" -> {
                    AppUtils.isCollectionEmpty(event.mList)
                }
                "enable_load_more" -> {
                    mEnableLoadMore.value = true
                }
                "no_enable_load_more" -> {
                    mEnableLoadMore.value = false
                }
            }
            // Runs for every matching event, whatever its tag.
            mIsLoadDataEnd.value = true
            loading.value = false
            isEmpty.value = AppUtils.isCollectionEmpty(data.value)
        }
    }

    fun register() {
        EventBusUtils.register(this)
    }

    fun reloadData(type: Int) {
        mIsLoadDataEnd.value = false
        // isEmpty is forced to false while loading, so the empty state is not shown mid-request.
        isEmpty.value = false
        loading.value = true
        RankService().getRank(type, object : CallBack<RspRank> {
            override fun response(t: RspRank) {
                // A null payload, like an error, keeps the previous list, so isEmpty then reflects
                // the old data.
                t.data?.let {
                    data.value = LehooParser.parseRank(it)
                }
                mIsLoadDataEnd.value = true
                loading.value = false
                isEmpty.value = AppUtils.isCollectionEmpty(data.value)
            }

            override fun onError(throwable: Throwable) {
                mIsLoadDataEnd.value = true
                loading.value = false
                isEmpty.value = AppUtils.isCollectionEmpty(data.value)
            }

        })
    }

    fun unRegister() {
        EventBusUtils.unRegister(this)
    }

    fun loadMore() {

    }
}
