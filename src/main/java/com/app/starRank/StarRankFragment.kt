/*
 * Shows a ranked list of stars: the view model loads person rows, and its observer pushes them
 * into the adapter, which carries a header view above the list. Event bus messages, which arrive
 * only between onStart and onStop, either fill that header from a DataBean or change the view
 * model's type and reload. The header and view model fields are lateinit, so both must exist
 * before any event arrives.
 */
package com.app.starRank

import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.base.fragment.ListFragment
import com.app.event.EventMessage
import com.app.service.response.RspPersonRank
import com.app.util.EventBusUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StarRankFragment : ListFragment() {
    companion object {
        const val MESSAGE_PERSON_RANK_HEADER = "message_person_rank_header"
        const val MESSAGE_PERSON_RANK_REFRESH = "message_person_rank_refresh"
    }

    lateinit var starRankPageVM: StarRankPageVM
    lateinit var headerView: StarRankHeaderView
    var adapter: StarRankListAdapter? = null

    override fun initView() {
        super.initView()
        mBinding?.titleLayout?.root?.visibility = View.VISIBLE
        mBinding?.titleLayout?.btnBack?.visibility = View.GONE
        mBinding?.titleLayout?.title?.text = "明星排行榜"
        // The header is attached only if initAdapter has already set adapter; if adapter is still
        // null, the safe call skips it and the header never shows.
        headerView = StarRankHeaderView(activity)
        adapter?.addHeaderView(headerView.root)
    }


    /**
     * Delivered on the main thread, so the header and adapter can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: EventMessage<RspPersonRank.DataBean>) {
        if (event.mTag == MESSAGE_PERSON_RANK_HEADER) {
            val data = event.mObj as RspPersonRank.DataBean
            val title = data.title
            val desc = data.desc
            val cover = data.cover
            // The header is drawn with whatever mType the view model holds now, so a header
            // message should come after the matching refresh message has set the type.
            headerView.renderView(title, desc, cover, starRankPageVM.mType)
            adapter?.notifyDataSetChanged()
        } else if (event.mTag == MESSAGE_PERSON_RANK_REFRESH) {
            // mCode carries the new rank type and is stored before onRefresh, so the reload uses
            // the new type.
            starRankPageVM.mType = event.mCode
            onRefresh()
        }

    }

    override fun onStart() {
        super.onStart()
        EventBusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusUtils.unRegister(this)
    }

    private fun showListData(list: List<RspPersonRank.DataBean.PersonsBean>?) {
        super.showData()
        adapter?.setDatas(list)
    }

    override fun initAdapter(): StarRankListAdapter? {
        // When the fragment has no activity, this block is skipped, null is returned and adapter
        // stays null.
        activity?.run {
            adapter = StarRankListAdapter(this)

            return adapter

        }
        return null


    }


    override fun initViewModel(): StarRankPageVM {
        starRankPageVM = ViewModelProviders.of(this).get(StarRankPageVM::class.java)
        // The observer is tied to this fragment's lifecycle; each new list fully replaces the
        // adapter's rows.
        starRankPageVM.getData().observe(this, object : Observer<List<RspPersonRank.DataBean.PersonsBean>> {
            override fun onChanged(t: List<RspPersonRank.DataBean.PersonsBean>?) {
                showListData(t)
            }

        })
        return starRankPageVM
    }

}
