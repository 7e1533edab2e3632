/*
 * Lists watch-history or favorite items in a RecyclerView and manages a multi-select delete mode
 * driven by EventBus messages. Edit mode is read from a MutableLiveData shared with a view model,
 * and the chosen items collect in mDeleteChannelItems. In edit mode a row click posts an add or
 * remove message, and this adapter's own MAIN-thread handler applies it to the selection set. A
 * delete message then removes the selected items from the database and the list and switches edit
 * mode off. setEditableFromViewModel must be called before binding or handling events, and
 * registerEventBus before any message can reach the handlers.
 */
package com.app.mine.record.viewmodel

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.data.entity.BaseItem
import com.app.data.entity.VideoItem
import com.app.data.entity.VodItem
import com.app.databinding.ItemChildFragmentMineBinding
import com.app.db.DbBizService
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.util.EventBusUtils
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecordAdapter(
        private val mActivity: Activity,
        private val mTag: String
) : RecyclerView.Adapter<RecordAdapter.RecordAdapterViewHolder>() {

    /**
     * Items selected for deletion; contains and remove rely on item equality, and the ADD handler
     * appends without a duplicate check.
     */
    var mDeleteChannelItems = ArrayList<VideoItem>()
    /**
     * Holds the very list passed to setNewData, so deletions here also change the caller's list,
     * and getData returns that same list.
     */
    private var mDataList:MutableList<VideoItem> = arrayListOf()
    /**
     * Reading it before setEditableFromViewModel throws; true shows the delete markers, while a
     * null value still lets select-all and favorite deletion run.
     */
    private lateinit var  mIsEditable:MutableLiveData<Boolean>

    override fun getItemCount() = mDataList.size

    override fun onBindViewHolder(holder: RecordAdapterViewHolder, position: Int) {
        holder.bindChannel(mDataList[position])
    }

    /**
     * 删除收藏的节目
     * @return Boolean
     */
    fun deleteFavsChannel(): Boolean {
        // Loops over a copy of the selection, then removes those items from the shown list by
        // equality; with nothing selected it returns false and changes nothing.
        if (mDeleteChannelItems.size > 0) {
            for (item in ArrayList(mDeleteChannelItems)) {
                DbBizService.get().deleteFavChannel(item.showId.toLong(), null)
            }
            mDataList.removeAll(mDeleteChannelItems)
            mDeleteChannelItems.clear()
            notifyDataSetChanged()
            return true
        }
        return false
    }

    /**
     * 删除观看历史的节目
     * @return Boolean
     */
    fun deleteHistoryChannel(): Boolean {
        // Same steps as deleteFavsChannel, but each item is removed from the recently-watched
        // records by its showId.
        if (mDeleteChannelItems.isNotEmpty()) {
            for (item in ArrayList(mDeleteChannelItems)) {
                DbBizService.get().deleteRecentlyCNL(item.showId.toLong())
            }
            mDataList.removeAll(mDeleteChannelItems)
            mDeleteChannelItems.clear()
            notifyDataSetChanged()
            return true
        }
        return false
    }

    fun getData(): List<VideoItem> {
        return mDataList
    }

    /**
     * Rebinds every row one by one so each delete marker re-reads its selection state.
     */
    fun notifyItem() {
        val len = itemCount
        for (i in 0 until len) {
            notifyItemChanged(i)
        }
    }

    /**
     * 删除一条观看历史记录
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEventDeleteRecord(event: EventMessage<VideoItem>?) {
        // Runs on a background thread and only deletes the database record; mDataList and the
        // screen stay unchanged. A null event is ignored.
        if (event == null) return
        when (event.mTag) {
            DELETE_PLAY_HISTORY_ITEM -> {
                val recordInfo = event.mObj
                DbBizService.get().deleteRecentlyCNL(recordInfo.showId.toLong())
            }
        }
    }

    /**
     * 处理观看记录与收藏的选择、全选和删除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventManageRecord(event: EventMessage<VideoItem>) {
        when (event.mTag) {
            DELETE_SELECT_PLAY_HISTORY -> {
                // 删除已选择的观看历史节目
                if (deleteHistoryChannel()) {
                    // This handler runs on the main thread, so setting the LiveData value directly
                    // is allowed; false leaves edit mode after a successful delete.
                    mIsEditable.value = false
                } else {
                    // Nothing was selected, so the user is prompted to choose items.
                    toast(R.string.fav_btn_choose)
                }
            }
            DELETE_SELECT_FAVS -> {
                // 删除已选择的收藏的节目
                if (mIsEditable.value != false) {
                    // Reached only while edit mode is not explicitly off; when the value is false
                    // this message does nothing.
                    if (deleteFavsChannel()) {
                        mIsEditable.value = false
                    } else {
                        toast(R.string.fav_btn_choose)
                    }
                }
            }
            // 选择删除的观看历史 Item
            ADD_PLAY_HISTORY_ITEM -> {
                mDeleteChannelItems.add(event.mObj)
            }
            // 取消选择删除的观看历史Item
            REMOVE_PLAY_HISTORY_ITEM -> {
                mDeleteChannelItems.remove(event.mObj)
            }
            // 全选
            SELECT_ALL_PLAY_HISTORY -> {
                // Same guard as favorite deletion: null or true allows select-all.
                if (mIsEditable.value != false) {
                    selectAllTask()
                }
            }
        }
    }

    fun registerEventBus() = EventBusUtils.register(this)

    fun selectAllTask() {
        // Clears first so select-all never leaves duplicates, then copies every shown item and
        // rebinds all rows.
        mDeleteChannelItems.clear()
        mDeleteChannelItems.addAll(mDataList)
        notifyItem()
    }

    /**
     * 设置删除按钮的可见性
     * @param isEditable MutableLiveData<Boolean>
     */
    fun setEditableFromViewModel(isEditable: MutableLiveData<Boolean>) {
        mIsEditable = isEditable
    }

    fun setNewData(data: MutableList<VideoItem>){
        mDataList = data
        notifyDataSetChanged()
    }


    inner class RecordAdapterViewHolder(
            internal var itemChildFragmentMineBinding: ItemChildFragmentMineBinding) :
            RecyclerView.ViewHolder(itemChildFragmentMineBinding.item) {
        fun bindChannel(channel: BaseItem) {
            // Each bind rewrites every field because holders are reused for other rows.
            itemChildFragmentMineBinding.itemDel.visibility = if (mIsEditable.value == true) View.VISIBLE else View.GONE
            itemChildFragmentMineBinding.itemDel.isSelected = mDeleteChannelItems.contains(channel)
            itemChildFragmentMineBinding.textName.text = channel.title
            val url = ImageChooseStrategy.chooseUrl(channel, ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW)
            itemChildFragmentMineBinding.image.setImageURI(url)
            // Cleared first so a reused row never keeps progress text from an earlier VOD item.
            itemChildFragmentMineBinding.textIntro.text = ""
            if (channel is VodItem && TextUtils.equals(mTag, "观看历史")) {
                itemChildFragmentMineBinding.textName.text = channel.showName + " " + channel.videoName
                val sp = mActivity.getSharedPreferences("VOD_SEEKPOS", Context.MODE_PRIVATE)
                // The saved position is keyed by videoName plus videoId and is 0 when nothing was
                // stored.
                val seekPos = sp.getInt(channel.videoName + channel.videoId, 0)
                val durationDb = channel.duration
                val pro: Float
                // The zero guards skip the division; otherwise, for example, seekPos 45000 and
                // duration 90000 give 50.0, shown as 50.0%.
                if (seekPos == 0 || durationDb == 0L) {
                    pro = 0f
                } else {
                    pro = seekPos * 100f / durationDb
                }
                // String.format uses the default locale, so the decimal separator follows device
                // settings.
                itemChildFragmentMineBinding.textIntro.text = "已观看: ${String.format("%.1f", pro)}%"
            }

            itemChildFragmentMineBinding.item.setOnClickListener {
                // In edit mode the click posts a message for the adapter's own handler to update
                // the selection set, then flips the marker locally to match; the message is chosen
                // from the state before the flip.
                if (mIsEditable.value == true) {
                    if (itemChildFragmentMineBinding.itemDel.isSelected) {
                        EventBus.getDefault().post(EventMessage(REMOVE_PLAY_HISTORY_ITEM, channel))
                    } else {
                        EventBus.getDefault().post(EventMessage(ADD_PLAY_HISTORY_ITEM, channel))
                    }
                    itemChildFragmentMineBinding.itemDel.isSelected = !itemChildFragmentMineBinding.itemDel.isSelected
                } else {
                    // Rows come from mDataList, which holds only VideoItem values, so the cast
                    // holds for items bound through onBindViewHolder.
                    val item = channel as VideoItem
                    LinkVideoMemoryUtil.judgeVideoAndPlay(
                            mActivity, item.showId, item.playType)
                }
            }
            // INVISIBLE rather than GONE keeps the text's space, so rows keep the same height with
            // or without progress text.
            itemChildFragmentMineBinding.textIntro.visibility = if (TextUtils.isEmpty(itemChildFragmentMineBinding.textIntro.text)) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordAdapterViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val itemChildFragmentMineBinding = DataBindingUtil.inflate<ItemChildFragmentMineBinding>(LayoutInflater.from(parent.context), R.layout.item_child_fragment_mine, parent, false)

        return RecordAdapterViewHolder(itemChildFragmentMineBinding)
    }

    fun unregisterEventBus() = EventBusUtils.unRegister(this)

    /**
     * Message tags for EventMessage; the handlers above branch on mTag against these values.
     */
    companion object {
        //删除历史观看记录
        const val DELETE_PLAY_HISTORY_ITEM = "delete_play_history_item"
        //添加到被选中的删除观看记录
        const val ADD_PLAY_HISTORY_ITEM = "add_play_history_item"
        //从被选中删除任务移除观看记录
        const val REMOVE_PLAY_HISTORY_ITEM = "remove_play_history_item"
        //删除已选的观看记录
        const val DELETE_SELECT_PLAY_HISTORY = "delete_select_play_history"
        //所有的观看记录全部选中
        const val SELECT_ALL_PLAY_HISTORY = "select_all_play_history"
        //删除收藏节目
        const val DELETE_FAVS_ITEM = "delete_favs_item"
        //删除选择的收藏节目
        const val DELETE_SELECT_FAVS = "delete_select_favs"

    }
}
