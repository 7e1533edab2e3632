/*
 * Feeds a list of Product items into a RecyclerView, one data-bound row per product. setData
 * stores the list and refreshes every row. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder hands the product at each position to its holder. The holder attaches an
 * ItemHotViewModel to the binding the first time it is used and then fills it. The list must be
 * set before the RecyclerView asks for items, because every read of mData throws while it is still
 * null.
 */
package com.app.mall.page.itemView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.databinding.ItemHotProductBinding;
import kotlin.jvm.internal.Intrinsics;
import com.app.mall.data.Product;
import kotlin.Metadata;

import java.util.List;

@Metadata
public final class HotProductAdapter extends RecyclerView.Adapter<HotProductAdapter.HotProductViewHolder> {
    public final Context mContext;

    public HotProductAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "mContext");

        this.mContext = context;
    }

    /**
     * Null until setData runs. In that state getData, getItemCount and onBindViewHolder throw an
     * uninitialized-property exception instead of reporting an empty list.
     */
    public List<Product> mData;

    public final List<Product> getData() {
        List<Product> list = mData;

        if (list != null) {
            return list;
        }

        Intrinsics.throwUninitializedPropertyAccessException("mData");
        throw null;
    }

    @Override
    public int getItemCount() {
        List<Product> list = mData;

        if (list != null) {
            return list.size();
        }

        Intrinsics.throwUninitializedPropertyAccessException("mData");
        throw null;
    }

    /**
     * Stores the caller's list by reference, then notifyDataSetChanged rebinds every visible row.
     * An empty list gives a count of zero, so no rows are shown.
     */
    public final void setData(List<Product> list) {
        Intrinsics.checkParameterIsNotNull(list, "data");

        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HotProductViewHolder hotProductViewHolder, int pos) {
        Intrinsics.checkParameterIsNotNull(hotProductViewHolder, "holder");

        List<Product> list = mData;

        if (list != null) {
            // The position comes from the RecyclerView and stays within 0..size-1 only while the
            // list is changed through setData, which notifies the RecyclerView.
            hotProductViewHolder.bindItem(list.get(pos));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mData");
            throw null;
        }
    }

    @Override
    public HotProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");

        // attachToRoot is false because the RecyclerView adds the row view itself. The view type
        // argument is ignored, so every row uses the same layout.
        ItemHotProductBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()), R.layout.item_hot_product,
                viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "itemHotProductBinding");

        return new HotProductViewHolder(binding);
    }

    @Metadata
    public final class HotProductViewHolder extends RecyclerView.ViewHolder {

        public ItemHotProductBinding itemHotProductBinding;

        public HotProductViewHolder(ItemHotProductBinding binding) {
            super(binding.getRoot());

            Intrinsics.checkParameterIsNotNull(binding, "itemHotProductBinding");

            this.itemHotProductBinding = binding;
        }

        public final ItemHotProductBinding getItemHotProductBinding$app__360sjzsRelease() {
            return itemHotProductBinding;
        }

        public final void setItemHotProductBinding$app__360sjzsRelease(ItemHotProductBinding itemHotProductBinding) {
            Intrinsics.checkParameterIsNotNull(itemHotProductBinding, "<set-?>");
            this.itemHotProductBinding = itemHotProductBinding;
        }

        public final void bindItem(Product product) {
            Intrinsics.checkParameterIsNotNull(product, "product");

            // The view model is created only on a holder's first bind. Recycled holders keep it
            // and just rebind, so each holder owns exactly one ItemHotViewModel.
            if (itemHotProductBinding.getViewModel() == null) {
                ItemHotViewModel viewModel = new ItemHotViewModel(HotProductAdapter.this.mContext);
                itemHotProductBinding.setViewModel(viewModel);
            }

            ItemHotViewModel viewModel = itemHotProductBinding.getViewModel();

            if (viewModel != null) {
                viewModel.bindItem(product);
            }
            // Applies the new values at once rather than on the next frame, so a recycled row does
            // not briefly show the previous product.
            itemHotProductBinding.executePendingBindings();
        }
    }
}
