/*
 * Shows a row of filter tags in a RecyclerView and keeps one of them selected. Each row's holder
 * attaches an ItemFilterTagViewModel on its first bind, and that model carries the tag name and a
 * selected flag. A tap reaches mItemClickListener, which moves the selection and then posts an
 * EventBus message keyed by ON_TAG_SELECTED. Code that receives the message reads the chosen tag's
 * id through getSelectedTag. The selection index stays at 0 until setSelectedPosition is called,
 * so the first item counts as chosen at the start.
 */
package com.app.videofilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.base.BaseViewHolder;
import com.app.databinding.ItemFilterTagBinding;
import com.app.event.EventMessage;
import com.app.service.response.RspFilterTag;
import com.app.videofilter.viewmodel.ItemFilterTagViewModel;

import org.greenrobot.eventbus.EventBus;

public final class FilterTagAdapter extends BaseSimpleAdapter<RspFilterTag.Data.Property.Tag> {
    public static final Companion Companion;
    public static String ON_TAG_SELECTED;
    public static String TAG;
    public int mSelectedPosition;
    /**
     * One listener is shared by every row's view model. The selection is updated before the post,
     * so a subscriber that calls getSelectedTag already sees the new tag.
     */
    public final OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            FilterTagAdapter.this.setSelectedPosition(position);
            EventBus.getDefault().post(new EventMessage(FilterTagAdapter.Companion.getON_TAG_SELECTED()));
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String name;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        RspFilterTag.Data.Property.Tag item = getItem(position);
        // A missing item or a missing name binds as an empty string, because bindItem rejects null
        // text.
        if (item == null || (name = item.getName()) == null) {
            name = "";
        }
        ((FilterTagViewHolder) holder).bindItem(name, this.mSelectedPosition, position);
    }

    public FilterTagAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public final int getSelectedTag() {
        Integer id;
        // Returns the id of the tag in the selected row, or 0 when that item or its id is null.
        // For example, if row 2 is selected and holds a tag with id 14, this returns 14.
        RspFilterTag.Data.Property.Tag item = getItem(this.mSelectedPosition);
        return (item == null || (id = item.getId()) == null) ? 0 : id;
    }

    public final void setSelectedPosition(int selectedPosition) {
        // Both the new row and the previous row are redrawn, so one gains the highlight and the
        // other loses it; moving from 0 to 3 rebinds rows 3 and 0. The field is assigned after the
        // notifications, which only schedule the rebinds, so the rebinding reads the new value.
        notifyItemChanged(selectedPosition);
        notifyItemChanged(this.mSelectedPosition);
        this.mSelectedPosition = selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        ItemFilterTagBinding database = (ItemFilterTagBinding) DataBindingUtil.inflate(LayoutInflater.from(this.mContext), R.layout.item_filter_tag, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(database, "itemFilterTagBinding");
        return new FilterTagViewHolder(database);
    }


    public final class FilterTagViewHolder extends BaseViewHolder {
        public ItemFilterTagBinding mItemFilterTagBinding;

        public FilterTagViewHolder(ItemFilterTagBinding mItemFilterTagBinding) {
            super(mItemFilterTagBinding.getRoot());
            Intrinsics.checkParameterIsNotNull(mItemFilterTagBinding, "mItemFilterTagBinding");
            this.mItemFilterTagBinding = mItemFilterTagBinding;
        }

        public final void bindItem(String item, int selectedPosition, int position) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            // One view model is created per holder, on its first bind, and reused while the holder
            // is recycled. It shares the adapter's click listener.
            if (this.mItemFilterTagBinding.getItemFilterTag() == null) {
                ItemFilterTagBinding itemFilterTagBinding = this.mItemFilterTagBinding;
                FilterTagAdapter filterTagAdapter = FilterTagAdapter.this;
                ItemFilterTagViewModel itemFilterTagViewModel = new ItemFilterTagViewModel(filterTagAdapter.mItemClickListener);
                itemFilterTagBinding.setItemFilterTag(itemFilterTagViewModel);
            }
            ItemFilterTagViewModel itemFilterTag = this.mItemFilterTagBinding.getItemFilterTag();
            if (itemFilterTag != null) {
                itemFilterTag.bindItem(item, selectedPosition, position);
            }
            // Applies the new values right away instead of on the next frame, so a recycled row
            // does not briefly show the previous tag.
            this.mItemFilterTagBinding.executePendingBindings();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getON_TAG_SELECTED() {
            return FilterTagAdapter.ON_TAG_SELECTED;
        }

        public final String getTAG() {
            return FilterTagAdapter.TAG;
        }
    }

    static {
        // Sets the constants that the Companion getters return. ON_TAG_SELECTED is the message key
        // that subscribers match on.
        Companion = new Companion(null);
        TAG = "FilterTagAdapter";
        ON_TAG_SELECTED = "on_tag_selected";
    }
}
