package com.app.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T. Subclasses create and bind their own view holders and
 * read the rows from mList.
 */
public abstract class BaseSimpleAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected List<T> mList = new ArrayList<>();

    public BaseSimpleAdapter(Context context) {
        this.mContext = context;
    }

    /** Shows the given list (kept as it is, not copied); null shows nothing. */
    public void setDatas(List<T> datas) {
        this.mList = datas != null ? datas : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /** Appends rows at the end. */
    public void addDatas(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        int start = getItemCount();
        mList.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
    }

    public List<T> getDatas() {
        return mList;
    }

    /** The row at position, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
