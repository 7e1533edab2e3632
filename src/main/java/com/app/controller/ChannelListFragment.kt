/*
 * Shows live channels grouped by category. The category list comes straight from the RspAllStream
 * data, and mChilds holds one list of LiveItem per category at the same index. initData fills both
 * lists, marks the category and row of the channel passed to newInstance, then shows that
 * category's channels. Event bus messages swap the shown list to another category or refresh the
 * title from the current EPG. Each shown list is also handed to ParserCurrEpg, whose callback sets
 * the same list on the adapter again.
 */
package com.app.controller

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.R
import com.app.controller.adapter.LiveCategoryAdapter
import com.app.controller.adapter.LiveChannelAdapter
import com.app.data.entity.Channel
import com.app.data.entity.LiveItem
import com.app.data.entity.VideoItem
import com.app.data.parser.ParserCurrEpg
import com.app.data.parser.UpdateEpgListener
import com.app.databinding.FragmentChannellistBinding
import com.app.event.EventMessage
import com.app.service.response.RspAllStream
import com.app.util.EventBusUtils

import org.greenrobot.eventbus.Subscribe

/**
 * 频道列表
 */
@SuppressLint("ValidFragment")
class ChannelListFragment : Fragment(){

    companion object {
        const val TO_EPGLIST = "to_epglist"

        /**
         * The channel decides which row starts selected, and the response supplies the categories
         * and their channels. Both are kept in plain fields and read by initData once the view
         * exists.
         */
        fun newInstance(channel : Channel? , bean :RspAllStream ?) : Fragment{
            val result = ChannelListFragment()
            result.mChannel = channel
            result.mRspAllStream = bean

            return  result
        }
    }

    private var mChannel :Channel ?= null
    private var mRspAllStream : RspAllStream? = null


    private var mCategoryAdapter : LiveCategoryAdapter?= null
    private var mChannelAdapter : LiveChannelAdapter?= null

    /**
     * Index of the category shown first. It stays 0 unless a feed in some category matches
     * mChannel.
     */
    internal var mCategoryPosition = 0
    /**
     * Row of the matching channel inside that category's list, or -1 when nothing matched.
     * setSelect receives this value as is.
     */
    internal var mSelectedPosition = -1

