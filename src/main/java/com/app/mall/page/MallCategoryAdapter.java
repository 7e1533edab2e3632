/*
 * Feeds a RecyclerView with category rows, each inflated from a data-bound layout and driven by
 * its own item view model. The adapter keeps the list and one selected id. Every bind compares the
 * row's id to that id and hands the view model the category plus a selected flag. Both setData and
 * setSelectedCategory trigger a full refresh, so a selection change redraws every visible row.
 */
package com.app.mall.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.databinding.MallItemHotCategoryBinding;
import com.app.mall.data.MallCategory;
import com.app.mall.page.itemView.ItemMallCategoryViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MallCategoryAdapter extends RecyclerView.Adapter<MallCategoryAdapter.CategoryViewHolder> {
    public List<MallCategory> mData = new ArrayList<>();
    public final Context mContext;

    /**
     * Starts at 0, so until setSelectedCategory is called, a category whose id is 0 is drawn as
     * selected.
     */
    public long mSelectedId;

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public MallItemHotCategoryBinding itemHotCategoryBinding;

        @NotNull
        public final MallItemHotCategoryBinding getItemHotCategoryBinding$app__360sjzsRelease() {
            return this.itemHotCategoryBinding;
        }

        public final void setItemHotCategoryBinding$app__360sjzsRelease(@NotNull MallItemHotCategoryBinding mallItemHotCategoryBinding) {
            Intrinsics.checkParameterIsNotNull(mallItemHotCategoryBinding, "<set-?>");
            this.itemHotCategoryBinding = mallItemHotCategoryBinding;
        }

        public CategoryViewHolder(@NotNull MallItemHotCategoryBinding mallItemHotCategoryBinding) {
            super(mallItemHotCategoryBinding.getRoot());
            Intrinsics.checkParameterIsNotNull(mallItemHotCategoryBinding, "itemHotCategoryBinding");
            this.itemHotCategoryBinding = mallItemHotCategoryBinding;
        }

        public final void bindItem(@NotNull MallCategory mallCategory) {
            Intrinsics.checkParameterIsNotNull(mallCategory, "category");
            // The view model is created on the first bind of a holder and reused when the holder
            // is recycled for another category.
            if (this.itemHotCategoryBinding.getViewModel() == null) {
                this.itemHotCategoryBinding.setViewModel(new ItemMallCategoryViewModel());
            }
            ItemMallCategoryViewModel itemMallCategoryViewModel = this.itemHotCategoryBinding.getViewModel();
            if (itemMallCategoryViewModel != null) {
                // With mSelectedId 12, a category with id 12 gets true and every other row gets
                // false.
                itemMallCategoryViewModel.bindItem(mallCategory, mallCategory.getId() == MallCategoryAdapter.this.mSelectedId);
            }
            // Applies the new values right away instead of on the next frame, so a recycled row
            // never briefly shows the previous category.
            this.itemHotCategoryBinding.executePendingBindings();
        }
    }

    @NotNull
    public final List<MallCategory> getData() {
        return this.mData;
    }

    public final void setData(@NotNull List<MallCategory> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Keeps the caller's list rather than a copy, so later changes to that list reach the rows
        // only after another notify call.
        this.mData = data;
        notifyDataSetChanged();
    }

    public final void setSelectedCategory(long selectId) {
        this.mSelectedId = selectId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    @NotNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        MallItemHotCategoryBinding itemHotCategoryBinding = (MallItemHotCategoryBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.mall_item_hot_category, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemHotCategoryBinding, "itemHotCategoryBinding");
        return new CategoryViewHolder(itemHotCategoryBinding);
    }

    @Override
    public void onBindViewHolder(@NotNull CategoryViewHolder categoryViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(categoryViewHolder, "holder");
        // position is used directly as the list index because this adapter has no header row.
        categoryViewHolder.bindItem(this.mData.get(position));
    }

    public MallCategoryAdapter(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "mContext");
        this.mContext = context;
    }
}
