/*
 * RecyclerView adapter that shows stored history keywords, one data-bound search_item_history row
 * per string. onCreateViewHolder inflates the row binding and wraps it in a holder.
 * onBindViewHolder takes the string at that position from the inherited mList and hands it to the
 * holder, whose item view model renders it. Each holder keeps one view model across rebinds, so
 * recycled rows reuse it and only the keyword changes.
 */
package com.app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.databinding.SearchItemHistoryBinding;
import com.app.search.viewmodel.SearchItemHistoryViewModel;

public final class SearchHistoryAdapter extends BaseSimpleAdapter<String> {
    /**
     * Holds one row's binding; historyRootItem is the root view that RecyclerView recycles as the
     * item view.
     */
    public final class SearchItemHistoryViewHolder extends RecyclerView.ViewHolder {
        public SearchItemHistoryBinding binding;

        public SearchItemHistoryViewHolder(SearchItemHistoryBinding binding2) {
            // super runs before the null check, so a null binding fails when historyRootItem is
            // read rather than at the check.
            super(binding2.historyRootItem);
            Intrinsics.checkParameterIsNotNull(binding2, "binding");
            this.binding = binding2;
        }

        /**
         * On a recycled holder the view model already exists, so only renderView runs again with
         * the new keyword.
         */
        public final void bindHistoryKeyWord$app_xiaomiRelease(String keyWord) {
            Intrinsics.checkParameterIsNotNull(keyWord, "keyWord");
            // Create the item view model lazily on first bind
            if (this.binding.getViewModel() == null) {
                this.binding.setViewModel(new SearchItemHistoryViewModel());
            }
            SearchItemHistoryViewModel viewModel = this.binding.getViewModel();
            if (viewModel != null) {
                viewModel.renderView(keyWord);
            }
        }

        public final SearchItemHistoryBinding getBinding$app_xiaomiRelease() {
            return this.binding;
        }

        public final void setBinding$app_xiaomiRelease(SearchItemHistoryBinding binding2) {
            Intrinsics.checkParameterIsNotNull(binding2, "<set-?>");
            this.binding = binding2;
        }
    }

    public SearchHistoryAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "mContext");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's own layout params are kept.
        SearchItemHistoryBinding binding = (SearchItemHistoryBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.search_item_history, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        return new SearchItemHistoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The cast relies on onCreateViewHolder creating only SearchItemHistoryViewHolder and on
        // mList holding strings; position must be a valid index into mList.
        Object item = this.mList.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "mList[position]");
        ((SearchItemHistoryViewHolder) holder).bindHistoryKeyWord$app_xiaomiRelease((String) item);
    }
}
