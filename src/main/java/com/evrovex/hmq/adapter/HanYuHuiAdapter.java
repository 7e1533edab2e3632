/*
 * Shows a flat list that mixes entry rows and article rows, telling them apart by each
 * HanYuHuiListDataBean's isParent flag: entries become a full-width picture and articles a padded
 * text block. setItems replaces the list and addItems extends it, and both redraw everything; the
 * no-more-data flag is only stored and returned here and changes no row.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrovex.hmq.entity.HanYuHuiListDataBean;
import com.evrovex.hmq.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** Rows of HanYuHuiActivity: an entry's picture, then its articles (title, description, comment count). */
public class HanYuHuiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;
    private final Context context;
    /**
     * Typed as Object, but getItemViewType and onBindViewHolder cast every element to
     * HanYuHuiListDataBean, so anything else added throws ClassCastException.
     */
    private final List<Object> items = new ArrayList<>();
    private boolean noMoreData;

    public HanYuHuiAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list; changes made through it show only after the caller notifies the
     * adapter.
     */
    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<? extends Object> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<? extends Object> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((HanYuHuiListDataBean) items.get(position)).isParent ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PARENT) {
            ImageView image = new ImageView(context);
            // With a wrap_content height, adjustViewBounds lets the picture's height follow its
            // aspect ratio across the full width.
            image.setAdjustViewBounds(true);
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(image);
        }
        TextView text = new TextView(context);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(text);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HanYuHuiListDataBean item = (HanYuHuiListDataBean) items.get(position);
        // A child with title "A", dec "B" and plnum 3 shows "A", then "B  评论 3" on a second line.
        if (item.isParent) {
            ImageLoader.displayImage(context, item.pic, (ImageView) holder.itemView);
        } else {
            ((TextView) holder.itemView).setText(item.title + "\n" + item.dec + "  评论 " + item.plnum);
        }
    }
}
