/*
 * Binds credit task categories to RecyclerView rows for the task center list. onCreateViewHolder
 * inflates a category row and wraps its binding. onBindViewHolder reads the category at the
 * position and passes it to the holder. The holder renders it through a view model that is built
 * once per row with the adapter's context.
 */
package com.app.mine.credit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.databinding.ItemCreditTaskCategoryBinding;
import com.app.mine.credit.viewmodel.ItemCreditTaskCategoryViewModel;
import com.app.service.response.RspCreditTaskList;

public final class CreditTaskCategoryAdapter extends BaseSimpleAdapter<RspCreditTaskList.DataBean>{

    public CreditTaskCategoryAdapter ( Context mContext ) {
        super(mContext);
    }

    /**
     * Safe to cast because onCreateViewHolder returns only CreditTaskCategoryViewHolder.
     */
    @Override
    public void onBindViewHolder ( @NonNull RecyclerView.ViewHolder holder, int i ) {
        ( ( CreditTaskCategoryViewHolder ) holder ).renderItem(getItem(i));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder ( @NonNull ViewGroup parent, int viewType ) {
        // Uses the adapter's stored context for the inflater and the parent for layout params,
        // without attaching the row.
        ItemCreditTaskCategoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_credit_task_category, parent, false);
        return new CreditTaskCategoryViewHolder(binding);
    }

    public final class CreditTaskCategoryViewHolder extends RecyclerView.ViewHolder {

        public final ItemCreditTaskCategoryBinding mBinding;

        public CreditTaskCategoryViewHolder ( @NonNull ItemCreditTaskCategoryBinding binding ) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public final void renderItem ( RspCreditTaskList.DataBean task ) {
            // The view model receives the outer adapter's mContext; it is created on the first
            // bind and reused by later binds of the same holder.
            if ( mBinding.getViewModel() == null ) {
                mBinding.setViewModel(new ItemCreditTaskCategoryViewModel(mContext));
            }
            ItemCreditTaskCategoryViewModel mViewModel = mBinding.getViewModel();
            if ( mViewModel != null ) {
                mViewModel.renderView(task);
            }
            // Flushes pending binding changes at once, so a reused row shows its new category
            // instead of the previous one.
            mBinding.executePendingBindings();
        }
    }
}
