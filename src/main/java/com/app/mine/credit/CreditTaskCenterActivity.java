/*
 * Shows credit task categories in a vertical list driven by a data-bound view model. onCreate
 * inflates the layout, attaches a new view model and registers it. It then calls initView, which
 * wires the list and its change callback before renderView, and finally initData, which asks the
 * view model to load. The view model's observable task list is the shared state: each insertion
 * hands the whole list to the category adapter. onDestroy unregisters the view model, matching the
 * register call made in onCreate.
 */
package com.app.mine.credit;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.R;
import com.app.base.activity.StatusActivity;
import com.app.databinding.ActivityCreditTaskCenterBinding;
import com.app.mine.credit.adapter.CreditTaskCategoryAdapter;
import com.app.mine.credit.viewmodel.CreditTaskCenterActivityViewModel;
import com.app.service.response.RspCreditTaskList;

public final class CreditTaskCenterActivity extends StatusActivity {

    /**
     * Assigned first in onCreate; initView, initData and onDestroy all read the view model back
     * through it, so it must be set before any of them runs.
     */
    public ActivityCreditTaskCenterBinding mBinding;
    /**
     * Created in initView before the list callback is added; the callback null-checks it before
     * use.
     */
    public CreditTaskCategoryAdapter mCreditTaskCategoryAdapter;

    @Override
    public void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        // A null parent with attachToParent false gives a detached root, which the next line makes
        // the content view.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_credit_task_center, null, false);
        setContentView(mBinding.getRoot());
        // The view model is set before register, initView and initData because each of them
        // fetches it back from the binding.
        mBinding.setViewModel(new CreditTaskCenterActivityViewModel(this));
        CreditTaskCenterActivityViewModel mViewModel = mBinding.getViewModel();
        if ( mViewModel != null ) {
            // Paired with unregister in onDestroy.
            mViewModel.register();
        }
        // The list callback only sees insertions made after it is added, so initView must run
        // before initData; otherwise a first batch inserted during loading would never reach the
        // adapter.
        initView();
        initData();
    }

    @Override
    public void onDestroy ( ) {
        super.onDestroy();
        // mBinding is non-null here because onCreate assigned it before anything else.
        CreditTaskCenterActivityViewModel mViewModel = mBinding.getViewModel();
        if ( mViewModel != null ) {
            mViewModel.unregister();
        }
    }

    private void initView ( ) {
        mBinding.creditTaskList.setLayoutManager(new LinearLayoutManager(this));
        mCreditTaskCategoryAdapter = new CreditTaskCategoryAdapter(this);
        mBinding.creditTaskList.setAdapter(mCreditTaskCategoryAdapter);
        CreditTaskCenterActivityViewModel mViewModel = mBinding.getViewModel();
        if ( mViewModel != null ) {
            ObservableList<RspCreditTaskList.DataBean> creditTaskList = mViewModel.getCreditTaskList();
            if ( creditTaskList != null ) {
                // refresh the category list whenever new task categories arrive
                creditTaskList.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<RspCreditTaskList.DataBean>>() {
                    // Only onItemRangeInserted acts; whole-list, changed, moved and removed
                    // notifications leave the adapter unchanged.
                    @Override
                    public void onChanged( ObservableList<RspCreditTaskList.DataBean> sender ) {
                    }

                    @Override
                    public void onItemRangeChanged( ObservableList<RspCreditTaskList.DataBean> sender, int positionStart, int itemCount ) {
                    }

                    @Override
                    public void onItemRangeInserted( ObservableList<RspCreditTaskList.DataBean> sender, int positionStart, int itemCount ) {
                        if ( mCreditTaskCategoryAdapter != null ) {
                            // The full sender list is passed, not just the inserted range: with 3
                            // items present and 2 inserted, the adapter receives all 5.
                            mCreditTaskCategoryAdapter.setDatas(sender);
                        }
                    }

                    @Override
                    public void onItemRangeMoved( ObservableList<RspCreditTaskList.DataBean> sender, int fromPosition, int toPosition, int itemCount ) {
                    }

                    @Override
                    public void onItemRangeRemoved( ObservableList<RspCreditTaskList.DataBean> sender, int positionStart, int itemCount ) {
                    }
                });
            }
        }
        // renderView runs only after the adapter and callback are in place.
        mViewModel = mBinding.getViewModel();
        if ( mViewModel != null ) {
            mViewModel.renderView();
        }
    }

    private void initData ( ) {
        CreditTaskCenterActivityViewModel mViewModel = mBinding.getViewModel();
        if ( mViewModel != null ) {
            // Loading is delegated to the view model, and its results arrive through the list
            // callback.
            mViewModel.initData();
        }
    }
}
