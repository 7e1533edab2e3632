package com.evrovex.hmq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A ListView inside a ScrollView: measures all its rows so the outer view scrolls them. */
public class ListViewOnScrollView extends ListView {

    public ListViewOnScrollView(Context context) {
        super(context);
    }

    public ListViewOnScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewOnScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expand = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expand);
    }
}
