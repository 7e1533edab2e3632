package com.evrovex.hmq.base.adapter;

import android.view.View;
import android.view.ViewGroup;

/** Draws one row of a BaseRecyclerAdapter: builds its view once, then binds an item to it. */
public abstract class BaseItemHolder<T> {

    /** The row's view, built under parent (not attached). */
    public abstract View createItemView(ViewGroup parent);

    public abstract void onBind(T data, int position);
}
