/*
 * Shows search results of the thread type, page type 8 in ResultOfVideoFragment. Each row is
 * inflated from item_search_result_thread and filled by ResultOfThreadViewHolder. The holder sets
 * the title, shows the overlay text only when it has some, and makes a tap open the thread detail
 * scheme through RouterManager.
 */
package com.app.search.result;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.databinding.ItemSearchResultThreadBinding;
import com.app.route.RouterManager;
import com.app.service.response.RspSearchResult;

public final class ResultOfThreadAdapter extends BaseSimpleAdapter<RspSearchResult.Data> {
    public final Activity activity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // A null item is skipped, so the recycled row keeps whatever it showed before.
        RspSearchResult.Data item = getItem(i);
        if (item != null) {
            // The cast holds because onCreateViewHolder only ever creates
            // ResultOfThreadViewHolder.
            ResultOfThreadViewHolder resultOfThreadViewHolder = (ResultOfThreadViewHolder) viewHolder;
            resultOfThreadViewHolder.bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemSearchResultThreadBinding inflate = (ItemSearchResultThreadBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_search_result_thread, viewGroup, false);
        return new ResultOfThreadViewHolder(inflate);
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public ResultOfThreadAdapter(Activity activity2) {
        super(activity2);
        this.activity = activity2;
    }

    public final class ResultOfThreadViewHolder extends RecyclerView.ViewHolder {
        public final ItemSearchResultThreadBinding binding;

        public final void bind(RspSearchResult.Data data) {
            TextView textView = this.binding.tvTitle;
            textView.setText(data.getTitle());
            CharSequence overlay = data.getOverlay();
            // A null or empty overlay sets the view to GONE (8); any text makes it VISIBLE (0) and
            // shows it.
            if (overlay == null || overlay.length() == 0) {
                TextView textView2 = this.binding.tvOverlay;
                textView2.setVisibility(8);
            } else {
                TextView textView3 = this.binding.tvOverlay;
                textView3.setVisibility(0);
                TextView textView4 = this.binding.tvOverlay;
                textView4.setText(overlay);
            }
            // The content id is appended as the id parameter of the thread detail scheme. The
            // listener is replaced on every bind, so a recycled row opens its current item and not
            // an earlier one.
            this.binding.getRoot().setOnClickListener(view -> RouterManager.INSTANCE.handleScheme("hjsq://thread_detail?id=" + data.getContent_id()));
        }

        public final ItemSearchResultThreadBinding getBinding() {
            return this.binding;
        }

        public ResultOfThreadViewHolder(ItemSearchResultThreadBinding itemSearchResultThreadBinding) {
            super(itemSearchResultThreadBinding.getRoot());
            this.binding = itemSearchResultThreadBinding;
        }
    }
}
