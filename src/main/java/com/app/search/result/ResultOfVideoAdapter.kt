/*
 * Shows video-type search results from RspSearchResult.Data, using the same item_search_result
 * layout as SearchResultAdapter. Each row is filled with the title, a thumbnail built from
 * thumb_y, the score as text, and the overlay text. Tapping a row plays content_id with play type
 * 1 in the adapter's activity.
 */
package com.app.search.result

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.base.BaseSimpleAdapter
import com.app.databinding.ItemSearchResultBinding
import com.app.service.response.RspSearchResult
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil

class ResultOfVideoAdapter(val activity: Activity) : BaseSimpleAdapter<RspSearchResult.Data>(activity) {

    inner class ResultOfVideoViewHolder(val binding: ItemSearchResultBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: RspSearchResult.Data) {
            // The binding's views are addressed directly inside this block.
            with(binding) {
                textName.text = data.title
                // A null thumb_y is passed to chooseUrl as an empty string.
                image.setImageURI(Uri.parse(
                        ImageChooseStrategy.chooseUrl(data.thumb_y?: "", ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW)), null)
                tvScore.text = data.score.toString()
                tvOverlay.text = data.overlay
                root.setOnClickListener {
                    // A null content_id is passed as 0 instead of skipping playback, unlike the
                    // topic adapter.
                    LinkVideoMemoryUtil.judgeVideoAndPlay(activity, data.content_id ?:0, 1)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item is skipped. The cast holds because onCreateViewHolder only creates
        // ResultOfVideoViewHolder.
        getItem(position)?.let { (holder as ResultOfVideoViewHolder).bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemSearchResultBinding>(
                LayoutInflater.from(parent.context), R.layout.item_search_result, parent, false)
        return ResultOfVideoViewHolder(binding)
    }
}
