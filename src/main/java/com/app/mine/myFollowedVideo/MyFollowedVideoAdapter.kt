/*
 * Shows the user's followed videos in a RecyclerView, grouped under date headers, with an edit
 * mode for picking rows to delete. Each row is bound by FollowedVideoViewHolder, and the list and
 * edit state are shared by every holder. A row shows a header only when its date tag differs from
 * the row before it. Selected ids are kept in mDeleteItemIds. Events received through EventBus can
 * select every row or start a delete request. After a successful delete the rows are removed, and
 * an empty list is announced with another event.
 */
package com.app.mine.myFollowedVideo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.base.BaseSimpleAdapter
import com.app.databinding.ItemFollowedVideoBinding
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.service.CallBack
import com.app.service.response.RspEmpty
import com.app.service.response.RspFollowedVideo
import com.app.topic.EventService
import com.app.util.DateUtils
import com.app.util.EventBusUtils
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFollowedVideoAdapter(mContext: Context) :
        BaseSimpleAdapter<RspFollowedVideo.DataBean>(mContext) {

    /**
     * When true, each row shows its delete marker and a tap toggles its selection instead of
     * playing the video.
     */
    private var mEditable = false
    /**
     * Ids of the selected rows. Each row reads its marker state from this list, so a recycled view
     * still shows the right selection.
     */
    private var mDeleteItemIds: ArrayList<Int> = ArrayList()
    /**
     * Date tag of the item just before the one being bound. A row shows its header only when its tag differs. It
     * is reset to "" before every full rebind so the first row always shows one.
     */
    private var mLastDurationTag = ""

    /**
     * Tags compared with EventMessage.mTag: SELECT_ALL and DELETE are received by this adapter,
     * and EMPTY is posted by it.
     */
    companion object {
        var FOLLOWED_VIDEO_SELECT_ALL = "followed_video_select_all"
        var FOLLOWED_VIDEO_DELETE = "followed_video_delete"
        var FOLLOWED_VIDEO_EMPTY = "followed_video_empty"
    }

    /**
     * Leaving edit mode drops all selections. Every row is rebound, so markers and headers are
     * redrawn.
     */
    fun setEditable(editable: Boolean) {
        mEditable = editable
        if (!editable) mDeleteItemIds.clear()
        mLastDurationTag = ""
        notifyDataSetChanged()
    }

    override fun setDatas(list: MutableList<RspFollowedVideo.DataBean>?) {
        mLastDurationTag = ""
        super.setDatas(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val binding: ItemFollowedVideoBinding =
                DataBindingUtil.inflate(
                        inflater, R.layout.item_followed_video, parent, false)
        return FollowedVideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Takes the tag from the item at position - 1 rather than from whichever row was bound
        // last, so binding out of order still decides the header correctly. Position 0 gets "", so
        // its header is shown.
        mLastDurationTag = if (position > 0) DateUtils.getCreateTimeDuration(
                DateUtils.getMilsFromRFC(mList[position - 1]?.created_at)) else ""
        (holder as FollowedVideoViewHolder).bind(mList[position])
    }

    inner class FollowedVideoViewHolder(val mBinding: ItemFollowedVideoBinding) :
            RecyclerView.ViewHolder(mBinding.root) {

        fun bind(bean: RspFollowedVideo.DataBean?) {
            val durationTag: String =
                    DateUtils.getCreateTimeDuration(DateUtils.getMilsFromRFC(bean?.created_at))
            // Compared with the previous list item's tag. An equal tag hides the header so consecutive
            // items share one.
            if (mLastDurationTag == durationTag) {
                mBinding.durationTag.visibility = View.GONE
            } else {
                mLastDurationTag = durationTag
                mBinding.durationTag.text = mLastDurationTag
                mBinding.durationTag.visibility = View.VISIBLE
            }
            mBinding.image.setImageURI(
                    ImageChooseStrategy.chooseUrl(bean?.thumb_x ?: "", ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW))
            mBinding.title.text = bean?.title
            // an empty total shows only the progress
            if (bean != null && bean.total?.isEmpty() == true) {
                mBinding.dec.text = bean.progress
            } else {
                mBinding.dec.text = bean?.progress + "|" + bean?.total
            }

            mBinding.itemDel.visibility = if (mEditable) View.VISIBLE else View.GONE
            // Selection comes from the id list, not from the view's old state.
            mBinding.itemDel.isSelected = mDeleteItemIds.contains(bean?.id)

            if (bean != null && bean.isNewX) {
                mBinding.itemPreviewState.visibility = View.VISIBLE
            } else {
                mBinding.itemPreviewState.visibility = View.GONE
            }

            // In edit mode a tap flips the marker and keeps mDeleteItemIds in step with it.
            // Outside edit mode it opens the video by its id and episode_id.
            mBinding.root.setOnClickListener {
                if (bean != null) {
                    val id = bean.id
                    if (mEditable) {
                        mBinding.itemDel.isSelected = !mBinding.itemDel.isSelected
                        if (mBinding.itemDel.isSelected) {
                            mDeleteItemIds.add(bean.id) // 添加到删除id集合
                        } else {
                            mDeleteItemIds.remove(bean.id) // 从删除id集合中移除
                        }
                    } else {
                        LinkVideoMemoryUtil.judgeVideoAndPlay(mContext, id, 1, bean.episode_id)
                    }
                }
            }
        }
    }

    // eventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFollowedVideoDeleteRecord(message: EventMessage<Any>?) {
        // Runs on the main thread, and only while the adapter is registered. Tags other than these
        // two are ignored.
        val mTag = message?.mTag
        when (mTag) {
            FOLLOWED_VIDEO_SELECT_ALL -> {
                // The list is cleared first so the ids are not added twice. Then every id in mList
                // is added.
                mDeleteItemIds.clear()
                this.mList.mapTo(ArrayList()) { mDeleteItemIds.add(it.id) }
                notifyDataSetChanged()
            }

            FOLLOWED_VIDEO_DELETE -> {
                deleteFollowedVideo()
            }
        }
    }

    private fun deleteFollowedVideo() {
        // With nothing selected, no request is sent and a prompt is shown.
        if (mDeleteItemIds.isEmpty()) {
            toast(R.string.fav_btn_choose)
            return
        }

        val service = EventService()
        // Takes a copy of the selection so the callback removes exactly the ids that were sent,
        // even if the selection changes while the request is running.
        val ids = ArrayList(mDeleteItemIds)
        service.addFavorite(ids, true, object : CallBack<RspEmpty> {
            override fun onError(throwable: Throwable) {
                toast(throwable.message)
            }

            override fun response(t: RspEmpty) {
                // err_code 0 means success. Any other code leaves the list as it was and shows
                // err_msg.
                if (t.err_code == 0) {
                    // Removes the rows through the iterator, so mList can be filtered in place
                    // while it is being walked.
                    mList.iterator().let {
                        while (it.hasNext()) {
                            if (ids.contains(it.next().id))
                                it.remove()
                        }
                    }
                    mDeleteItemIds.removeAll(ids)
                    notifyDataSetChanged()
                    // Tells listeners that no followed videos remain once the last row is deleted.
                    if (mList.isEmpty()) EventBus.getDefault().post(EventMessage<Int>(FOLLOWED_VIDEO_EMPTY))
                } else {
                    toast(t.err_msg)
                }
            }
        })
    }

    /**
     * Must be called before the SELECT_ALL and DELETE events can reach this adapter. It is paired
     * with unregisterEventBus.
     */
    fun registerEventBus() {
        EventBusUtils.register(this)
    }

    fun unregisterEventBus() {
        EventBusUtils.unRegister(this)
    }
}
