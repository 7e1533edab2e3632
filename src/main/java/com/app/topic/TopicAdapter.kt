/*
 * Renders a list of topic rows, each showing a title, a subtitle, an avatar and a follow button.
 * The subtitle is either a follower and thread count or a description, chosen by content_type.
 * Tapping a row routes to an actor page, a video player or a topic detail page, again by
 * content_type. Tapping follow sends a request through EventService. On success it flips the
 * item's followed flag in place and redraws that row, so the list data is the state that rebinding
 * reads.
 */
package com.app.topic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.base.BaseSimpleAdapter
import com.app.databinding.ItemTopicBinding
import com.app.extended.context
import com.app.extended.textEmoji
import com.app.extended.toast
import com.app.route.RouterManager
import com.app.service.CallBack
import com.app.service.response.RspEmpty
import com.app.service.response.RspTopicList
import com.app.util.LinkVideoMemoryUtil
import com.app.util.ResourceUtil

class TopicAdapter(mContext: Context) : BaseSimpleAdapter<RspTopicList.Data>(mContext) {
    inner class ThreadItemViewHolder(var binding: ItemTopicBinding) : RecyclerView.ViewHolder(binding.item) {
        /**
         * The current followed state is sent so the service knows which way to toggle. The local
         * flag is inverted only when err_code is 0; any other code shows err_msg instead. A null
         * id sends nothing.
         */
        fun follow(data: RspTopicList.Data, position: Int) {
            val isFollowed = data.followed == true
            val eventService = EventService()
            data.id?.let {
                eventService.followTopic(it, isFollowed, object : CallBack<RspEmpty> {
                    override fun onError(throwable: Throwable) {
                        toast(throwable.message)
                    }

                    override fun response(t: RspEmpty) {
                        if (t.err_code == 0) {
                            data.followed = !isFollowed
                            notifyItemChanged(position)
                        } else {
                            toast(t.err_msg)
                        }
                    }
                })
            }
        }

        /**
         * True shows the followed label with the selected background and the followed text color;
         * false shows the "+" label with white text.
         */
        private fun onAttention(isFollow: Boolean) {
            if (isFollow) {
                binding.attention.text = "已关注"
                binding.attention.background = ResourceUtil.getDrawable(R.drawable.topic_attention_selected_selector)
                binding.attention.setTextColor(ResourceUtil.getColor(R.color.text_color_followed))
            } else {
                binding.attention.text = "+ 关注"
                binding.attention.background = ResourceUtil.getDrawable(R.drawable.topic_attention_select_selector)
                binding.attention.setTextColor(ResourceUtil.getColor(R.color.white))
            }
        }
        //绑定
        fun bindChannel(item: RspTopicList.Data, position: Int) {
            item.let {
                binding.tvTitle.textEmoji(it.name)
                // Any non-zero content_type shows the formatted followers_s and threads counts; 0
                // shows desc.
                if (it.content_type != 0) {
                    binding.tvContent.text = String.format(ResourceUtil.getString(R.string.blog_item_content), it.followers_s, it.threads)
                } else {
                    binding.tvContent.textEmoji(it.desc)
                }
                binding.item.setOnClickListener {
                    // showPost is 0 only when threadable is true; false or null gives 1.
                    var showPost = if (item.threadable == true) 0 else 1
                    // Type 14 routes by content_id, type 1 plays content_id as an Int, and every
                    // other type routes by the item's own id.
                    if (item.content_type == 14) {
                        //明星
                        RouterManager.handleScheme("hjsq://actor?id=" + item.content_id+"&showPost="+showPost)
                    } else if (item.content_type == 1) {
                        // A null content_id makes the tap do nothing.
                        item.content_id?.let { it1 -> LinkVideoMemoryUtil.judgeVideoAndPlay(context(), it1.toInt(), 1, 0, false, true) }
                    } else {
                        //话题
                        RouterManager.handleScheme("hjsq://topic_detail?id=" + item.id+"&showPost="+showPost)
                    }
                }
                binding.avatar.setImageURI(it.logo)
                onAttention(it.followed == true)
                // Listeners are set again on each bind, so a recycled holder acts on the item it
                // currently shows.
                binding.attention.setOnClickListener {
                    follow(item, position)
                }
            }
        }

        fun onItemClick(view: View) {
        }
    }


    /**
     * The cast holds because onCreateViewHolder only builds ThreadItemViewHolder. A null item is
     * skipped, leaving the holder's previous content on screen.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ThreadItemViewHolder).apply {
            getItem(position)?.let {
                bindChannel(it, position)
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThreadItemViewHolder {
        val binding = DataBindingUtil.inflate<ItemTopicBinding>(LayoutInflater.from(parent.context),
            R.layout.item_topic, parent, false)
        return ThreadItemViewHolder(binding)
    }
}
