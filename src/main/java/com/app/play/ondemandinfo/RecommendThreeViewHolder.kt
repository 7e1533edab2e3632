/*
 * Binds up to three VodItem entries of a RecommendThreeBean into the left, middle and right slots
 * of a LayoutRecommendThreeBinding. init first hides all three slots. It then passes each item,
 * with its list index, to renderItem. renderItem reveals the matching slot and fills it with a
 * poster, score and name. A click on the slot hands the show id to
 * LinkVideoMemoryUtil.judgeVideoAndPlay, so slots without an item simply stay hidden.
 */
package com.app.play.ondemandinfo

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.app.BaseItemHolder
import com.app.ItemAdapter
import com.app.R
import com.app.data.entity.VodItem
import com.app.databinding.LayoutRecommendThreeBinding
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil
import com.facebook.drawee.view.SimpleDraweeView

class RecommendThreeViewHolder : BaseItemHolder<RecommendThreeBean>() {
    private fun renderItem(
        wy: IndexedValue<VodItem>,
        binding: LayoutRecommendThreeBinding?,
        context: Context
    ) {
        // The list index picks the slot; index 3 or higher maps to null, so every later call is a
        // no-op and items past the third are ignored.
        val view = when (wy.index) {
            0 -> binding?.thiImgLeft?.root
            1 -> binding?.thiImgMiddle?.root
            2 -> binding?.thiImgRight?.root
            else -> {
                null
            }
        }
        view?.visibility = View.VISIBLE
        // The poster URL comes from ImageChooseStrategy using the three-in-a-row image type for
        // this item.
        val uri = Uri.parse(
            ImageChooseStrategy.chooseUrl(
                wy.value,
                ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW
            )
        )
        view?.findViewById<SimpleDraweeView>(R.id.image_item_recommend_three)
            ?.setImageURI(uri, null)
        view?.findViewById<TextView>(R.id.item_recommend_three_intro)?.text = wy.value.score
        view?.findViewById<TextView>(R.id.text_name)?.text = wy.value.showName
        view?.setOnClickListener {
            LinkVideoMemoryUtil.judgeVideoAndPlay(context, wy.value.showId, 1)
        }
    }

    override fun init(t: RecommendThreeBean, helper: ItemAdapter, context: Context) {
        val binding = DataBindingUtil.bind<LayoutRecommendThreeBinding>(helper.itemView)
        t.vodItems.let {
            // All slots are hidden before rendering, so with only two items the right slot stays
            // gone rather than keeping whatever it last showed.
            binding?.thiImgLeft?.root?.visibility = View.GONE
            binding?.thiImgMiddle?.root?.visibility = View.GONE
            binding?.thiImgRight?.root?.visibility = View.GONE
            for (wy in it.withIndex()) {
                renderItem(wy, binding,context)
            }
        }

    }
}
