/*
 * Single callback that receives a long-pressed item's RecyclerView view holder, its position and
 * its view.
 */
package com.app.threadedit.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position, View view);
}