    /**
     * Entry i holds the channels of category i in mRspAllStream.data. setChildsData adds exactly
     * one entry per category, empty or not, so the indexes stay aligned with the category adapter.
     */
    private var mChilds  = ArrayList<ArrayList<LiveItem>>()
    private lateinit var mBinding : FragmentChannellistBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because it creates the adapters. Without them, the ?. calls in
        // initData would do nothing.
        initView()
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtils.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_channellist,container,false)
        return mBinding.root
    }

    override fun onDestroy() {
        EventBusUtils.unRegister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onEventMessage(eventMessage: EventMessage<*>){
        when(eventMessage.mCode){
            7340040->{
                // The message object must be an Int within mChilds' indices. Any other type throws
                // on the cast, and an index past the end throws. The new list is shown with no
                // selected row.
                val position = eventMessage.mObj as Int
                val channels = mChilds!![position]

                updateChannelList(channels,false)
            }
            7340037->{
                // The title follows the name of the current EPG and is set to null when there is
                // none.
                mBinding.title.text = RemoteControlChannelManager.currentEpg?.name
            }
        }
    }

    private fun initData() {
        if(mRspAllStream != null && mRspAllStream!!.data != null &&  mRspAllStream!!.data.isNotEmpty()){

        }

        setGroupsData()
        setChildsData()
        val channels = mChilds.getOrNull(mCategoryPosition) ?: ArrayList()
        updateChannelList(channels,true)
    }

    private fun initView() {

        mBinding.layoutNext.setOnClickListener {
           // Nothing happens until initView has created the channel adapter.
           if(mChannelAdapter != null){
               mChannelAdapter!!.selectCurrent()
           }
        }

        mBinding.recyclerViewCategory.layoutManager = LinearLayoutManager(context)
        context?. let {
            mCategoryAdapter = LiveCategoryAdapter(it)
            mBinding.recyclerViewCategory.adapter = mCategoryAdapter

            //channel
            mBinding.recyclerViewChannel.layoutManager = LinearLayoutManager(context)
            context?. let {
                mChannelAdapter = LiveChannelAdapter(it)
                mBinding.recyclerViewChannel.adapter = mChannelAdapter


            }

        }

    }

    private fun setChildsData(){
        if(mRspAllStream != null && mRspAllStream!!.data != null &&  mRspAllStream!!.data.isNotEmpty()) {

            val data = mRspAllStream!!.data
            val size = data.size

            for( i in 0 until size){

                val bean = data[i]
                // Only the first section of a category supplies channels. A category with no
                // sections or no feeds adds an empty entry to mChilds.
                val channels = bean.sections?.getOrNull(0)?.feeds as MutableList<RspAllStream.DataBean.SectionsBean.FeedsBean>?

                // channels为空，不需要显示
                if(channels != null){
                    val datas = ArrayList<LiveItem>()
                    // 剔除 content_type 为 23 的频道
                    val iterator = channels.iterator()
                    // Removal goes through the iterator, so the feeds list inside mRspAllStream
                    // itself loses these entries.
                    while(iterator.hasNext()){
                        if(iterator.next().content_type == 23)iterator.remove()
                    }

                    // A category left with no channels after filtering is skipped and adds an
                    // empty entry.
                    if(channels?.isEmpty() == true){
                        mChilds.add(ArrayList())
                        continue //跳过多余循环
                    }

                    // After filtering, m equals the index the item gets in datas. For example,
                    // feeds [X with type 23, B, C] become [B, C], and a match on C gives
                    // mSelectedPosition 1.
                    for(m in 0 until channels.size) {
                        val channel = channels[m]

                        if(channel.content_type == 23){
                            continue
                        }else{
                            // 当前频道在列表中就作为选中
                            val channelId = channel.content_id
                            if(mChannel != null){
                                // If the channel appears in several categories, the last match
                                // sets both positions.
                                if(channelId == mChannel?.showId) {
                                    mSelectedPosition = m
                                    mCategoryPosition = i
                                    // 刷新、使设置滚动
                                    mCategoryAdapter?.setSelect(mCategoryPosition)
                                    mBinding.recyclerViewCategory.scrollToPosition(i)
                                }
                            }

                            // Each item carries its category name, which switchSelectedPosition
                            // compares against.
                            val feed = LiveItem(channel,bean.name)
                            datas.add(feed)
                        }
                    }

                    mChilds.add(datas)
                } else {
                    mChilds.add(ArrayList())
                }
            }
        }
    }

    private fun setGroupsData() {
        // When there is no response, the adapter receives null.
        mCategoryAdapter?.setDatas(mRspAllStream?.data)
    }


    /**
     * 刷新频道的时候解析下节目
     */
    private fun updateChannelList(list: ArrayList<LiveItem>,isShowList: Boolean) {
        // Each LiveItem is added as a VideoItem so that the adapter and the parser receive a list
        // of VideoItem.
        val datas = ArrayList<VideoItem>()
        list.forEach { value->
            datas.add(value)
        }

        mChannelAdapter?.setDatas(datas)

        // This is true on first load and selects the matched row. It is false on a category switch
        // and clears the selection with -1.
        if(isShowList){
            if(mChannelAdapter != null){
                mChannelAdapter!!.setSelect(mSelectedPosition)
            }
        }else{
            mChannelAdapter?.setSelect(-1)
        }

        ParserCurrEpg.INSTANCE.addData(datas,object :UpdateEpgListener{
            override fun update() {
                // When the parser reports an update, the callback sets the same datas list on the
                // adapter again.
                mChannelAdapter?.setDatas(datas)
            }

        })
    }


    private fun scrollToSuitPosition(channelPosition: Int) {

    }

    /**
     * 通过直播频道的分类切换 选中分类
     */
    private fun switchSelectedPosition(channel: LiveItem) {
        // 当前可观看的频道列表
        val rspAllStream = mRspAllStream
        if(rspAllStream != null){
            val rspDatas  = rspAllStream.data
            if(rspDatas != null && rspDatas.isNotEmpty()){
                val size = rspDatas.size
                for(i in 0 until size){

                    // Categories are matched by name against the item's category. Every category
                    // with an equal name gets setSelect, so with duplicate names the last one is
                    // selected last.
                    if(TextUtils.equals(rspDatas[i].name, channel.category)) {
                        mCategoryAdapter?.setSelect(i)
                    }
                }
            }
        }

    }

}
