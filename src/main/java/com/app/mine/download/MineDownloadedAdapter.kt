/*
 * Shows downloaded videos grouped by album in a RecyclerView, one row per Album held in the base
 * adapter's list. onCreateViewHolder builds a binding-backed holder, and onBindViewHolder looks up
 * the album at the position and hands it to bind. bind fills in the name, the cached-episode count
 * and the cover, then sets a click handler. The handler plays a single-item album directly and
 * sends any other album to a detail screen.
 */
package com.app.mine.download

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.base.BaseSimpleAdapter
import com.app.databinding.ItemMineDownloadedBinding
import com.app.downloadcenter.DownloadBean
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil

/**
 * 我的下载页面视频专辑分组Adapter
 */
class MineDownloadedAdapter(context: Context) : BaseSimpleAdapter<Album>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MineDownloadedViewHolder(ItemMineDownloadedBinding.inflate(LayoutInflater.from(mContext)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder ignores viewType and only ever creates
        // MineDownloadedViewHolder.
        val viewHolder = holder as MineDownloadedViewHolder
        val album = mList[position]
        viewHolder.bind(album)
    }

    inner class MineDownloadedViewHolder(val binding: ItemMineDownloadedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(album: Album) {
            binding.textName.text = album.name
            // For example, an album with fileNum 3 shows "已缓存3集".
            binding.tip.text = "已缓存" + album.fileNum + "集"
            binding.image.setImageURI(
                ImageChooseStrategy.chooseUrl(album.imageUrl, ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW)
            )
            // The listener is replaced on every bind, so a recycled row always acts on the album
            // it currently shows.
            binding.cell1.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (album.type == Album.TYPE_SINGLE) {
                        // A single-type album is expected to have a non-empty downloadList whose
                        // first element is a DownloadBean; an empty list or another element type
                        // throws here.
                        val downloadBean = album.downloadList[0] as DownloadBean
                        LinkVideoMemoryUtil.judgeVideoAndPlay(mContext, downloadBean.showId, 1, downloadBean.id, true)
                    } else {
                        DownloadDetailActivity.open(album, mContext)
                    }
                }
            })
        }
    }
}
