/*
 * Shows a RecyclerView list that mixes card rows (for videos and song menus) with title rows.
 * getItemViewType reads each item's type, and onCreateViewHolder uses it to pick a data-binding
 * layout. The ViewHolder's bind then branches on the binding's concrete class: it fills a card
 * with an image, a name, an intro and a click route, or it fills a title row with text. Items come
 * from BaseSimpleAdapter through getItem, which may return null.
 */
package com.app.play.littlevideo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.base.BaseSimpleAdapter
import com.app.databinding.ItemLittleVideoLayoutBinding
import com.app.databinding.ItemLittleVideoTitleBinding
import com.app.route.RouterManager
import com.app.util.ImageChooseStrategy

class LittleVideoListAdapter(val context: Context) : BaseSimpleAdapter<LittleVideoItemBean>(context) {
    companion object {
        /**
         * These codes are compared with LittleVideoItemBean.type. Both use the card layout and
         * differ only in the route opened on click.
         */
        var TYPE_VIDEO = 15
        var TYPE_SONG_MENU = 17
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = when (viewType) {
            TYPE_VIDEO, TYPE_SONG_MENU   -> DataBindingUtil.inflate<ItemLittleVideoLayoutBinding>(LayoutInflater.from(parent.context), R.layout.item_little_video_layout, parent, false)
            // Type 1 gets the title layout. Any other value, including the 0 returned for a null
            // item, falls through to the card layout.
            1             -> DataBindingUtil.inflate<ItemLittleVideoTitleBinding>(LayoutInflater.from(parent.context), R.layout.item_little_video_title, parent, false)
            else          -> DataBindingUtil.inflate<ItemLittleVideoLayoutBinding>(LayoutInflater.from(parent.context), R.layout.item_little_video_layout, parent, false)
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the holder unbound, so a recycled view keeps what it last showed.
        getItem(position)?.let {
            (holder as ViewHolder).bind(it)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item yields 0, which onCreateViewHolder maps to the card layout.
        return getItem(position)?.type ?: 0
    }

    inner class ViewHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemBean: LittleVideoItemBean) {
            when (binding) {
                is ItemLittleVideoLayoutBinding -> {
                    // thumb_x is passed through ImageChooseStrategy at the two-per-row size. The
                    // else branch still calls setImageURI so a recycled card does not keep the
                    // previous item's URL.
                    itemBean.thumb_x?.let {
                        (binding as ItemLittleVideoLayoutBinding).image.setImageURI(ImageChooseStrategy.chooseUrl(it, ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW))
                    } ?: kotlin.run {
                        (binding as ItemLittleVideoLayoutBinding).image.setImageURI("")
                    }
                    (binding as ItemLittleVideoLayoutBinding).textName.text = itemBean.title
                    (binding as ItemLittleVideoLayoutBinding).textIntro.text = itemBean.desc
                    (binding as ItemLittleVideoLayoutBinding).root.setOnClickListener {
                        // A card whose type is neither constant, such as 0 or 3, gets a listener
                        // that does nothing. Type 15 with id 42 hands the play-route scheme ending
                        // in id=42 to RouterManager.
                        when (itemBean.type) {
                            LittleVideoListAdapter.TYPE_VIDEO   -> RouterManager.handleScheme("hjsq://little_video_play?id=${itemBean.id}")
                            LittleVideoListAdapter.TYPE_SONG_MENU   -> RouterManager.handleScheme("hjsq://music_list?id=${itemBean.id}")
                        }
                    }
                }
                is ItemLittleVideoTitleBinding -> {
                    (binding as ItemLittleVideoTitleBinding).title.text = itemBean.title
                }
            }
        }
    }
}
