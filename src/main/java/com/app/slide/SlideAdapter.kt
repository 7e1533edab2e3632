/*
 * Binds short-video rows in a RecyclerView, with a NiceVideoPlayer and its own
 * SimplePlayerController in each row. onCreateViewHolder gives each new holder its controller.
 * This runs before the holder is ever bound, so the lateinit player and controller are set when
 * bindItem uses them. bindItem fills the row's view model and sets the controller's title and
 * thumbnail. It also turns off resuming from a stored position.
 */
package com.app.slide

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.base.BaseSimpleAdapter
import com.app.data.entity.ShortVideo
import com.app.databinding.ItemSlideBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.xiao.nicevideoplayer.NiceVideoPlayer
import com.xiao.nicevideoplayer.NiceVideoPlayerController

/**
 * isReduce is passed to renderItemView on every bind.
 */
class SlideAdapter(ctx: Context, val isReduce: Boolean) : BaseSimpleAdapter<ShortVideo>(ctx) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemSlideViewHolder).bindItem(getItem(position) ?: return, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemSlideBinding = DataBindingUtil.inflate<ItemSlideBinding>(LayoutInflater.from(mContext), R.layout.item_slide, parent, false)
        val viewHolder = ItemSlideViewHolder(itemSlideBinding)
        viewHolder.setController(SimplePlayerController(mContext))
        return viewHolder
    }

    inner class ItemSlideViewHolder(private var itemSlideBinding: ItemSlideBinding) : RecyclerView.ViewHolder(itemSlideBinding.root) {
        lateinit var mVideoPlayer : NiceVideoPlayer
        lateinit var mController: NiceVideoPlayerController

        fun bindItem(videoBean : ShortVideo, position: Int) {
            // Bind to view.
            if (itemSlideBinding.viewModel == null) {
                // The view model is created only once per holder and reused after recycling.
                // mContext must be an Activity, or this cast throws.
                itemSlideBinding.viewModel = SlideItemViewModel(mContext as Activity)
            }
            val itemViewModel = itemSlideBinding.viewModel

            itemViewModel?.renderItemView(videoBean, isReduce)
            mController.setTitle(videoBean.title)
            mController.setLenght(0)
            // The controller's thumbnail must be a SimpleDraweeView, or this cast throws
            // ClassCastException.
            val thumbImageView : SimpleDraweeView = mController.imageView() as SimpleDraweeView
            thumbImageView.setImageURI(videoBean.image)
            mController.imageView().visibility = View.VISIBLE
            // Stops a recycled player from resuming at a position saved for an earlier item.
            mVideoPlayer.continueFromLastPosition(false)
            // Applies the binding right away, so the row shows the new item before it is drawn.
            itemSlideBinding.executePendingBindings()
        }

        /**
         * Must run before bindItem, because it sets both lateinit fields and attaches the
         * controller to the row's player.
         */
        fun setController(controller : NiceVideoPlayerController) {
            mVideoPlayer = itemSlideBinding.niceVideoPlayer
            mController = controller
            mVideoPlayer.setController(controller)
        }
    }
}
