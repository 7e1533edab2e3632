package com.evrovex.hmq.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A list inside a list row (the songs of an OST card): shows all its rows; isScrolling as ListViewOnScrollView. */
public class NestedListView extends ListViewOnScrollView {

    public NestedListView(Context context) {
        super(context);
    }

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
