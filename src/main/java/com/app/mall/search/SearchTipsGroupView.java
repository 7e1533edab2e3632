/*
 * Lays out text labels as wrapped rows inside a vertical LinearLayout, like a tag cloud. initViews
 * clears old rows, inflates one TextView per label and measures the width it wants. It starts a
 * new horizontal row whenever the running width would pass the screen width. Clicks report the
 * label's array index through MallOnItemClick. The screen width comes from the Activity's display,
 * so the view must be created with an Activity context.
 */
package com.app.mall.search;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.util.ResourceUtil;

public class SearchTipsGroupView extends LinearLayout {
  public Context context;

  /**
   * Text colors used when colorful is set; a label's hash picks the entry, so the same text always
   * gets the same color.
   */
  public int[] Colors =
      { R.color.danmaku_gold, R.color.danmaku_green, R.color.danmaku_sky, R.color.danmaku_blue,
          R.color.danmaku_pink, R.color.danmaku_purple, };

  /*
    * 获取屏幕宽度
    */
  private int getScreenWidth() {
    DisplayMetrics dm = new DisplayMetrics();
    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
    return dm.widthPixels;
  }

  /**
   * Measures with UNSPECIFIED specs, so the view reports the width its text wants, not limited by
   * any parent.
   */
  private int getViewWidth(View view) {
    int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    view.measure(w, h);
    int width = view.getMeasuredWidth();

    return width;
  }

  public SearchTipsGroupView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    setOrientation(VERTICAL);
  }

  public SearchTipsGroupView(Context context) {
    super(context);
    this.context = context;
    setOrientation(VERTICAL);
  }

  public SearchTipsGroupView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    setOrientation(VERTICAL);
  }

  public void initViews(String[] lables, MallOnItemClick onItemClick, boolean colorful) {
    removeAllViews();

    LinearLayout lineLayout = null;
    LayoutParams lineLp = null;

    int screenWidth = getScreenWidth();
    int lineWidth = 0;

    final int padding = 30;
    boolean changeLine = true;
    for (int i = 0, length = lables.length; i < length; i++) {
      if (changeLine)  //需要换行的时候
      {
        lineLayout = new LinearLayout(context);
        lineLayout.setOrientation(LinearLayout.HORIZONTAL);
        lineLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lineLp.topMargin = padding;
        lineWidth = 0;
      }

      final int position = i;

      View convertView = LayoutInflater.from(context).inflate(R.layout.mall_item_textview, null);

      TextView tvLabel = (TextView) convertView.findViewById(R.id.text);
      if(colorful) {
        tvLabel.setTextColor(ResourceUtil.INSTANCE.getColor(Colors[Math.abs(lables[i].hashCode()) % Colors.length]));
      }
      tvLabel.setText(lables[i]);
      tvLabel.setOnClickListener(new OnClickListener() {
        @Override public void onClick(View v) {
          if (onItemClick != null) {
            onItemClick.onClick(position);
          }
        }
      });

      LayoutParams itemLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      itemLp.leftMargin = padding;

      // Each item costs its measured width plus the 30-pixel left margin. With a 1080-pixel screen
      // and labels 400 wide, the running sums are 430 and 860; the third label reaches 1290, so
      // the row is closed and that label is tried again.
      int itemWidth = getViewWidth(tvLabel) + padding;
      lineWidth += itemWidth;
      // a label wider than the screen still goes onto a fresh line of its own
      if (lineWidth > screenWidth && !changeLine) {
        changeLine = true;
        // Stepping i back makes the next pass handle the same label on a new row; the view
        // inflated in this pass is dropped.
        i--;
        addView(lineLayout, lineLp);
      } else {
        lineLayout.addView(convertView, itemLp);
        changeLine = false;
      }
    }
    // The last row is never added inside the loop, so it is added here; for an empty array
    // lineLayout stays null and nothing is added.
    if (lineLayout != null) {
      addView(lineLayout, lineLp);
    }
  }
}
