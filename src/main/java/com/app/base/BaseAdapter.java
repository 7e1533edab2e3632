/*
 * RecyclerView adapter that maps adapter positions onto an optional header row, the data rows and
 * an optional footer row. Headers and footers each live in one lazily made vertical LinearLayout,
 * so each takes at most one position however many views it holds. getItemViewType decides the row
 * kind from position arithmetic. onCreateViewHolder hands back the shared wrapper for a header or
 * footer, or creates a data row holder with a click listener. onBindViewHolder turns the adapter
 * position back into a data index before calling convert.
 */
package com.app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T with one row layout, an optional header and footer
 * (each a vertical LinearLayout that added views go into) and a row click listener. Subclasses
 * fill a row in convert(); createBaseViewHolder can be overridden to make a data-binding holder.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Header and footer view types; because getDefItemViewType returns the row layout id by
     * default, no layout id used as a row type may equal either value.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int FOOTER_VIEW = 0x00000333;

    /** Click on a data row; position is the position in the data list. */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    /**
     * Created on the first addHeaderView call and reused for every later header.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener;

    public BaseAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        // A null list becomes an empty one; a non-null list is kept as given, so later changes to
        // it show only after a notify call.
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseAdapter(List<T> data) {
        // With layout id 0 the default createBaseViewHolder has no row layout to inflate, so
        // subclasses using this constructor must override it.
        this(0, data);
    }

    /** Replaces the data and redraws the list. */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Takes a data index, not an adapter position; an out-of-range index returns null.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnRecyclerViewItemClickListener = listener;
    }

    public int getHeaderViewsCount() {
        // The header counts as one row, or none while the wrapper is absent or empty.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterViewsCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newWrapper(header.getContext());
        }
        // A view that still has a parent cannot be added to another ViewGroup, so it is removed
        // from its old parent first.
        detach(header);
        mHeaderLayout.addView(header);
        // A full refresh is needed because the first header adds a row at position 0 and shifts
        // every data row.
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newWrapper(footer.getContext());
        }
        detach(footer);
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    private static LinearLayout newWrapper(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 1 header, 3 data items and no footer give 4 rows.
        return getHeaderViewsCount() + mData.size() + getFooterViewsCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderViewsCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        // With 1 header and 3 items: position 0 is the header, positions 1 to 3 are data indexes 0
        // to 2, and position 4 is the footer.
        if (position - headers >= mData.size()) {
            return FOOTER_VIEW;
        }
        return getDefItemViewType(position - headers);
    }

    /** View type of a data row (position in the data list); the row layout by default. */
    protected int getDefItemViewType(int position) {
        return mLayoutResId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here for createBaseViewHolder to inflate with, so mContext stays
        // null until the first holder is created.
        this.mContext = parent.getContext();
        if (viewType == HEADER_VIEW) {
            // The same wrapper instance backs every header holder, so it is detached from any
            // previous parent before a new holder takes it.
            detach(mHeaderLayout);
            return new BaseViewHolder(mHeaderLayout);
        }
        if (viewType == FOOTER_VIEW) {
            detach(mFooterLayout);
            return new BaseViewHolder(mFooterLayout);
        }
        // The row layout id is passed, not viewType, so rows given other types by
        // getDefItemViewType still inflate this layout unless createBaseViewHolder is overridden.
        final BaseViewHolder holder = createBaseViewHolder(parent, mLayoutResId);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The data index is computed at click time, so it stays correct after inserts or
                // removals. NO_POSITION (-1) yields a negative index, and the click is then
                // ignored.
                int position = holder.getAdapterPosition() - getHeaderViewsCount();
                if (mOnRecyclerViewItemClickListener != null && position >= 0) {
                    mOnRecyclerViewItemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    /** Makes the holder of a data row; inflates layoutResId by default. */
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            // Header and footer holders wrap views that already hold their content, so there is
            // nothing to bind.
            return;
        }
        // Data index = adapter position − header count; with one header, position 1 binds item 0.
        convert(holder, mData.get(position - getHeaderViewsCount()));
    }

    /** Fills a data row. */
    protected abstract void convert(BaseViewHolder helper, T item);
}
