/*
 * RecyclerView adapter for hot-search entries, each a FeedsBean from the top-search response,
 * shown as data-bound search_item_hot rows. onCreateViewHolder inflates a row binding and wraps it
 * in a holder. onBindViewHolder takes the bean at that adapter position from mList and passes both
 * the bean and the position to the holder, whose item view model renders them. A holder's view
 * model is created once and reused when the row is recycled.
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
import com.app.databinding.SearchItemHotBinding;
import com.app.search.viewmodel.SearchItemHotViewModel;
import com.app.service.response.RspTopSearchList;

public final class SearchHotAdapter extends BaseSimpleAdapter<RspTopSearchList.DataBean.FeedsBean> {
    /**
     * Holder for one hot row; hotRootItem is the root view handed to RecyclerView as the item
     * view.
     */
    public final class SearchHotItemViewHolder extends RecyclerView.ViewHolder {
        public SearchItemHotBinding binding;

        public SearchHotItemViewHolder(SearchItemHotBinding binding2) {
            super(binding2.hotRootItem);
            Intrinsics.checkParameterIsNotNull(binding2, "binding");
            this.binding = binding2;
        }

        /**
         * The adapter position is forwarded together with the bean, so renderView receives the
         * item's index in mList as well as its content.
         */
        public final void bindHotKeyWord$app_xiaomiRelease(RspTopSearchList.DataBean.FeedsBean hotKeyword, int position) {
            Intrinsics.checkParameterIsNotNull(hotKeyword, "hotKeyword");
            // Create the item view model lazily on first bind
            if (this.binding.getViewModel() == null) {
                this.binding.setViewModel(new SearchItemHotViewModel());
            }
            SearchItemHotViewModel viewModel = this.binding.getViewModel();
            if (viewModel != null) {
                viewModel.renderView(hotKeyword, position);
            }
        }

        public final SearchItemHotBinding getBinding$app_xiaomiRelease() {
            return this.binding;
        }

        public final void setBinding$app_xiaomiRelease(SearchItemHotBinding binding2) {
            Intrinsics.checkParameterIsNotNull(binding2, "<set-?>");
            this.binding = binding2;
        }
    }

    public SearchHotAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "mContext");
    }

    @Override
    public SearchHotItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row; the parent only supplies the
        // layout params.
        SearchItemHotBinding binding = (SearchItemHotBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.search_item_hot, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        return new SearchHotItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The same position is passed on to the holder, so it must be a valid index into mList.
        Object item = this.mList.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "mList[position]");
        ((SearchHotItemViewHolder) holder).bindHotKeyWord$app_xiaomiRelease((RspTopSearchList.DataBean.FeedsBean) item, position);
    }
}
