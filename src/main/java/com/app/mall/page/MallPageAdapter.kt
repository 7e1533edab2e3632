/*
 * Feeds a RecyclerView from a list of MallChannelRow entries, with an optional header view that
 * takes position 0. When a header is set, the item count grows by one and each row position shifts
 * down by one. getItemViewType reports HEAD_VIEW for the header and the row's itemType otherwise.
 * onCreateViewHolder maps those types to holders, and onBindViewHolder hands each row's first item
 * to a MallChannelItemViewModel.
 */
package com.app.mall.page

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.base.BaseSimpleAdapter
import com.app.databinding.MallChannelChildItemBinding
import com.app.mall.data.MallBaseItem
import com.app.mall.data.MallChannelRow
import com.app.mall.page.itemView.MallChannelItemViewModel

class MallPageAdapter(val mActivity: Activity, val mHashCode: Int) :
        BaseSimpleAdapter<MallChannelRow>(mActivity) {
  private var mHeaderView: View? = null
  private var mBundle: Bundle? = null

  fun addHeaderView(headerView: View) {
    this.mHeaderView = headerView
  }

  override fun getItemCount(): Int {
    // For example, 5 rows plus a header gives a count of 6.
    return if (mHeaderView == null) super.getItemCount() else super.getItemCount() + 1
  }

  override fun getItemViewType(position: Int): Int {
    // The result stays -1 when getItem yields null or throws, and onCreateViewHolder turns that
    // type into an empty view.
    var viewType = -1
    try {
      if (mHeaderView == null) {
        viewType = getItem(position)?.itemType ?: -1
      } else {
        // With a header, position 3 maps to row index 2.
        if (position == 0) return HEAD_VIEW
        viewType = getItem(position - 1)?.itemType ?: -1
      }
    } catch (ex: Exception) {
    }
    return viewType

  }

  val lastItem: MallChannelRow get() {
    // last() throws NoSuchElementException when the list is empty.
    return mList.last()
  }

  fun isHeader(position: Int): Boolean {
    return null != mHeaderView && position == 0
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (null != mHeaderView && position == 0) return
    var index = position
    if (null != mHeaderView) {
      index--
    }
    val item = getItem(index)
    if (holder is NewPageAdapterViewHolder && item != null) {
      holder.bindChannelType(item, index)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    var viewHolder: RecyclerView.ViewHolder
    // Only type 3 gets a channel item layout. Any type other than 3 or HEAD_VIEW gets a blank
    // View, so those rows show nothing.
    if (3 == viewType) {
      viewHolder = NewPageAdapterViewHolder(
          DataBindingUtil.inflate<MallChannelChildItemBinding>(LayoutInflater.from(parent.context),
                                  R.layout.mall_channel_child_item,
                                  parent,
                                  false))
    } else if (HEAD_VIEW == viewType) {
      viewHolder = HeadViewHolder(mHeaderView)
    } else {
      viewHolder = HeadViewHolder(View(mActivity))
    }
    return viewHolder
  }

  inner class NewPageAdapterViewHolder(internal var mViewDataBinding: ViewDataBinding) :
          RecyclerView.ViewHolder(mViewDataBinding.root) {
    fun bindChannelType(mallChannelRow: MallChannelRow, position: Int) {
      if (mViewDataBinding is MallChannelChildItemBinding) {
        val viewModel = mViewDataBinding as MallChannelChildItemBinding
        // The view model is created once per binding and reused each time the holder is rebound.
        if (viewModel.channelItemViewModel == null) {
          viewModel.channelItemViewModel = MallChannelItemViewModel(mActivity)
        }
        if (mallChannelRow.mItems.size > 0) {
          // Only the row's first item is shown. A row with no items skips this call and keeps
          // whatever the recycled binding last held.
          viewModel.channelItemViewModel?.bindChannel(mallChannelRow.mItems[0] as MallBaseItem)
        }
      }
      // This forces the binding to apply now rather than on the next frame, so a recycled view
      // updates during this bind.
      mViewDataBinding.executePendingBindings()
    }
  }

  /**
   * The !! throws if the header view is null. HEAD_VIEW is only reported while a header is set.
   */
  inner class HeadViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

  companion object {

    var HEAD_VIEW = 100
  }

  fun setBundle(bundle: Bundle?) {
    this.mBundle = bundle
  }
}
