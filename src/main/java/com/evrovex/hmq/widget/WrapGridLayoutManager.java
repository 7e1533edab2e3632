/*
 * Catches an IndexOutOfBoundsException thrown by GridLayoutManager's layout pass and only prints
 * it, so that pass ends early instead of crashing the app.
 */
package com.evrovex.hmq.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** GridLayoutManager that survives the adapter changing under a running layout (RecyclerView's known inconsistency). */
public class WrapGridLayoutManager extends GridLayoutManager {

    public WrapGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
