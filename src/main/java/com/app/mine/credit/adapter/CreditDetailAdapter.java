/*
 * Turns credit record items into RecyclerView rows with data binding. onCreateViewHolder inflates
 * one row layout and wraps it in a holder. onBindViewHolder takes the item at the position from
 * the base adapter and gives it to that holder, which renders it through a view model kept on the
 * row's binding.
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
import com.app.databinding.ItemCreditDetailRecordBinding;
import com.app.mine.credit.viewmodel.ItemCreditDetailRecordViewModel;
import com.app.service.response.RspCreditRecord;

public final class CreditDetailAdapter extends BaseSimpleAdapter<RspCreditRecord.CreditRecord>{

    public CreditDetailAdapter ( Context mContext ) {
        super(mContext);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates CreditDetailViewHolder, whatever
     * the viewType.
     */
    @Override
    public void onBindViewHolder ( @NonNull RecyclerView.ViewHolder holder, int i ) {
        ( ( CreditDetailViewHolder ) holder ).bindItem(getItem(i));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder ( @NonNull ViewGroup parent, int viewType ) {
        // The parent supplies layout params, and attachToParent stays false because RecyclerView
        // attaches rows itself.
        ItemCreditDetailRecordBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_credit_detail_record, parent, false);
        return new CreditDetailViewHolder(binding);
    }

    public final class CreditDetailViewHolder extends RecyclerView.ViewHolder {

        public final ItemCreditDetailRecordBinding mBinding;

        public CreditDetailViewHolder ( @NonNull ItemCreditDetailRecordBinding binding ) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public final void bindItem ( RspCreditRecord.CreditRecord item ) {
            // One view model per holder, created on first bind and reused whenever the holder is
            // recycled for another position.
            if ( mBinding.getViewModel() == null ) {
                mBinding.setViewModel(new ItemCreditDetailRecordViewModel());
            }
            ItemCreditDetailRecordViewModel mViewModel = mBinding.getViewModel();
            if ( mViewModel != null ) {
                mViewModel.renderView(item);
            }
            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // briefly show its previous record.
            mBinding.executePendingBindings();
        }
    }
}
