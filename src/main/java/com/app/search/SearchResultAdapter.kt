/*
 * Displays a list of VideoItem search results in a RecyclerView, one item_search_result row per
 * item, using data binding. The list may start out null; getItemCount then reports zero rows, so
 * nothing is bound until setNewData supplies a list. Each bound row shows the item's title and
 * image, and shows score and intro text only when the item is a VodItem. Tapping a row passes the
 * item's showId and playType, with the adapter's activity, to
 * LinkVideoMemoryUtil.judgeVideoAndPlay.
 */
package com.app.search

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.data.entity.BaseItem
import com.app.data.entity.VideoItem
import com.app.data.entity.VodItem
import com.app.databinding.ItemSearchResultBinding
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil

class SearchResultAdapter @JvmOverloads constructor(val mActivity: Activity,
                                                    var data: List<VideoItem>? = null)
    : RecyclerView.Adapter<SearchResultAdapter.SearchResultAdapterViewHolder>() {
    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * The whole list is replaced by reference rather than merged, and every row is redrawn.
     */
    fun setNewData(data: List<VideoItem>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchResultAdapterViewHolder, position: Int) {
        data?.let {
            holder.bindChannel(it[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultAdapterViewHolder {
        val binding = DataBindingUtil.inflate<ItemSearchResultBinding>(LayoutInflater.from(parent.context), R.layout.item_search_result, parent, false)
        return SearchResultAdapterViewHolder(binding)
    }


    /**
     * The click listener is set again on every bind, so a recycled holder always acts on the item
     * it currently shows.
     */
    inner class SearchResultAdapterViewHolder(var itemSearchResultBinding: ItemSearchResultBinding) : RecyclerView.ViewHolder(itemSearchResultBinding.item) {
        fun bindChannel(channel: BaseItem) {
            itemSearchResultBinding.item.setOnClickListener { v ->
                val item = channel as VideoItem
                val showId = item.showId
                LinkVideoMemoryUtil.judgeVideoAndPlay(mActivity, showId, item.playType)
            }
            itemSearchResultBinding.textName.text = channel.title
            // The image URL is picked from the item's own fields for the three-in-a-row image type
            // and then parsed into a Uri.
            itemSearchResultBinding.image.setImageURI(Uri.parse(ImageChooseStrategy.chooseUrl(channel, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW)), null)
            if (channel is VodItem) {
                itemSearchResultBinding.tvScore.text = channel.score
                itemSearchResultBinding.tvOverlay.text = channel.intro
            }
        }
    }
}
