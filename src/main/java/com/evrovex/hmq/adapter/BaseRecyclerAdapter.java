/*
 * Maps adapter positions to data positions around an optional header: with a header, position 0 is
 * the header and every later position reads data one index lower. Subclasses supply onCreateHolder
 * and onBind for normal rows. The base class attaches the click listener and, in a grid, widens
 * the header across all columns. Each setHeaderView call reports an insert at position 0.
 */
package com.evrovex.hmq.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * RecyclerView adapter over data with an optional header view (position 0; spans the whole row in a grid) and an
 * item click listener that gets the data position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    public interface ItemClickListener<T> {
        void onItemClick(int position, T data, View view);
    }

    /**
     * Subclasses fill this list; it is indexed by data position, not adapter position.
     */
    protected ArrayList<T> data = new ArrayList<>();
    private View headerView;
    private ItemClickListener<T> listener;

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.listener = listener;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Tells the list view a row was inserted at 0, so the rows already shown move down by one.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return headerView;
    }

    @Override
    public int getItemViewType(int position) {
        return headerView != null && position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the given view itself instead of inflating a layout.
        if (headerView != null && viewType == TYPE_HEADER) return new BaseViewHolder(headerView);
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) return;
        // The position comes from the holder's layout position minus the header; e.g. with a
        // header, adapter position 3 reads data index 2.
        final int pos = getRealPosition(holder);
        final T item = data.get(pos);
        onBind(holder, pos, item);
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks; pos and item are the values captured at this bind.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(pos, item, v);
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header row takes every column, e.g. span count 3 returns 3 for it and 1
                    // for each normal cell.
                    return getItemViewType(position) == TYPE_HEADER ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // Subtracting one for the header matches getItemCount, which adds one for it.
        return headerView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        return headerView == null ? data.size() : data.size() + 1;
    }

    public abstract RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBind(RecyclerView.ViewHolder holder, int position, T data);
}
