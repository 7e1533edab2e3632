/*
 * Shows VideoItem entries as schedule cards: onCreateViewHolder inflates ItemScheduleBinding, and
 * onBindViewHolder hands the item at each position to the holder's bindChannel. bindChannel sets
 * the title and image for every item and wires a click that plays the video through
 * LinkVideoMemoryUtil. Only for a VodItem does it also fill in the score, the intro and a coloured
 * float tag.
 */
package com.app.schedule

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.base.BaseSimpleAdapter
import com.app.data.entity.BaseItem
import com.app.data.entity.VideoItem
import com.app.data.entity.VodItem
import com.app.databinding.ItemScheduleBinding
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil
import com.app.util.ResourceUtil

class VideoAdapter(mContext: Context) : BaseSimpleAdapter<VideoItem>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleItemViewHolder {
        val binding = ItemScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScheduleItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder is the only source of holders, and it always
        // returns ScheduleItemViewHolder.
        val viewHolder = holder as ScheduleItemViewHolder
        viewHolder.bindChannel(getItem(position), position)
    }

    inner class ScheduleItemViewHolder(var binding: ItemScheduleBinding) : RecyclerView.ViewHolder(binding.item) {
        fun bindChannel(channel: BaseItem?, position: Int) {
            binding.textName.text = channel?.title
            // The click casts the bound item to VideoItem and passes its showId and playType to
            // judgeVideoAndPlay.
            binding.item.setOnClickListener { v ->
                LinkVideoMemoryUtil.judgeVideoAndPlay(mContext,(channel as VideoItem).showId,(channel as VideoItem).playType)
            }
            // The image URL comes from ImageChooseStrategy for the three-in-a-row image type.
            binding.image.setImageURI(Uri.parse(ImageChooseStrategy.chooseUrl(channel, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW)), null)
            // Score, intro and float views are only written for a VodItem; other items leave them
            // as a recycled holder last set them.
            if (channel is VodItem) {
                if (channel.score.isEmpty()) {
                    binding.scheduleScore.visibility = View.GONE
                } else {
                    binding.scheduleScore.visibility = View.VISIBLE
                    binding.scheduleScore.text = channel.score
                }
                binding.textIntro.text = channel.intro
                binding.floatName.text = channel.float
                // An empty floatColor leaves the tag background as it was.
                if (channel.floatColor.isNotEmpty()) {
                    // mutate() gives this drawable its own state, so setColor does not recolour
                    // other views that share the corner_tag resource.
                    val mDrawableColor = (ResourceUtil.getDrawable(R.drawable.corner_tag) as GradientDrawable).mutate() as GradientDrawable
                    // Color.parseColor accepts strings such as "#FF5722" and throws
                    // IllegalArgumentException on an unknown format.
                    val color = Color.parseColor(channel.floatColor)
                    mDrawableColor.setColor(color)
                    binding.floatName.background = mDrawableColor
                }
                // The tag is hidden when the float text is null or empty; for example, a float of
                // "" gives GONE.
                binding.floatName.visibility = if (binding.floatName.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
