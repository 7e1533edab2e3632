/*
 * Builds a five-option sort bar and broadcasts each choice over EventBus. The constructor fills
 * sorts, inflates and binds the options, then selects the first one, so one event is posted before
 * construction finishes. Each tap resets every option, marks the tapped one and, for the price
 * option, shows its direction arrow.
 */
package com.app.mall.page

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.app.R
import com.app.TvApplication
import com.app.databinding.MallSortBinding
import com.app.event.EventMessage
import com.app.home.Constants
import org.greenrobot.eventbus.EventBus

class SortView {
    lateinit var mBinding: MallSortBinding
    /**
     * Positions in this list match getItem's slots 0 to 4, and initItem and select look options up
     * by that shared index.
     */
    var sorts: ArrayList<SortOrder> = ArrayList()

    init {
        initSort()
        initView()
    }

    private fun initItem(index: Int, order: SortOrder) {
        val textView: TextView? = getItem(index)
        textView?.text = order.title
        textView?.isSelected = false
        textView?.setOnClickListener { select(index, textView) }

        // For the price option, taps on the parent LinearLayout select it as well, not only taps
        // on the text.
        if (TextUtils.equals(order.title, "价格")) {
            (textView?.parent as? LinearLayout)?.setOnClickListener { select(index, textView) }
        }
    }

    private fun initSort() {
        sorts.add(SortOrder("综合", "index"))
        sorts.add(SortOrder("最惠", "coupon_price"))
        // Only this entry passes a third argument, true, so price starts out ascending, because
        // the service sends asc for true.
        sorts.add(SortOrder("价格", "net_price", true))
        sorts.add(SortOrder("销量", "volume"))
        sorts.add(SortOrder("最赚", "commission"))
    }

    private fun resetSort() {
        mBinding.sort3Img.setImageResource(R.drawable.list_comp_bottom_gray)

        for ((index, order) in sorts.withIndex()) {
            initItem(index, order)
        }

        for (i in 0 until sorts.size) {
            val item: TextView? = getItem(i)
            item?.isSelected = false
        }
    }

    private fun select(i: Int, view: TextView?) {
        // This check must run before resetSort clears selection: tapping the option that is
        // already selected flips its flag, e.g. price goes from true to false and its arrow turns
        // to list_comp_bottom.
        if (view?.isSelected == true) {
            sorts[i].sort = !(sorts[i].sort!!)
        }
        resetSort()
        view?.isSelected = true

        // Only the price option shows its direction; any other keeps the gray arrow set by resetSort.
        if (TextUtils.equals(sorts[i].title, "价格")) when (sorts[i].sort) {
            true -> {
                mBinding.sort3Img.setImageResource(R.drawable.list_comp_top)
            }
            false -> {
                mBinding.sort3Img.setImageResource(R.drawable.list_comp_bottom)
            }
        }
        // hashCode() tags the message with this instance, so receivers can tell which sort bar
        // sent it.
        EventBus.getDefault().post(EventMessage(Constants.Event.SORT_SELECTED, hashCode(), sorts[i]))
    }

    fun getItem(i: Int): TextView? {
        when (i) {
            0 -> return mBinding.sort1
            1 -> return mBinding.sort2
            2 -> return mBinding.sort3
            3 -> return mBinding.sort4
            4 -> return mBinding.sort5
        }
        return null
    }

    val root: View get() {
        return mBinding.root
    }

    fun initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(TvApplication.application), R.layout.mall_sort, null, false)

        for ((index, order) in sorts.withIndex()) {
            initItem(index, order)
        }
        select(0, getItem(0))
    }
}
