package com.evrovex.hmq.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of the BaseRecyclerAdapter lists. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
