package com.app.mall.page.itemView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.databinding.ItemHotProductBinding;
import com.app.j41;
import com.app.mall.data.Product;
import com.app.q21;

import java.util.List;

/**
 * mData stays unset until setData runs. Until then getData, getItemCount and onBindViewHolder end
 * in a throw, not an empty list or a count of 0.
 */
@q21
public final class HotProductAdapter extends RecyclerView.Adapter<HotProductAdapter.HotProductViewHolder> {
    public final Context mContext;

    public HotProductAdapter(Context context) {
        j41.b(context, "mContext");

        this.mContext = context;
    }

    public List<Product> mData;

    public final List<Product> getData() {
        List<Product> list = mData;

        if (list != null) {
            return list;
        }

        j41.d("mData");
        // throw null raises a NullPointerException. This line is reached only while mData is
        // unset.
        throw null;
    }

    @Override
    public int getItemCount() {
        List<Product> list = mData;

        if (list != null) {
            return list.size();
        }

        j41.d("mData");
        throw null;
    }

    public final void setData(List<Product> list) {
        j41.b(list, "data");

        // The list is kept as given. If it is changed later without calling setData again, the
        // rows stay out of sync until the next notify.
        mData = list;
        // Redraws every row, because nothing is known about which items changed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HotProductViewHolder hotProductViewHolder, int pos) {
        j41.b(hotProductViewHolder, "holder");

        List<Product> list = mData;

        if (list != null) {
            hotProductViewHolder.bindItem(list.get(pos));
        } else {
            j41.d("mData");
            throw null;
        }
    }

    @Override
    public HotProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        j41.b(viewGroup, "parent");

        ItemHotProductBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()), R.layout.item_hot_product,
                viewGroup, false);
        j41.a(binding, "itemHotProductBinding");

        return new HotProductViewHolder(binding);
    }

    @q21
    public final class HotProductViewHolder extends RecyclerView.ViewHolder {

        public ItemHotProductBinding itemHotProductBinding;

        public HotProductViewHolder(ItemHotProductBinding binding) {
            super(binding.getRoot());

            j41.b(binding, "itemHotProductBinding");

            this.itemHotProductBinding = binding;
        }

        public final ItemHotProductBinding getItemHotProductBinding$app__360sjzsRelease() {
            return itemHotProductBinding;
        }

        public final void setItemHotProductBinding$app__360sjzsRelease(ItemHotProductBinding itemHotProductBinding) {
            j41.b(itemHotProductBinding, "<set-?>");
            this.itemHotProductBinding = itemHotProductBinding;
        }

        public final void bindItem(Product product) {
            j41.b(product, "product");

            // Each holder creates its view model once and reuses it when recycled. Only the fields
            // are rebound for each product.
            if (itemHotProductBinding.getViewModel() == null) {
                ItemHotViewModel viewModel = new ItemHotViewModel(HotProductAdapter.this.mContext);
                itemHotProductBinding.setViewModel(viewModel);
            }

            ItemHotViewModel viewModel = itemHotProductBinding.getViewModel();

            if (viewModel != null) {
                viewModel.bindItem(product);
            }
            // Applies the new values now rather than on the next frame, so a recycled row never
            // briefly shows the previous product.
            itemHotProductBinding.executePendingBindings();
        }
    }
}
