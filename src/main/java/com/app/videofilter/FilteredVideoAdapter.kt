/*
 * Adapter that shows FilterVodItem entries in a RecyclerView using data-bound item views.
 * onCreateViewHolder inflates the item layout. onBindViewHolder passes the item at that position
 * to CustomViewHolder.bindItem, which fills the poster, title, score and intro and attaches a
 * click handler. That handler starts playback with the item's showId and playType.
 */
package com.app.videofilter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.base.BaseSimpleAdapter
import com.app.data.entity.FilterVodItem
import com.app.databinding.ItemFilteredVideoBinding
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil

class FilteredVideoAdapter(ctx: Context) : BaseSimpleAdapter<FilterVodItem>(ctx) {

    companion object {
        var TAG = "FilteredVideoAdapter"
    }

    private var mRecommendType: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemFilteredVideoBinding: ItemFilteredVideoBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.item_filtered_video,
                parent,
                false
            )
        return CustomViewHolder(itemFilteredVideoBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.i(TAG, "[onBindViewHolder] line=>$position")

        (holder as CustomViewHolder).bindItem(getItem(position) ?: return)
    }

    fun setRecommendType(mRecommendType: Int) {
        Log.i(TAG, "[setRecommendType] type=>$mRecommendType")
        this.mRecommendType = mRecommendType
    }

    /**
     * Inner class so that bindItem can use the adapter's mContext when it starts playback.
     */
    inner class CustomViewHolder(private var mItemFilteredVideoBinding: ItemFilteredVideoBinding) :
        RecyclerView.ViewHolder(mItemFilteredVideoBinding.root) {

        fun bindItem(filterVodItem: FilterVodItem) {

            // The URL is picked from the item's vertical image for the three-per-row layout and
            // then parsed into a Uri.
            mItemFilteredVideoBinding.itemFilteredVideoImage.setImageURI(
                Uri.parse(
                    ImageChooseStrategy.chooseUrl(
                        filterVodItem.videoImageY,
                        ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW
                    )
                ), null
            )

            mItemFilteredVideoBinding.textName.text = filterVodItem.title

            // Clear the intro text when there is no score
            val score = filterVodItem.score

            // isEmpty treats null and "" the same, so both clear the intro text.
            if (!TextUtils.isEmpty(score)) {
                mItemFilteredVideoBinding.itemFilteredVideoIntro.text = score
            } else {
                // Holders are recycled, so the text must be cleared here. Otherwise a row could
                // still show the score of an earlier item.
                mItemFilteredVideoBinding.itemFilteredVideoIntro.text = ""
            }
            mItemFilteredVideoBinding.tvVideoIntro.text = filterVodItem.intro

            // The listener is replaced on every bind and captures the current item, so a recycled
            // row opens the item it now shows.
            mItemFilteredVideoBinding.item.setOnClickListener {
                LinkVideoMemoryUtil.judgeVideoAndPlay(
                    mContext,
                    filterVodItem.showId,
                    filterVodItem.playType
                )
            }
        }
    }

}
