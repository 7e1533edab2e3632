/*
 * Shows search results in a RecyclerView, choosing one of three row layouts from each item's
 * content_type. getItemViewType returns that type as the view type, onCreateViewHolder inflates
 * the matching binding, and the holder's bind method picks a per-layout method from the binding's
 * class. Each per-layout method fills the views and sets a click handler. Video rows start
 * playback through LinkVideoMemoryUtil with the adapter's activity, while thread and topic rows
 * open a scheme link through RouterManager built from the item's content_id.
 */
package com.app.search.result

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.app.base.BaseSimpleAdapter
import com.app.databinding.ItemSearchResultThreadBinding
import com.app.databinding.ItemSearchResultTopicBinding
import com.app.databinding.ItemSearchResultVideoBinding
import com.app.extended.textEmoji
import com.app.route.RouterManager
import com.app.service.response.RspSearchResult
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil

class ResultOfPageAdapter(val activity: Activity) :
    BaseSimpleAdapter<RspSearchResult.Data>(activity) {

    /**
     * Values of RspSearchResult.Data.content_type that get their own layout; any other value is
     * shown with the topic layout.
     */
    companion object {
        const val TYPE_VIDEO = 1
        const val TYPE_THREAD = 8
        const val TYPE_TOPIC = 14
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ResultOfPageViewHolder; the item
     * comes from the base adapter's mList at the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ResultOfPageViewHolder).bind(mList[position])
    }

    override fun getItemViewType(position: Int): Int {
        // A missing item or a null content_type yields -1, which matches none of the constants and
        // so falls to the topic layout in onCreateViewHolder.
        val content_type = getItem(position)?.content_type
        return content_type ?: -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown view types, including -1, get the topic row, so every branch inflates a binding.
        val mBinding: ViewBinding? = when (viewType) {
            TYPE_VIDEO -> ItemSearchResultVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TYPE_THREAD -> ItemSearchResultThreadBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TYPE_TOPIC -> ItemSearchResultTopicBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            else -> ItemSearchResultTopicBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
        // The assertion cannot fail because each branch of the when above returns a binding.
        return ResultOfPageViewHolder(mBinding!!)
    }

    inner class ResultOfPageViewHolder(internal val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: RspSearchResult.Data?) {
            // Dispatch is on the binding class, fixed when the holder was inflated for its view
            // type, so a recycled holder always fills the layout it owns.
            when (binding) {
                is ItemSearchResultVideoBinding -> {
                    bindVideo(binding, data)
                }
                is ItemSearchResultThreadBinding -> {
                    bindThread(binding, data)
                }
                is ItemSearchResultTopicBinding -> {
                    bindTopic(binding, data)
                }
            }
        }

        private fun bindVideo(binding: ItemSearchResultVideoBinding, data: RspSearchResult.Data?) {
            binding.tvTitle.text = data?.title
            // A missing thumb_y is passed to chooseUrl as an empty string, together with the
            // TYPE_THREE_IN_A_ROW image type.
            binding.thumbY.setImageURI(
                Uri.parse(
                    ImageChooseStrategy.chooseUrl(
                        data?.thumb_y ?: "",
                        ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW
                    )
                ), null
            )
            binding.tvScore.text = data?.score.toString()
            binding.tvIntro.text = data?.overlay
            binding.root.setOnClickListener {
                LinkVideoMemoryUtil.judgeVideoAndPlay(activity, data?.content_id ?: 0, 1)
            }
        }

        private fun bindThread(binding: ItemSearchResultThreadBinding, data: RspSearchResult.Data?) {
            binding.tvTitle.textEmoji( data?.title)
            val overlay = data?.overlay
            // Both branches set visibility because rows are recycled: without the VISIBLE branch,
            // a row hidden for an empty overlay would stay hidden when reused for an item that has
            // one.
            if (overlay.isNullOrEmpty()){
                binding.tvOverlay.visibility = View.GONE
            }else{
                binding.tvOverlay.visibility = View.VISIBLE
                binding.tvOverlay.text = overlay
            }
            binding.root.setOnClickListener {
                // The item's content_id becomes the id query parameter, e.g. content_id 42 gives a
                // thread_detail link ending in ?id=42.
                RouterManager.handleScheme("hjsq://thread_detail" + "?id=" + data?.content_id)
            }
        }

        private fun bindTopic(binding: ItemSearchResultTopicBinding, data: RspSearchResult.Data?) {
            // Topic rows use thumb_x rather than thumb_y, again with an empty string when it is
            // missing.
            binding.avatar.setImageURI(
                Uri.parse(
                    ImageChooseStrategy.chooseUrl(
                        data?.thumb_x ?: "",
                        ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW
                    )
                ), null
            )
            binding.tvTitle.text = data?.title
            binding.tvContent.text = data?.followers
            binding.root.setOnClickListener {
                // showPost is 0 only when threadable is true; false or null gives 1, and the value
                // is appended to both link forms below.
                val showPost = if (data?.threadable == true) 0 else 1
                when {
                    // Topic items open the actor link, and other types that reach this layout open
                    // topic_detail; e.g. content_id 7 with threadable false gives
                    // ?id=7&showPost=1.
                    data?.content_type == TYPE_TOPIC ->
                        RouterManager.handleScheme("hjsq://actor" + "?id=" + data?.content_id + "&showPost=" + showPost)

                    data?.content_type == TYPE_VIDEO ->
                        data?.content_id?.let {
                            LinkVideoMemoryUtil.judgeVideoAndPlay(activity, it, 1, 0, false, true)
                        }

                    else ->
                        RouterManager.handleScheme("hjsq://topic_detail" + "?id=" + data?.content_id + "&showPost=" + showPost)

                }

            }
        }
    }
}
