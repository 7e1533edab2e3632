/*
 * Lists ranking channel rows from the inherited list, optionally preceded by one header view. When
 * a header is set, adapter positions shift by one: position 0 is the header and position n shows
 * row n-1. getItemCount, getItemViewType and onBindViewHolder all keep to this rule. Rows of type
 * 3 get a data-bound channel item whose view model shows the first item of the row. Any other
 * type, including the -1 used for lookup failures, gets an empty placeholder view.
 */
package com.app.mall.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.databinding.MallRankChannelChildItemBinding;
import com.app.mall.data.MallChannelRow;
import com.app.mall.page.itemView.MallChannelItemViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MallProductRankPageAdapter extends BaseSimpleAdapter<MallChannelRow> {
    public static final Companion Companion = new Companion(null);
    /**
     * View type returned for position 0 when a header is set. It is static and mutable, so a
     * change affects every instance.
     */
    public static int HEAD_VIEW = 100;

    public Bundle mBundle;
    public View mHeaderView;
    public final Activity mActivity;
    public final int mHashCode;

    public final class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(@Nullable View view) {
            super(view);
        }
    }

    public final class NewPageAdapterViewHolder extends RecyclerView.ViewHolder {

        public MallRankChannelChildItemBinding mViewDataBinding;

        @NotNull
        public final MallRankChannelChildItemBinding getMViewDataBinding$app__360sjzsRelease() {
            return this.mViewDataBinding;
        }

        public final void setMViewDataBinding$app__360sjzsRelease(@NotNull MallRankChannelChildItemBinding mallRankChannelChildItemBinding) {
            Intrinsics.checkParameterIsNotNull(mallRankChannelChildItemBinding, "<set-?>");
            this.mViewDataBinding = mallRankChannelChildItemBinding;
        }

        public NewPageAdapterViewHolder(@NotNull MallRankChannelChildItemBinding mallRankChannelChildItemBinding) {
            super(mallRankChannelChildItemBinding.getRoot());
            Intrinsics.checkParameterIsNotNull(mallRankChannelChildItemBinding, "mViewDataBinding");
            this.mViewDataBinding = mallRankChannelChildItemBinding;
        }

        public final void bindChannelType(@NotNull MallChannelRow mallChannelRow, int position) {
            Intrinsics.checkParameterIsNotNull(mallChannelRow, "channelRow");
            if (this.mViewDataBinding.getChannelItemViewModel() == null) {
                // The view model is created on the first bind, using the activity, and reused when
                // the holder is recycled.
                this.mViewDataBinding.setChannelItemViewModel(new MallChannelItemViewModel(MallProductRankPageAdapter.this.mActivity));
            }
            // Only the first entry of mItems is shown. A row with no items binds nothing, so a
            // recycled holder keeps whatever it showed before.
            if (mallChannelRow.getMItems().size() > 0) {
                MallChannelItemViewModel mallChannelItemViewModel = this.mViewDataBinding.getChannelItemViewModel();
                if (mallChannelItemViewModel != null) {
                    mallChannelItemViewModel.bindChannel(mallChannelRow.getMItems().get(0));
                }
            }
            this.mViewDataBinding.executePendingBindings();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Nullable
    public final MallChannelRow getLastItem() {
        // On an empty list, Kotlin's last throws NoSuchElementException rather than returning
        // null.
        return CollectionsKt.last(this.mList);
    }

    public final void setBundle(@Nullable Bundle bundle) {
        this.mBundle = bundle;
    }

    public final void addHeaderView(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "headerView");
        // Only stores the view and sends no change notification, so the count and view types
        // reflect it only the next time RecyclerView asks for them.
        this.mHeaderView = view;
    }

    public final boolean isHeader(int position) {
        return this.mHeaderView != null && position == 0;
    }

    @Override
    public int getItemCount() {
        if (this.mHeaderView == null) {
            return super.getItemCount();
        }
        // With a header and 4 rows, this returns 5.
        return super.getItemCount() + 1;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        if (viewType == 3) {
            MallRankChannelChildItemBinding mallRankChannelChildItemBinding = (MallRankChannelChildItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.mall_rank_channel_child_item, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(mallRankChannelChildItemBinding, "rankChannelChildItemBinding");
            return new NewPageAdapterViewHolder(mallRankChannelChildItemBinding);
        } else if (viewType == HEAD_VIEW) {
            return new HeadViewHolder(this.mHeaderView);
        } else {
            // Unknown or failed types get a bare View, so the list still gets a holder instead of
            // failing.
            return new HeadViewHolder(new View(this.mActivity));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any exception raised while looking up a row becomes -1, which onCreateViewHolder maps to
        // the empty placeholder.
        try {
            if (this.mHeaderView == null) {
                MallChannelRow mallChannelRow = getItem(position);
                if (mallChannelRow != null) {
                    return mallChannelRow.getItemType();
                }
                return -1;
            } else if (position == 0) {
                return HEAD_VIEW;
            } else {
                // With a header, position 3 reads row 2.
                MallChannelRow mallChannelRow2 = getItem(position - 1);
                if (mallChannelRow2 != null) {
                    return mallChannelRow2.getItemType();
                }
                return -1;
            }
        } catch (Exception unused) {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        // The header view is bound as is.
        if (this.mHeaderView == null || position != 0) {
            if (this.mHeaderView != null) {
                // Undoes the header offset, so position 1 binds row 0.
                position--;
            }
            MallChannelRow mallChannelRow = getItem(position);
            // Placeholder holders are left alone, and so is a null row.
            if (viewHolder instanceof NewPageAdapterViewHolder && mallChannelRow != null) {
                ((NewPageAdapterViewHolder) viewHolder).bindChannelType(mallChannelRow, position);
            }
        }
    }

    public MallProductRankPageAdapter(@NotNull Activity activity, int hashCode) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "mActivity");
        this.mActivity = activity;
        this.mHashCode = hashCode;
    }
}
