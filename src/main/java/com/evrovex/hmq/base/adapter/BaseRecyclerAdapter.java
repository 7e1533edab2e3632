package com.evrovex.hmq.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** RecyclerView adapter over a list of items whose rows are drawn by item holders; a tap reports view and position. */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected OnItemClickListener mClickListener;
    private final List<T> items = new ArrayList<>();

    /** The holder for a row of the given view type. */
    protected abstract BaseItemHolder<T> createViewHolder(int resId);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    /** Replaces the items (a copy of the list) and redraws. */
    public void refreshItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public int getItemSize() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseItemHolder<T> holder = createViewHolder(viewType);
        return new WrappedViewHolder(holder, holder.createItemView(parent));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((WrappedViewHolder) holder).itemHolder.onBind(getItem(position), position);
        holder.itemView.setOnClickListener(v -> onItemClick(v, position));
    }

    /** A tap on a row: tells the listener. */
    protected void onItemClick(View view, int position) {
        if (mClickListener != null) {
            mClickListener.onItemClick(view, position);
        }
    }
}
