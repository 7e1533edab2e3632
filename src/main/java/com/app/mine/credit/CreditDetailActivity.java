/*
 * Shows the user's credit records in a RecyclerView. onCreate inflates the layout, attaches a new
 * CreditDetailActivityViewModel to the binding and then calls initView. initView creates the
 * adapter, listens on the view model's credit-detail list, and finally asks the view model to
 * render and then load data. Only insertions into that list reach the adapter, and each insertion
 * hands it the whole list.
 */
package com.app.mine.credit;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.R;
import com.app.base.activity.StatusActivity;
import com.app.databinding.ActivityCreditDetailBinding;
import com.app.mine.credit.adapter.CreditDetailAdapter;
import com.app.mine.credit.viewmodel.CreditDetailActivityViewModel;
import com.app.service.response.RspCreditRecord;

public final class CreditDetailActivity extends StatusActivity {
    public ActivityCreditDetailBinding mBinding;
    public CreditDetailAdapter mAdapter;

    /**
     * Needs mBinding with its view model already set; onCreate calls it only after setViewModel.
     */
    private void initView() {
        mBinding.creditRecordRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CreditDetailAdapter(this);
        mBinding.creditRecordRv.setAdapter(mAdapter);

        CreditDetailActivityViewModel viewModel = mBinding.getViewModel();

        if (viewModel != null) {
            ObservableList<RspCreditRecord.CreditRecord> creditDetail = viewModel.getCreditDetail();
            if (creditDetail != null) {
                // Registered before renderView and initData, so list insertions caused by those
                // calls are not missed.
                creditDetail.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<RspCreditRecord.CreditRecord>>() {
                    // Only insertions are acted on, so after a removal, move or replacement the
                    // adapter keeps showing its previous rows.
                    @Override
                    public void onChanged(ObservableList<RspCreditRecord.CreditRecord> sender) {

                    }

                    @Override
                    public void onItemRangeChanged(ObservableList<RspCreditRecord.CreditRecord> sender, int positionStart, int itemCount) {

                    }

                    @Override
                    public void onItemRangeInserted(ObservableList<RspCreditRecord.CreditRecord> sender, int positionStart, int itemCount) {
                        // Passes the whole list regardless of positionStart and itemCount, not
                        // just the inserted range.
                        mAdapter.setDatas(sender);
                    }

                    @Override
                    public void onItemRangeMoved(ObservableList<RspCreditRecord.CreditRecord> sender, int fromPosition, int toPosition, int itemCount) {

                    }

                    @Override
                    public void onItemRangeRemoved(ObservableList<RspCreditRecord.CreditRecord> sender, int positionStart, int itemCount) {

                    }
                });
            }
        }
        // The binding returns the view model set in onCreate; rendering runs before data loading.
        CreditDetailActivityViewModel renderViewModel = mBinding.getViewModel();
        if (renderViewModel != null) {
            renderViewModel.renderView();
        }
        CreditDetailActivityViewModel dataViewModel = mBinding.getViewModel();
        if (dataViewModel != null) {
            dataViewModel.initData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView below attaches the root.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_credit_detail, null, false);
        // Must be set before initView reads it back from the binding; without it the list
        // callback, rendering and loading would all be skipped.
        mBinding.setViewModel(new CreditDetailActivityViewModel(this));
        setContentView(mBinding.getRoot());
        initView();

    }
}
