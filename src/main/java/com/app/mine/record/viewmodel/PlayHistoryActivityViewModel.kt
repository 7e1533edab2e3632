/*
 * Holds the play history screen's state as LiveData. History arrives from the repository request
 * made in onResume, or from an EventBus message tagged "get_detail_record_list". Both paths go
 * through getAllPlayHistory, which caps the list at 20 and then sets the empty and loading flags.
 * The model registers on the bus at construction, and onDestroy must be called to unregister it.
 */
package com.app.mine.record.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.app.data.entity.VideoItem
import com.app.data.source.MineRepository
import com.app.event.EventMessage
import com.app.service.CallBack
import com.app.util.EventBusUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 播放记录
 */
class PlayHistoryActivityViewModel(application: Application) :
    AndroidViewModel(application) {

    // 是否处于加载中
    val isLoading = MutableLiveData<Boolean>(true)

    // 是否处于编辑状态
    val isEditable = MutableLiveData<Boolean>(false)

    // 历史记录是否为空
    val isEmptyData = MutableLiveData<Boolean>(true)

    // 播放历史记录
    val recordVideos = MutableLiveData<List<VideoItem>>(arrayListOf())

    // 我的模块数据
    private val mMineRepository = MineRepository()

    init {
        // Registering here means history events can be received before onResume first runs.
        EventBusUtils.register(this)
    }

    /**
     * 获取播放历史记录
     */
    private fun getAllPlayHistory(list: ArrayList<VideoItem>) {
        val subList = arrayListOf<VideoItem>()

        // 只保留20条播放历史,否则删除
        if (list.size > 20) {
            subList.addAll(list.subList(0, 20))
            // With 25 items, the first 20 are kept and indices 20 to 24 are collected, so five
            // delete events are posted.
            val removedItems = (20 until list.size).map { list[it] }
            for (item in removedItems) {
                EventBus.getDefault().post(
                    EventMessage(
                        "delete_play_history_item",
                        item
                    )
                )
            }
        } else {
            subList.addAll(list)
        }
        // The list is published before updateDataView so that the empty check reads the trimmed
        // list.
        recordVideos.value = subList
        updateDataView()
    }

    fun onDestroy() {
        EventBusUtils.unRegister(this)
    }

    /* 获取播放记录 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGetRecord(message: EventMessage<VideoItem>?) {
        // A null message or any other tag is ignored.
        when (message?.mTag) {
            "get_detail_record_list" -> {
                val mList = message.mList as ArrayList<VideoItem>
                getAllPlayHistory(mList)
            }
        }
    }

    /* 播放历史界面开始展示请求历史记录 */
    fun onResume() {
        mMineRepository.getPlayHistory(
            0,
            object : CallBack<ArrayList<VideoItem>> {
                override fun response(t: ArrayList<VideoItem>) {
                    // A successful response takes the same cap-and-publish path as the event.
                    getAllPlayHistory(t)
                }

                override fun onError(throwable: Throwable) {
                    // On failure recordVideos keeps its previous value, so the empty flag reflects
                    // that earlier list and loading still ends.
                    updateDataView()
                }
            }
        )
    }

    /**
     * 更新数据视图
     */
    fun updateDataView() {
        // Empty when the list is null or has no items; loading ends once either source delivers a
        // list or the history request fails.
        isEmptyData.value =
            recordVideos.value == null || recordVideos.value!!.isEmpty()
        isLoading.value = false
    }
}
