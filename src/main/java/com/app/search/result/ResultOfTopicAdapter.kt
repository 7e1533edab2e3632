/*
 * Shows topic-type search results in rows filled from RspSearchResult.Data, with the items
 * supplied through BaseSimpleAdapter's getItem. Each row shows a thumbnail built from thumb_x and
 * the item's title. Tapping a row picks its target from content_type: 14 opens the actor scheme, 1
 * plays the video, and any other value opens the topic detail scheme. Both scheme links carry a
 * showPost flag taken from threadable.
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
import com.app.databinding.ItemSearchResultTopicBinding
import com.app.extended.context
import com.app.route.RouterManager
import com.app.service.response.RspSearchResult
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil

class ResultOfTopicAdapter(val activity: Activity) : BaseSimpleAdapter<RspSearchResult.Data>(activity) {

    inner class ResultOfTopicViewHolder(val binding: ItemSearchResultTopicBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: RspSearchResult.Data) {
            // A null thumb_x is passed to chooseUrl as an empty string.
            binding.avatar.setImageURI(Uri.parse(
                    ImageChooseStrategy.chooseUrl(data.thumb_x?: "", ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW)), null)
            binding.tvTitle.text = data.title
            binding.root.setOnClickListener {
                // Only a threadable value of exactly true gives 0; false and null both give 1, so
                // a null threadable yields showPost=1.
                val showPost = if (data.threadable == true) 0 else 1
                when {
                    data.content_type == 14 -> RouterManager.handleScheme("hjsq://actor?id=${data.content_id}&showPost=$showPost")
                    // The video is played only when content_id is non-null, after converting it
                    // with toInt, and always with play type 1; a null id makes the tap do nothing.
                    data.content_type == 1 -> data.content_id?.let { id ->
                        LinkVideoMemoryUtil.judgeVideoAndPlay(context(), id.toInt(), 1)
                    }
                    else -> RouterManager.handleScheme("hjsq://topic_detail?id=${data.content_id}&showPost=$showPost")
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the row unbound. The cast holds because onCreateViewHolder only ever
        // creates ResultOfTopicViewHolder.
        getItem(position)?.let { (holder as ResultOfTopicViewHolder).bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemSearchResultTopicBinding> (
                LayoutInflater.from(parent.context), R.layout.item_search_result_topic, parent, false)
        return ResultOfTopicViewHolder(binding)
    }
}
