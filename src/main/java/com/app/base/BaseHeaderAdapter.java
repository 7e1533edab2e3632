/*
 * Adds a single header position in front of the data rows of BaseSimpleAdapter. All header views
 * share one vertical LinearLayout that is created on first use. The item count, getItem and the
 * view type all shift by getHeaderCount(). Subclasses create data holders through initViewHolder
 * and bind them with adapter positions.
 */
package com.app.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * BaseSimpleAdapter with an optional header row on top (a vertical LinearLayout holding the views
 * added with addHeaderView). Positions handed to onBindViewHolder are adapter positions;
 * getItem(position) takes the header into account and returns null for the header row.
 */
public abstract class BaseHeaderAdapter<T> extends BaseSimpleAdapter<T> {
    /**
     * Kept distinct from the type data rows report, which is 0 unless a subclass overrides
     * getItemViewType.
     */
    public static final int TYPE_HEADER = -1001;
    private LinearLayout mHeaderLayout;

    public BaseHeaderAdapter(Context context) {
        super(context);
    }

    /** Creates the holder of a data row. */
    public abstract RecyclerView.ViewHolder initViewHolder(ViewGroup parent);

    public void addHeaderView(View header) {
        if (header == null) {
            // A null header is ignored, so the header row never appears for it.
            return;
        }
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        mHeaderLayout.addView(header);
        // A full refresh is needed because the first header inserts a row at position 0 and shifts
        // every data row.
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    @Override
    public T getItem(int position) {
        // With a header, getItem(1) reads list index 0, while getItem(0) asks for index -1 and
        // gets null.
        return super.getItem(position - getHeaderCount());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + getHeaderCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Data rows pass the adapter position to super unchanged, so a subclass override must
        // subtract getHeaderCount() itself.
        return position < getHeaderCount() ? TYPE_HEADER : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header holder reuses the one wrapper, so it is first removed from any parent it
            // still has.
            if (mHeaderLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
            }
            return new RecyclerView.ViewHolder(mHeaderLayout) {
            };
        }
        return initViewHolder(parent);
    }
}
