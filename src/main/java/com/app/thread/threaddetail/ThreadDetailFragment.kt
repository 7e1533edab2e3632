/*
 * Shows a thread's replies as a list, with the thread itself as the header. initAdapter creates
 * the PostAdapter and then starts requestHeader. That request fetches the thread by mId and, on
 * success, adds a ThreadDetailHeaderView to the adapter and sets the title to the topic name.
 * Reply lists from ThreadDetailPageVM's data LiveData pass through showData into the adapter.
 * While started, the fragment listens on the event bus: delete events call the delete service, and
 * reply events trigger a refresh.
 */
package com.app.thread.threaddetail

import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.base.fragment.ListFragment
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.play.PlayActivity
import com.app.route.RouterManager
import com.app.service.CallBack
import com.app.service.response.RspEmpty
import com.app.service.response.RspPostList
import com.app.service.response.RspThread
import com.app.thread.ContentDeleteBean
import com.app.thread.ThreadDetailPageVM
import com.app.thread.ThreadService
import com.app.topic.EventService
import com.app.util.EventBusUtils

import org.greenrobot.eventbus.Subscribe

/**
 * 帖子详情
 */
class ThreadDetailFragment : ListFragment() {

    /**
     * Stays null until the thread request succeeds, so a report sent before then carries a null
     * title.
     */
    var header: ThreadDetailHeaderView? = null
    /**
     * Set from the thread response; it is 0 when the response has no topic id.
     */
    var topicId: Int = 0
    var adapter: PostAdapter? = null


    private fun onDeleteContent(bean:ContentDeleteBean){
        // A missing id or type is sent as 0.
        EventService().deleteContent(bean.mContentId?: 0L,bean.mContentType?:0,object :CallBack<RspEmpty>{
            override fun onError(throwable: Throwable) {
                toast(throwable.message)
            }
            override fun response(t: RspEmpty) {
                if (t.err_code == 0) {
                    // Only a toast is shown; the list is not changed here.
                    toast("删除成功")
                } else {
                    toast(t.err_msg)
                }
            }
        })
    }

    private fun requestHeader() {
        ThreadService().getThread(mId, object : CallBack<RspThread> {
            override fun onError(throwable: Throwable) {
                toast(throwable.message)
            }

            override fun response(t: RspThread) {
                t.data?.let { threadData ->
                    topicId = threadData.topic_id ?: 0
                    // A new view is built on each successful response, so this field holds the
                    // latest one.
                    header = ThreadDetailHeaderView(activity)
                    header?.setData(threadData)
                    // adapter is assigned in initAdapter before the request starts, so the header
                    // has somewhere to go.
                    adapter?.addHeaderView(header?.root)

                    mBinding?.titleLayout?.title?.text = threadData.topic?.name
                }
            }
        })
    }

    override fun initView() {
        super.initView()
        //数据为空页面
        viewModel.isEmpty().observe(this, object : Observer<Boolean> {
            override fun onChanged(empty: Boolean?) {
                // The no-data layout is hidden whatever the value, so an empty reply list still
                // shows the thread header.
                mBinding?.layoutNoData?.visibility = View.GONE
            }
        })

        // Inside PlayActivity the title bar is hidden, together with its back and report buttons.
        if (activity is PlayActivity) {
            mBinding?.titleLayout?.root?.visibility = View.GONE
        } else {
            mBinding?.titleLayout?.root?.visibility = View.VISIBLE
        }

        mBinding?.titleLayout?.btnBack?.setOnClickListener {
            activity?.finish()
        }

        mBinding?.titleLayout?.textRight?.text = "举报"
        mBinding?.titleLayout?.btnRight?.setOnClickListener {
            //举报
            RouterManager.handleScheme(
                "hjsq://report",
                RouterManager.Params()
                    .add("contentType", 8.toString())
                    .add("contentId", "${mId}")
                    .add("title", header?.title)
            )
        }

    }

    override fun initViewModel(): ThreadDetailPageVM {
        // The view model is scoped to this fragment, and its data stream feeds showData.
        val listViewMode = ViewModelProviders.of(this).get(ThreadDetailPageVM::class.java)
        listViewMode.data.observe(this, object : Observer<MutableList<RspPostList.Data>> {
            override fun onChanged(listData: MutableList<RspPostList.Data>?) {
                showData(listData)
            }

        })
        return listViewMode
    }

    override fun initAdapter(): PostAdapter? {
        // With no activity attached, no adapter is made and no header request is sent.
        return activity?.let {
            adapter = PostAdapter(it)
            requestHeader()
            adapter
        }
    }

    @Subscribe
    fun onEventMessage(event: EventMessage<*>) {
        when (event.mCode) {
            //删除内容
            8388612 -> {
                // mObj is cast without a check, so a payload of another type throws.
                onDeleteContent(event.mObj as ContentDeleteBean)
            }
            //回复更新
            8388610 ->{
                onRefresh()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means events are handled only while
        // the fragment is started.
        EventBusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusUtils.unRegister(this)
    }

    fun showData(listData: MutableList<RspPostList.Data>?) {
        // The base showData runs first, and then the list, which may be null, goes to the adapter.
        super.showData()
        adapter?.setDatas(listData)
    }
}
