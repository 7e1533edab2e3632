/*
 * Binds video feed items into cells that show a poster, title and score, and starts playback when
 * a cell is tapped. The adapter inflates one data-bound layout per holder, and each bind fills
 * that holder from the item at its position.
 */
package com.app.teleplayneglect.sub

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.app.R
import com.app.base.BaseSimpleAdapter
import com.app.databinding.ItemFilteredVideoBinding
import com.app.service.response.RspTeleplaySub
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil

class TeleplaySubAdapter(mContext: Context) : BaseSimpleAdapter<RspTeleplaySub.DataBean.FeedsBean>(mContext) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CustomViewHolder; if getItem
        // returns null, the holder keeps its previous content.
        val itemHolder = holder as CustomViewHolder
        getItem(position)?.run {
            itemHolder.bindItem(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemFilteredVideoBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_filtered_video, parent, false)
        return CustomViewHolder(binding)
    }

    inner class CustomViewHolder(var mItemFilteredVideoBinding: ItemFilteredVideoBinding) : RecyclerView.ViewHolder(mItemFilteredVideoBinding.root) {

        fun bindItem(filterVodItem: RspTeleplaySub.DataBean.FeedsBean) {
            val itemFilteredVideoImage = mItemFilteredVideoBinding.itemFilteredVideoImage
            // A missing thumb_y is passed on as an empty string, and chooseUrl picks the image
            // variant for the three-in-a-row layout.
            itemFilteredVideoImage.setImageURI(Uri.parse(ImageChooseStrategy.chooseUrl(filterVodItem.thumb_y
                    ?: "", ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW)), null)
            val textName = mItemFilteredVideoBinding.textName
            textName.text = filterVodItem.title
            val score = filterVodItem.score
            // Only a positive score is shown as text; zero or a negative score clears the field,
            // so a recycled cell never keeps an older item's score.
            if (score > 0) {
                mItemFilteredVideoBinding.itemFilteredVideoIntro.text = score.toString()
            } else {
                mItemFilteredVideoBinding.itemFilteredVideoIntro.text = ""
            }
            mItemFilteredVideoBinding.textName.text = filterVodItem.title
            // A tap passes this item's content_id and content_type, together with the adapter's
            // context, to LinkVideoMemoryUtil.
            mItemFilteredVideoBinding.item.setOnClickListener {
                LinkVideoMemoryUtil.judgeVideoAndPlay(mContext, filterVodItem.content_id, filterVodItem.content_type)
            }
        }
    }
}
