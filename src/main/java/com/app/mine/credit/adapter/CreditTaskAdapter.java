/*
 * Binds individual credit tasks to RecyclerView rows. Each row layout is inflated once per holder
 * in onCreateViewHolder. On every bind, the task at the position is read from the base adapter and
 * rendered through a view model stored on the row binding. That view model is created lazily and
 * kept for the holder's lifetime.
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
import com.app.databinding.ItemCreditTaskBinding;
import com.app.mine.credit.viewmodel.ItemCreditTaskViewModel;
import com.app.service.response.RspCreditTaskList;

public final class CreditTaskAdapter extends BaseSimpleAdapter<RspCreditTaskList.DataBean.CreditTask>{

    public CreditTaskAdapter ( Context mContext ) {
        super(mContext);
    }

    /**
     * Every holder comes from onCreateViewHolder, which only makes CreditTaskViewHolder, so the
     * cast cannot mismatch.
     */
    @Override
    public void onBindViewHolder ( @NonNull RecyclerView.ViewHolder holder, int i ) {
        ( ( CreditTaskViewHolder ) holder ).renderItem(getItem(i));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder ( @NonNull ViewGroup parent, int viewType ) {
        // Inflated against the parent for correct layout params but not attached, since
        // RecyclerView adds the row itself.
        ItemCreditTaskBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_credit_task, parent, false);
        return new CreditTaskViewHolder(binding);
    }

    public final class CreditTaskViewHolder extends RecyclerView.ViewHolder {

        public final ItemCreditTaskBinding mBinding;

        public CreditTaskViewHolder ( @NonNull ItemCreditTaskBinding binding ) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public final void renderItem ( RspCreditTaskList.DataBean.CreditTask task ) {
            // The view model is made only on the first bind; later binds of a recycled holder
            // reuse it and just pass the new task.
            if ( mBinding.getViewModel() == null ) {
                ItemCreditTaskViewModel mViewModel = new ItemCreditTaskViewModel();
                mBinding.setViewModel(mViewModel);
            }
            ItemCreditTaskViewModel mViewModel = mBinding.getViewModel();
            if ( mViewModel != null ) {
                mViewModel.renderView(task);
            }
            // Forces the bound views to update immediately, so the row shows the new task before
            // it is measured and drawn.
            mBinding.executePendingBindings();
        }
    }
}
