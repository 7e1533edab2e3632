/*
 * Recycler adapter that shows each string of its data list in the name text view of the
 * mall_item_related_word row layout; the binding ignores position, so each row depends only on its
 * own string.
 */
package com.app.mall.search;

import android.content.Context;

import com.app.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class MallRelatedWordAdapter extends HelperRecyclerViewAdapter<String> {
  // 当前页面的position
  public int mCurrentPosition = 0;

  public MallRelatedWordAdapter(Context context) {
    super(context, R.layout.mall_item_related_word);
  }

  @Override public void HelperBindData(HelperRecyclerViewHolder helper, int position, String name) {
    helper.setText(R.id.name, name);
  }
}
