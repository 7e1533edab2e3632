/*
 * RecyclerView adapter over a list of FeedAd rows of several kinds. Each item's getItemType() is
 * used directly as its view type. The type is matched against the registered MultiBean list by the
 * hash code of each bean's holder class. A matching bean supplies the layout to inflate in
 * onCreateViewHolder and the holder whose init fills the row in onBindViewHolder.
 */
package com.app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.FeedAd;
import com.app.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over rows of several types. Each row reports its type with getItemType(),
 * which is the hashCode of the holder class registered for it; register() pairs each holder with
 * its layout.
 */
public class BaseMultiAdapter extends RecyclerView.Adapter<ItemAdapter> {
    protected List<FeedAd> mData;
    /**
     * Registered row types, searched in order, so when two holder classes share a hash code the
     * earlier bean wins.
     */
    private final List<MultiBean> mTypes = new ArrayList<>();

    public BaseMultiAdapter(List<FeedAd> data) {
        this.mData = data != null ? data : new ArrayList<FeedAd>();
    }

    public void register(List<MultiBean> beans) {
        // Appends to the earlier registrations; registering the same bean twice keeps both, and
        // only the first is ever matched.
        mTypes.addAll(beans);
    }

    public void setData(List<FeedAd> data) {
        this.mData = data != null ? data : new ArrayList<FeedAd>();
        notifyDataSetChanged();
    }

    public List<FeedAd> getData() {
        return mData;
    }

    private MultiBean typeOf(int viewType) {
        for (MultiBean bean : mTypes) {
            // A linear scan that runs on every create and every bind.
            if (bean.holder.getClass().hashCode() == viewType) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    public ItemAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        MultiBean bean = typeOf(viewType);
        View view;
        if (bean != null) {
            view = LayoutInflater.from(parent.getContext()).inflate(bean.layoutId, parent, false);
        } else {
            // A row type nobody registered gets an empty row.
            view = new View(parent.getContext());
        }
        return new ItemAdapter(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ItemAdapter holder, int position) {
        // The type is looked up again for the bind; an unregistered type gets no bind, so its
        // placeholder row stays empty.
        MultiBean bean = typeOf(holder.getItemViewType());
        if (bean != null) {
            // The holder receives the item, the view holder and the row's context to fill the
            // inflated layout.
            bean.holder.init(mData.get(position), holder, holder.itemView.getContext());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
