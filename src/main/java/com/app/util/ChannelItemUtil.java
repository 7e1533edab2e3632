/*
 * Computes pixel width and height for grid tiles from the window width, list padding and column
 * count.
 */
package com.app.util;

import android.content.Context;

import com.app.R;

public final class ChannelItemUtil {
  public final static ChannelItemUtil INSTANCE = new ChannelItemUtil();

  private static int[] getChannelItemLayoutParams(Context context, int columnCount) {
    int[] layoutParams = new int[2];

    int padding = ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.padding_list);
    int winWidth = AppUtils.INSTANCE.getWinWidth(context);
    // columnCount + 1 gaps cover both outer edges and every gap between columns. For example, 1080
    // px with 20 px padding and 2 columns gives (1080 - 60) / 2 = 510 wide and 510 * 4 / 7 = 291
    // high. With 3 columns it gives 333 wide and 466 high. Other counts leave the height at 0.
    layoutParams[0] = (winWidth - padding * (columnCount + 1)) / columnCount;
    if (columnCount == 2) {
      layoutParams[1] = (layoutParams[0] * 4) / 7;
    } else if (columnCount == 3) {
      layoutParams[1] = (layoutParams[0] * 7) / 5;
    }
    return layoutParams;
  }

  public final static int[] getChannelItemLayoutParams(Context context, int columnCount, int extraHeight) {
    int[] layoutParams = getChannelItemLayoutParams(context, columnCount);
    layoutParams[1] = (layoutParams[1] + extraHeight);
    return layoutParams;
  }
}
