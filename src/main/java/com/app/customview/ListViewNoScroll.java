/*
 * A `ListView` that measures its height as if unbounded, so it reports its full content height
 * inside a scrolling parent.
 */
package com.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewNoScroll extends ListView {

    public ListViewNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewNoScroll(Context context) {
        super(context, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {// 重写重新计算高度的函数
        // `MAX_VALUE >> 2` fits in the size bits of a `MeasureSpec`, leaving the two mode bits for
        // `AT_MOST`.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
