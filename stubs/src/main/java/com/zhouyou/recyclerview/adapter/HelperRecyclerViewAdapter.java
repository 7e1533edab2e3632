// Stand-in for zhouyou XRecyclerView adapter library: single-layout adapter binding through HelperBindData.
package com.zhouyou.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class HelperRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter<T> {
    protected final int mLayoutId;

    public HelperRecyclerViewAdapter(Context context, int layoutId) {
        super(context);
        mLayoutId = layoutId;
    }

    protected abstract void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item);

    @Override
    public HelperRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new HelperRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HelperRecyclerViewHolder holder, int position) {
        final T item = getData(position);
        HelperBindData(holder, position, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != -1) {
                    mOnItemClickListener.onItemClick(v, getData(pos), pos);
                }
            }
        });
    }
}
