/*
 * Inflates a row from a layout resource and keeps its root view, so subclass initView and onBind
 * code can look up child views.
 */
package com.evrovex.hmq.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A row inflated from a layout (getItemLayoutId); initView runs once after inflating. */
public abstract class ItemViewHolder<T> extends BaseItemHolder<T> {
    private View itemView;

    protected abstract int getItemLayoutId();

    public abstract void initView();

    public View getItemView() {
        return itemView;
    }

    @Override
    public View createItemView(ViewGroup parent) {
        // attachToRoot is false, because RecyclerView attaches the row itself.
        itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        // Runs after itemView is assigned, so getItemView works inside it.
        initView();
        return itemView;
    }
}
