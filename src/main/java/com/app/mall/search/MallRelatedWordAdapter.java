package com.app.mall.search;

import android.content.Context;

import com.app.R;
import com.app.nn0;
import com.app.on0;

public class MallRelatedWordAdapter extends nn0<String> {
  // 当前页面的position
  public int mCurrentPosition = 0;

  public MallRelatedWordAdapter(Context context) {
    super(context, R.layout.mall_item_related_word);
  }

  /**
   * Binds each related word to the R.id.name view of R.layout.mall_item_related_word.
   */
  @Override public void HelperBindData(on0 helper, int position, String name) {
    helper.a(R.id.name, name);
  }
}
