/*
 * Shows a list of watched videos, taken from the base adapter's mList, in rows inflated from the
 * download item layout. onCreateViewHolder wraps each binding in MyViewHolder, and
 * onBindViewHolder hands that holder the item at its position. Each row shows the show and video
 * names, a thumbnail URL and a tap action that passes showId and playType to LinkVideoMemoryUtil.
 */
package com.app.mine.record

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.app.R
import com.app.base.BaseSimpleAdapter
import com.app.data.entity.VideoItem
import com.app.databinding.FragmentMineDownloadItemBinding
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil

/**
 * 浏览记录
 */
class MyHistoryWatchAdapter(mContext: Context) : BaseSimpleAdapter<VideoItem>(mContext) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every holder coming from onCreateViewHolder below.
        val mViewHolder = holder as MyViewHolder
        mViewHolder.bind(mList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<FragmentMineDownloadItemBinding>(inflater, R.layout.fragment_mine_download_item, parent, false)
        return MyViewHolder(binding)
    }

    inner class MyViewHolder(val binding: FragmentMineDownloadItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(channel: VideoItem) {
            // The two names are joined by one space, so "ShowA" and "Ep 3" give "ShowA Ep 3".
            binding.textName.text = channel.showName + ' ' + channel.videoName
            binding.image.setImageURI(
                ImageChooseStrategy.chooseUrl(
                    channel,
                    ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL
                )
            )
            // The listener is set again on every bind, so a recycled row plays the item now bound
            // to it rather than an earlier one.
            binding.cell1.setOnClickListener {
                LinkVideoMemoryUtil.judgeVideoAndPlay(
                    mContext,
                    channel.showId,
                    channel.playType
                )

            }
        }
    }
}
