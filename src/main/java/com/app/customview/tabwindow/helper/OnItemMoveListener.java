package com.app.customview.tabwindow.helper;

/** Told when a dragged item moves from one adapter position to another. */
public interface OnItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);
}
