/*
 * Binds BaseItem entries into channel_guess_item rows and opens a destination that depends on the
 * item's type when a row is tapped. onCreateViewHolder inflates the data-binding layout into a
 * GuessViewHolder, and onBindViewHolder passes it the item at that position. bind fills the title,
 * image and description, adds a colored tag for VodItem entries, and then sets a click listener
 * that chooses what to do from the item's concrete type.
 */
package com.app.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.base.BaseSimpleAdapter
import com.app.data.entity.AdItem
import com.app.data.entity.BaseItem
import com.app.data.entity.PageItem
import com.app.data.entity.VideoItem
import com.app.data.entity.VodItem
import com.app.data.entity.WebItem
import com.app.databinding.ChannelGuessItemBinding
import com.app.extended.toast
import com.app.route.RouterManager
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil
import com.app.util.ResourceUtil
import com.app.util.ToastUtils
import com.app.webview.WebViewActivity

class GuessAdapter(val context: Context) : BaseSimpleAdapter<BaseItem>(context) {
    /**
     * The cast holds because onCreateViewHolder only ever returns a GuessViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GuessViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuessViewHolder {
        val binding = DataBindingUtil.inflate<ChannelGuessItemBinding>(LayoutInflater.from(parent.context), R.layout.channel_guess_item, parent, false)
        return GuessViewHolder(binding)
    }

    inner class GuessViewHolder(val binding: ChannelGuessItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A null item leaves the row as it was. Otherwise every call rebinds the views and
         * replaces the click listener, so a recycled row does not keep the previous item's
         * handler.
         */
        fun bind(item: BaseItem?) {
            if (item != null) {
                binding.title.text = item.title
                binding.image.setImageURI(ImageChooseStrategy.chooseUrl(item, ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW))
                binding.des.text = item.content
                // The description collapses when content is null or empty, so rows without text
                // take no space.
                binding.des.visibility = if (item.content.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (item is VodItem) {
                    binding.floatName.text = item.float
                    binding.floatName.visibility = if (item.float.isNullOrEmpty()) View.GONE else View.VISIBLE
                    if (item.floatColor.isNotEmpty()) {
                        // mutate() gives this drawable its own state, so setting the color does
                        // not recolor other views that share corner_tag.
                        val drawable = (ResourceUtil.getDrawable(R.drawable.corner_tag) as GradientDrawable).mutate() as GradientDrawable
                        drawable.setColor(Color.parseColor(item.floatColor))
                        binding.floatName.background = drawable
                    }
                } else {
                    // Only VodItem rows show the tag. Every other type hides it, so a recycled
                    // VodItem row does not carry its tag over.
                    binding.floatName.visibility = View.GONE
                }
                // The type checks run in this order and the first match wins. An item that matches
                // none of them only shows a toast.
                binding.llItem.setOnClickListener { v ->
                    if (item is AdItem) {
                        item.feedsAdData?.clickAd(v)
                    } else if (item is WebItem) {
                        val url = item.url
                        // An empty url ends the click with an error toast instead of opening a
                        // blank page.
                        if (url.isEmpty()) {
                            ToastUtils.show(R.string.illegal_params)
                            return@setOnClickListener
                        }
                        val intent = Intent(mContext, WebViewActivity::class.java).apply {
                            // NEW_TASK lets startActivity succeed even when mContext is not an
                            // Activity.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            putExtra("WebViewActivity", url)
                            putExtra("title", item.title)
                        }
                        mContext.startActivity(intent)
                    } else if (item is VideoItem) {
                        LinkVideoMemoryUtil.judgeVideoAndPlay(mContext, item.showId, item.playType)
                    } else if (item is PageItem) {
                        RouterManager.handleScheme(item.url)
                    } else {
                        toast("unSupport type")
                    }
                }
            }
        }
    }
}
