/*
 * Shows one post and its replies in a list. initAdapter builds a PostAdapter in detail mode and
 * starts the first requestData, which fetches the post by mId through ThreadService. Each response
 * fills a header view, then hands the non-null posts to showData, which replaces the adapter's
 * list. While started, the fragment listens on the event bus: one event code deletes content
 * through EventService and another re-runs the fetch via onRefresh.
 */
package com.app.post

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.base.fragment.ListFragment
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.service.CallBack
import com.app.service.response.RspEmpty
import com.app.service.response.RspPost
import com.app.service.response.RspPostList
import com.app.thread.ContentDeleteBean
import com.app.thread.ThreadDetailPageVM
import com.app.thread.ThreadService
import com.app.thread.threaddetail.PostAdapter
import com.app.topic.EventService
import com.app.util.EventBusUtils
import org.greenrobot.eventbus.Subscribe

class PostDetailFragment : ListFragment() {
    var adapter: PostAdapter? = null
    var header: PostDetailHeaderView? = null
    /**
     * A null id or type is sent as 0, and the outcome is only reported by toast, so the list is
     * not reloaded here.
     */
    private fun onDeleteContent(bean: ContentDeleteBean) {
        EventService().deleteContent(
            bean.mContentId ?: 0,
            bean.mContentType ?: 0,
            object : CallBack<RspEmpty> {
                override fun response(t: RspEmpty) {
                    if (t.err_code == 0) {
                        toast("删除成功")
                    } else {
                        toast(t.err_msg)
                    }
                }

                override fun onError(throwable: Throwable) {
                    toast(throwable.message)
                }

            })
    }

    private fun requestData() {
        ThreadService().getPost(mId, object : CallBack<RspPost> {
            override fun response(t: RspPost) {
                t.data?.run {
                    // The header is built and attached only on the first response; later responses
                    // such as refreshes just update its data, so it is never added twice.
                    if (header == null) {
                        header = PostDetailHeaderView()
                        header?.let {
                            adapter?.addHeaderView(it.root)
                        }
                    }
                    header?.setData(this)
                    // filterNotNull drops null entries, and when posts itself is null, null
                    // reaches setDatas.
                    showData(this.posts?.filterNotNull())
                }
            }

            override fun onError(throwable: Throwable) {
                toast(throwable.message)
            }

        })
    }

    override fun initView() {
        super.initView()
        // Hides the no-data layout on every isEmpty change, whatever the new value is.
        viewModel.isEmpty.observe(this, Observer {
            mBinding?.layoutNoData?.visibility = View.GONE
        })
    }

    @Subscribe
    fun onEventMessage(event: EventMessage<*>) {
        when (event.mCode) {
            8388612 -> {
                onDeleteContent(event.mObj as ContentDeleteBean)
            }
            8388610 -> {
                onRefresh()
            }
        }

    }

    override fun onRefresh() {
        requestData()
    }

    override fun onStart() {
        super.onStart()
        // Registration only spans onStart to onStop, so events posted while the fragment is
        // stopped are not handled here.
        EventBusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusUtils.unRegister(this)
    }

    fun showData(list: List<RspPostList.Data>?) {
        super.showData()
        adapter?.setDatas(list?.toMutableList())
    }

    override fun initAdapter(): PostAdapter? {
        // The adapter is assigned before requestData runs, so it exists when the first response
        // attaches the header; without an activity no adapter is made and no request is sent.
        activity?.run {
            adapter = PostAdapter(this)
            adapter?.mIsDetail = true
            requestData()
            return adapter
        } ?: return null
    }


    override fun initViewModel(): ThreadDetailPageVM {
        val viewModel = ViewModelProviders.of(this).get(ThreadDetailPageVM::class.java)
        viewModel.data.observe(this, Observer {

        })
        return viewModel
    }


}
