package com.app.play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * Expandable list of the channel switch menu (layout viewpager_item). The menu fills it through
 * the plain ExpandableListView/ListView API.
 */
public class FloatingGroupExpandableListView extends ExpandableListView {
    public FloatingGroupExpandableListView(Context context) {
        super(context);
    }

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
