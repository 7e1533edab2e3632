/*
 * Shows live comments as list rows. Each DanmakuStyle item from the base adapter becomes one
 * ItemLiveCommentBinding row, with the nickname plus a colon in one view and the content passed
 * through textEmoji in the other.
 */
package com.app.play.live.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.base.BaseSimpleAdapter
import com.app.data.entity.DanmakuStyle
import com.app.databinding.ItemLiveCommentBinding
import com.app.extended.textEmoji

class LiveCommentAdapter(context: Context) :
    BaseSimpleAdapter<DanmakuStyle>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveCommentViewHolder {
        // The row is inflated without a parent, so sizes set on the row's root are not applied and
        // RecyclerView falls back to its default layout params.
        val binding = ItemLiveCommentBinding.inflate(LayoutInflater.from(mContext))
        return LiveCommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LiveCommentViewHolder).bind(position)
    }

    inner class LiveCommentViewHolder(val binding: ItemLiveCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The cast expects every stored item to be a DanmakuStyle, and position must be within
            // the adapter's current item count.
            val item = getItem(position) as DanmakuStyle
            binding.tvUserName.text = "${item.nickname}:"
            binding.tvComment.textEmoji(item.content)
        }
    }
}
