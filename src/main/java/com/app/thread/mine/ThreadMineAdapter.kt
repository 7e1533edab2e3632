/*
 * Shows the user's own threads as list rows and wires each row's taps to navigation, gallery
 * viewing and liking. initViewHolder inflates one row layout per holder, and onBindViewHolder
 * passes each non-null item to bindChannel, which fills every view and attaches the click
 * handlers. The like handler changes the bound item in place after a successful request, so a
 * later rebind of that row shows the new like state. The hideTopic flag is shared by all rows and
 * is only read during binding.
 */
package com.app.thread.mine

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.base.BaseHeaderAdapter
import com.app.databinding.ItemThreadBinding
import com.app.extended.setImageURIGif
import com.app.extended.textEmoji
import com.app.extended.toast
import com.app.gallery.GalleryActivity
import com.app.integral.IntegralToastUtils
import com.app.route.RouterManager
import com.app.service.CallBack
import com.app.service.response.RspEmpty
import com.app.service.response.RspMyThreadList
import com.app.topic.EventService
import com.app.util.DateUtils
import com.app.util.ImageChooseStrategy
import com.app.util.Log
import com.facebook.drawee.view.SimpleDraweeView

class ThreadMineAdapter(mContext: Context) :
    BaseHeaderAdapter<RspMyThreadList.Data>(mContext) {
    /**
     * When true, the topic label is hidden on every row, even if the item has a topic; rows
     * already on screen change only when they are bound again.
     */
    var hideTopic = false

    override fun initViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemThreadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThreadItemViewHolder(binding)
    }

    /**
     * Rows whose getItem result is null are left with whatever the recycled holder showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val item = getItem(i)
        if (item != null) {
            val rh = holder as ThreadItemViewHolder
            rh.bindChannel(item)
        }
    }

    inner class ThreadItemViewHolder(var binding: ItemThreadBinding) :
        RecyclerView.ViewHolder(binding.item) {
        @SuppressLint("SetTextI18n")
        fun bindChannel(item: RspMyThreadList.Data) {
            // With no title, the content is used as the heading and the separate content line is
            // hidden below, so the text is not shown twice.
            binding.tvTitle.textEmoji(
                if (item.title.isNullOrEmpty()) {
                    item.content
                } else {
                    item.title
                }
            )
            binding.tvContent.textEmoji(item.content)
            binding.tvContent.visibility =
                if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE

            binding.item.setOnClickListener {
                openDetail(item)
            }
            binding.tvTopic.textEmoji("#" + item.topic?.name)
            binding.tvTopic.setOnClickListener {
                val topic = item.topic
                if (topic != null
                ) {
                    // content type 14 opens the actor page
                    if (topic.content_type != 14) {
                        RouterManager.handleScheme("hjsq://topic_detail?id=${topic.id}")
                    } else {
                        RouterManager.handleScheme("hjsq://actor?id=${topic.content_id}")
                    }
                }
            }
            binding.tvTopic.visibility =
                if (hideTopic || item.topic == null) View.GONE else View.VISIBLE
            binding.tvLike.text = if ((item.ups ?: 0) > 0) item.ups.toString() else ""
            binding.tvLike.isSelected = item.uped == true

            // The request is sent with the like state from the moment of the tap, and on success
            // the state flips. For example, 5 likes with uped false becomes 6 with uped true, and
            // a second tap brings it back to 5.
            binding.tvLike.setOnClickListener {
                val isUped = item.uped ?: false
                val service = EventService()
                service.upThread(
                    item.id ?: 0,
                    isUped,
                    object : CallBack<RspEmpty> {
                        override fun response(t: RspEmpty) {
                            if (t.err_code == 0) {
                                item.uped = !isUped
                                binding.tvLike.isSelected = item.uped == true
                                item.ups = (item.ups ?: 0) + if (isUped) -1 else 1
                                // The count is shown blank at zero, matching the initial bind.
                                binding.tvLike.text = if ((item.ups ?: 0) > 0) item.ups.toString() else ""

                                // A reward is only present on some responses; when there is one,
                                // it is announced with its own toast.
                                t.data?.reward?.let { reward ->
                                    IntegralToastUtils.toast(reward.desc, reward.amount)
                                }
                            } else {
                                toast(t.err_msg)
                            }
                            Log.i("ThreadMine", "rsp" + t.err_code)
                        }

                        override fun onError(throwable: Throwable) {
                            toast(throwable.message)
                        }
                    })

            }
            // Both a null count and a count of zero leave the comment label empty.
            binding.tvComment.text = if ((item.posts ?: 0) == 0) "" else item.posts?.toString()
            //图片
            if (item.urls?.size ?: 0 > 0) {
                binding.ivImg1.visibility = View.VISIBLE
                binding.ivImg2.visibility = View.VISIBLE
                binding.ivImg3.visibility = View.VISIBLE
                binding.ivImg1.setOnClickListener {
                    openGallery(0, item)
                }
                binding.ivImg2.setOnClickListener {
                    openGallery(1, item)
                }
                binding.ivImg3.setOnClickListener {
                    openGallery(2, item)
                }
                // Three or more images make the first two slots square. Fewer than three give them
                // a 16:10 ratio and hide the third slot. Slot three's ratio is never changed here.
                if (item.urls?.size ?: 0 >= 3) {
                    binding.ivImg3.visibility = View.VISIBLE
                    var params = binding.ivImg1.layoutParams as ConstraintLayout.LayoutParams
                    params.dimensionRatio = "1:1"
                    binding.ivImg1.layoutParams = params

                    params = binding.ivImg2.layoutParams as ConstraintLayout.LayoutParams
                    params.dimensionRatio = "1:1"
                    binding.ivImg2.layoutParams = params
                } else {
                    var params = binding.ivImg1.layoutParams as ConstraintLayout.LayoutParams
                    params.dimensionRatio = "16:10"
                    binding.ivImg1.layoutParams = params
                    params = binding.ivImg2.layoutParams as ConstraintLayout.LayoutParams
                    params.dimensionRatio = "16:10"
                    binding.ivImg2.layoutParams = params
                    binding.ivImg3.visibility = View.GONE
                }
            } else {
                binding.ivImg1.visibility = View.GONE
                binding.ivImg2.visibility = View.GONE
                binding.ivImg3.visibility = View.GONE
            }
            // The image views are reset before loading, so a recycled holder does not show the
            // previous item's pictures in slots this item does not fill.
            binding.ivImg1.setImageURI(Uri.parse(""), null)
            binding.ivImg2.setImageURI(Uri.parse(""), null)
            binding.ivImg3.setImageURI(Uri.parse(""), null)
            // Only the first three URLs are loaded, and any further ones are ignored.
            item.urls?.forEachIndexed { index, s ->
                when (index) {
                    0 -> {
                        setImage(binding.ivImg1, s)
                    }
                    1 -> {
                        setImage(binding.ivImg2, s)
                    }
                    2 -> {
                        setImage(binding.ivImg3, s)
                    }
                }
            }
            // The creation time is parsed to milliseconds first and then formatted as the relative
            // display string.
            val time = DateUtils.getMilsFromRFC(item.created_at)
            val createTimeStr = DateUtils.getCreateTimeStr(time)
            binding.tvTime.text = createTimeStr
            binding.avatar.setImageURI(Uri.parse(item.avatar ?: ""), null)
            binding.tvNickname.textEmoji(item.nickname)
        }

        /**
         * A tap on a slot with no URL behind it opens the thread detail instead. For example, with
         * one URL, tapping the second slot (index 1) goes to the detail because 1 is not less than
         * 1.
         */
        fun openGallery(i: Int, data: RspMyThreadList.Data) {
            if (i < (data.urls?.size ?: 0)) {
                val urls = data.urls ?: return
                GalleryActivity.start(i, urls)
            } else {
                openDetail(data)
            }
        }

        /**
         * A null URL is passed to the thumbnail choice as an empty string, and the chosen URL is
         * loaded through the GIF-capable setter.
         */
        fun setImage(view: SimpleDraweeView, s: String?) {
            view.setImageURIGif(
                ImageChooseStrategy.chooseUrl(
                    s ?: "",
                    ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL
                )
            )
        }


        /**
         * Both the row tap and out-of-range image taps route here, building the detail scheme from
         * the thread id.
         */
        fun openDetail(data: RspMyThreadList.Data?) {
            RouterManager.handleScheme("hjsq://thread_detail?id=${data?.id}")
        }
    }
}
