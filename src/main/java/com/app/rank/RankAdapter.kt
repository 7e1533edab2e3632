/*
 * RecyclerView adapter that shows a ranked list of VideoItem entries, one ItemRankBinding row
 * each. The list is replaced only through setNewData, which triggers a full rebind.
 * onBindViewHolder hands each entry and its position to the inner holder, which fills the texts, a
 * rank badge, a cover image and a click that starts playback in mActivity.
 */
package com.app.rank

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.data.entity.VideoItem
import com.app.data.entity.VodItem
import com.app.databinding.ItemRankBinding
import com.app.util.DrawableTintUtil
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil
import com.app.util.ResourceUtil

class RankAdapter @JvmOverloads constructor(val mActivity: Activity, data: List<VideoItem>? = null) :
    RecyclerView.Adapter<RankAdapter.RankItemViewHolder>() {

    var data: List<VideoItem>? = data
        private set

    /**
     * Null data counts as zero rows, so onBindViewHolder is not reached for a null list.
     */
    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    fun setNewData(data: List<VideoItem>?) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RankItemViewHolder, position: Int) {
        data?.let {
            holder.bindChannel(it[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankItemViewHolder {
        val binding = ItemRankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RankItemViewHolder(binding)
    }


    /**
     * An inner class, so the click handler can reach the adapter's mActivity.
     */
    inner class RankItemViewHolder(var binding: ItemRankBinding) :
        RecyclerView.ViewHolder(binding.item) {

        fun onItemClick(view: View) {
        }

        fun bindChannel(item: VideoItem, i: Int) {
            item.let {
                // Only VodItem entries are filled in; for any other VideoItem subtype this method
                // sets nothing, not even the click listener.
                if (it is VodItem) {

                    binding.textName.text = it.title
                    binding.textIntro.text = it.description
                    binding.textInfo.text = it.intro
                    binding.textScore.text = it.score
                    binding.textRank.text = "${i + 1}"
                    // Position is zero-based and the rank is one-based: position 0 shows 1 tinted
                    // rank_1, positions 1 and 2 get rank_2 and rank_3, and position 3 shows 4
                    // tinted theme_color.
                    when (i + 1) {
                        1 -> binding.textRank.background = DrawableTintUtil.getColorDrawable(
                            ResourceUtil.getDrawable(R.drawable.icon_rank),
                            R.color.rank_1
                        )
                        2 -> binding.textRank.background = DrawableTintUtil.getColorDrawable(
                            ResourceUtil.getDrawable(R.drawable.icon_rank),
                            R.color.rank_2
                        )
                        3 -> binding.textRank.background = DrawableTintUtil.getColorDrawable(
                            ResourceUtil.getDrawable(R.drawable.icon_rank),
                            R.color.rank_3
                        )
                        else -> binding.textRank.background = DrawableTintUtil.getColorDrawable(
                            ResourceUtil.getDrawable(R.drawable.icon_rank),
                            R.color.theme_color
                        )
                    }
                    binding.item.setOnClickListener {
                        // Playback is resolved from the item's showId and playType.
                        LinkVideoMemoryUtil.judgeVideoAndPlay(
                            mActivity,
                            item.showId,
                            item.playType
                        )
                    }

                    binding.image.setImageURI(
                        ImageChooseStrategy.chooseUrl(
                            it,
                            ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW
                        )
                    )
                }
            }
        }

    }


}
