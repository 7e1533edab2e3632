/*
 * Holds the search-history keywords and their visibility flag for the search panel. Between
 * onCreate (register) and onDestroy (unregister), onEventReceiveModelEvent receives
 * ON_HISTORY_VIEW_MODEL events on the main thread and replaces the keywords. renderView asks
 * SearchModel to query the history and builds the listeners: the clear button empties the history,
 * and a long press posts the pressed word.
 */
package com.app.search.viewmodel

import android.view.View
import android.widget.AdapterView

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList

import com.app.databinding.BaseViewModel
import com.app.event.EventMessage
import com.app.search.SearchActivity
import com.app.search.SearchModel
import com.app.service.response.RspHotSearch
import com.app.util.AppUtils
import com.app.util.EventBusUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchViewModel : BaseViewModel() {

    //listener
    lateinit var onItemLongClickListener: AdapterView.OnItemLongClickListener
    lateinit var onClickListener: View.OnClickListener

    //model
    val keywords: ObservableList<String> = ObservableArrayList()
    val hotKeywords: ObservableList<RspHotSearch.DataBean> = ObservableArrayList()
    val isHistoryVisible = ObservableBoolean(false)
    val isHotVisible = ObservableBoolean(false)

    override fun onCreate() {
        super.onCreate()
        EventBusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unRegister(this)
    }

    /**
     * Priority 1 makes EventBus deliver these events to this subscriber before lower-priority
     * subscribers on the same thread mode. Events with any other tag are ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onEventReceiveModelEvent(event: EventMessage<*>) {
        when (event.mTag) {
            SearchModel.ON_HISTORY_VIEW_MODEL -> {
                // The payload is cast to a list of strings. The visibility flag follows
                // AppUtils.isCollectionEmpty, and keywords is replaced wholesale rather than
                // merged.
                val list = event.mList as ArrayList<String>
                if (AppUtils.isCollectionEmpty(list)) {
                    isHistoryVisible.set(false)
                } else {
                    isHistoryVisible.set(true)
                }
                keywords.clear()
                keywords.addAll(list)
            }
        }
    }

    /**
     * Both listeners are lateinit and assigned only here, so renderView must run before the
     * binding reads them. History results reach this class only through onEventReceiveModelEvent
     * while it is registered.
     */
    fun renderView() {
        val model = SearchModel.get()

        model.queryHistory()

        onClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                model.emptyHistory()
            }
        }

        onItemLongClickListener = object : AdapterView.OnItemLongClickListener {
            override fun onItemLongClick(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long): Boolean {
                // The item's toString() is used as the word. Returning true consumes the long
                // press.
                val word = parent!!.getItemAtPosition(position).toString()
                EventBus.getDefault().post(EventMessage(SearchActivity.HISTORY_LIST_ITEM_LONG_CLICK, word))
                return true
            }
        }
    }
}
