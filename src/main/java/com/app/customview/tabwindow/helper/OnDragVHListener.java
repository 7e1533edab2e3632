package com.app.customview.tabwindow.helper;

/** A view holder that changes its look while it is being dragged. */
public interface OnDragVHListener {
    /** The item was picked up. */
    void onItemSelected();

    /** The item was dropped. */
    void onItemFinish();
}
