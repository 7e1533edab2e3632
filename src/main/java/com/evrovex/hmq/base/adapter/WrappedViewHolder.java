package com.evrovex.hmq.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView holder of a row: its view and the item holder that draws it. */
public class WrappedViewHolder extends RecyclerView.ViewHolder {
    public final BaseItemHolder itemHolder;

    public WrappedViewHolder(BaseItemHolder itemHolder, android.view.View itemView) {
        super(itemView);
        this.itemHolder = itemHolder;
    }
}
