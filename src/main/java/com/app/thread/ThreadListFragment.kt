/*
 * Shows one list of threads whose content depends on a numeric source read from the fragment's
 * arguments. The source picks the analytics page name and event tag, is handed to the view model
 * that feeds the adapter, and hides topics when it is 4. While started, the fragment listens on
 * the event bus: one code reloads the list. Another code, acted on only by the visible page,
 * deletes an item on the server and on success posts the reload code.
 */
package com.app.thread

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.TvApplication
import com.app.base.fragment.ListFragment
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.service.CallBack
import com.app.service.response.RspEmpty
import com.app.service.response.RspThreadList
import com.app.topic.EventService
import com.app.util.EventBusUtils
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class ThreadListFragment : ListFragment() {

    companion object {
        const val TYPE_THREAD = 8
        const val TYPE_POST = 9
    }


    var eventTag: String? = null
    var pageName: String? = null
    var mSource: Int = 2
    var adapter: ThreadListAdapter? = null

    /**
     * A null id or type is sent as 0. Success means err_code 0; any other code shows the server's
     * err_msg, and a failed call shows the throwable's message.
     */
    private fun onDeleteContent(contentDeleteBean: ContentDeleteBean) {
        EventService().deleteContent(
            contentDeleteBean.mContentId ?: 0L, contentDeleteBean.mContentType ?: 0,
            object : CallBack<RspEmpty> {
                override fun onError(throwable: Throwable) {
                    toast(throwable.message)
                }

                override fun response(response: RspEmpty) {
                    if (response.err_code == 0) {
                        toast("删除成功")
                        // every live thread list refreshes, as after a new thread
                        EventBus.getDefault().post(EventMessage(8388611))
                    } else {
                        toast(response.err_msg)
                    }
                }

            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The source stays 2 only when there are no arguments at all; arguments without a source
        // key make getInt return 0.
        mSource = arguments?.getInt("source") ?: 2
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The analytics page is ended here as well as when the page is hidden, and destroy is called
     * on the adapter if one was built.
     */
    override fun onDestroy() {
        super.onDestroy()
        MobclickAgent.onPageEnd(pageName)
        adapter?.destroy()
    }

    @Subscribe
    fun onEventMessage(event: EventMessage<*>) {
        when (event.mCode) {
            8388611 -> {
                onRefresh()
            }

            8388612 -> {
                // The payload must be a ContentDeleteBean, or the cast throws. Only the page the user
                // sees sends the delete; the pages beside it keep still.
                if (userVisibleHint) onDeleteContent(event.mObj as ContentDeleteBean)
            }
        }
    }

    /**
     * The fragment is subscribed only between onStart and onStop, so a stopped page misses reload
     * and delete events.
     */
    override fun onStart() {
        super.onStart()
        EventBusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusUtils.unRegister(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The pager adapter can call this before onCreateView, so the source is read here again. A
        // source other than 1, 2 or 3 leaves pageName and eventTag as they were, which is null at
        // first.
        arguments?.let { mSource = it.getInt("source") }
        when (mSource) {
            1 -> {
                pageName = "话题-我的关注"
                eventTag = "enter_thread_mine"
            }

            2 -> {
                pageName = "话题-推荐"
                eventTag = "enter_thread_recommend"
            }

            3 -> {
                pageName = "话题-热门"
                eventTag = "enter_thread_hot"
            }

        }
        // Becoming visible starts the analytics page and logs the enter event; losing visibility
        // ends the page.
        if (isVisibleToUser) {
            MobclickAgent.onPageStart(pageName)
            MobclickAgent.onEvent(TvApplication.application, eventTag)
        } else {
            MobclickAgent.onPageEnd(pageName)
        }
    }

    /**
     * The base class is told first, then the rows go to the adapter; if no adapter was built, the
     * rows are dropped.
     */
    fun showData(rsp: MutableList<RspThreadList.Data>?) {
        super.showData()
        adapter?.let {
            it.setDatas(rsp)
        }
    }

    /**
     * This returns null when the fragment is not attached to an activity. Topics are hidden only
     * for source 4.
     */
    override fun initAdapter(): ThreadListAdapter? {
        activity?.let {
            adapter = ThreadListAdapter(it)
            adapter?.hideTopic = mSource == 4
            return adapter
        }
        return null
    }

    override fun initViewModel(): ThreadListPageVM {
        // The view model is scoped to this fragment, so it outlives configuration changes. Its
        // source is copied from mSource at this call, and list updates reach showData only while
        // this fragment is at least started.
        val vm = ViewModelProviders.of(this).get(ThreadListPageVM::class.java)
        vm.mSource = mSource
        vm.data.observe(this, Observer {
            showData(it)
        })
        return vm
    }
}
