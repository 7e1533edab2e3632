/*
 * Shows followed videos in a RecyclerView: each row is inflated from a data-binding layout and
 * filled from one RspFollowedVideo.DataBean in the base adapter's mList. Tapping a row hands that
 * item's id to LinkVideoMemoryUtil to play it.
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
import com.app.databinding.MineItemFollowedVideoBinding
import com.app.service.response.RspFollowedVideo
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil

class MineFollowedVideoAdapter(context: Context):BaseSimpleAdapter<RspFollowedVideo.DataBean>(context) {
    var mEditable=false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns FollowedVideoViewHolder.
        val viewHolder =holder as FollowedVideoViewHolder
        viewHolder.bind(mList[position])
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<MineItemFollowedVideoBinding>(LayoutInflater.from(mContext), R.layout.mine_item_followed_video, parent, false)
        return FollowedVideoViewHolder(binding)
    }
    inner class FollowedVideoViewHolder(val mBinding: MineItemFollowedVideoBinding): RecyclerView.ViewHolder(mBinding.root) {
        fun bind(item:RspFollowedVideo.DataBean?){
            // A null item or null thumbnail passes an empty string to the URL chooser.
            mBinding.image.setImageURI( ImageChooseStrategy.chooseUrl(item?.thumb_x?: "",ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW))
            mBinding.title.text=item?.title
            mBinding.total.text=item?.total
            mBinding.progress.text=item?.progress
            // Both branches set the visibility because holders are recycled, so a badge shown for
            // one item must be cleared when the holder is bound to the next.
            if (item != null && item.isNewX){
                mBinding.itemPreviewState.visibility=View.VISIBLE
            }else{
                mBinding.itemPreviewState.visibility=View.GONE
            }
            mBinding.root.setOnClickListener {
                // The item is captured at bind time, so a row bound to null ignores taps.
                if (item!=null){
                    val zId = item.id
                    LinkVideoMemoryUtil.judgeVideoAndPlay(mContext, zId,1)
                }
            }

        }
    }
}
