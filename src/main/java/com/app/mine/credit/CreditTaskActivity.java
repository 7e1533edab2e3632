/*
 * Lists credit tasks in a RecyclerView backed by CreditTaskActivityViewModel. onCreate inflates
 * the layout and attaches a new view model. It then runs initView to build the adapter and
 * subscribe to the view model's task list, and only after that calls initData to ask the view
 * model to load. Only insertions reach the adapter, and each one passes the full list to setDatas.
 * The Companion exposes the CREDIT_TASK_DATA key string.
 */
package com.app.mine.credit;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.R;
import com.app.base.activity.StatusActivity;
import com.app.databinding.ActivityCreditTaskBinding;
import com.app.mine.credit.adapter.CreditTaskAdapter;
import com.app.mine.credit.viewmodel.CreditTaskActivityViewModel;
import com.app.service.response.RspCreditTaskList;

public final class CreditTaskActivity extends StatusActivity {
    public static final Companion Companion = new Companion();
    /**
     * Key string exposed through Companion.getCREDIT_TASK_DATA; because it is a non-final static,
     * any reassignment changes what the getter returns.
     */
    public static String CREDIT_TASK_DATA = "credit_task_data";

    public ActivityCreditTaskBinding mBinding;

    public CreditTaskAdapter mAdapter;

    /**
     * Does nothing if no view model is bound; it must run after initView so that the list listener
     * exists before any items arrive.
     */
    private void initData() {
        CreditTaskActivityViewModel viewModel = mBinding.getViewModel();
        if (viewModel != null) {
            viewModel.initData();
        }
    }
    private void initView() {
        mBinding.wxCreditRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CreditTaskAdapter(this);
        mBinding.wxCreditRv.setAdapter(mAdapter);

        CreditTaskActivityViewModel viewModel = mBinding.getViewModel();

        if (viewModel != null) {
            ObservableList<RspCreditTaskList.DataBean.CreditTask> creditTaskDetail = viewModel.getCreditTaskDetail();
            if (creditTaskDetail != null) {
                // Only onItemRangeInserted acts; changes, moves and removals leave the adapter
                // showing its previous rows.
                creditTaskDetail.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<RspCreditTaskList.DataBean.CreditTask>>() {
                    @Override
                    public void onChanged(ObservableList<RspCreditTaskList.DataBean.CreditTask> sender) {

                    }

                    @Override
                    public void onItemRangeChanged(ObservableList<RspCreditTaskList.DataBean.CreditTask> sender, int positionStart, int itemCount) {

                    }

                    @Override
                    public void onItemRangeInserted(ObservableList<RspCreditTaskList.DataBean.CreditTask> sender, int positionStart, int itemCount) {
                        // Guards against an insertion arriving before mAdapter is assigned; with
                        // the current order, initView assigns it before registering the callback.
                        if (mAdapter != null) {
                            mAdapter.setDatas(sender);
                        }

                    }

                    @Override
                    public void onItemRangeMoved(ObservableList<RspCreditTaskList.DataBean.CreditTask> sender, int fromPosition, int toPosition, int itemCount) {

                    }

                    @Override
                    public void onItemRangeRemoved(ObservableList<RspCreditTaskList.DataBean.CreditTask> sender, int positionStart, int itemCount) {

                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_credit_task, null, false);
        mBinding.setViewModel(new CreditTaskActivityViewModel(this));
        setContentView(mBinding.getRoot());
        // initView must run before initData, because the callback registered there is what pushes
        // loaded tasks into the adapter.
        initView();
        initData();
    }


    /**
     * Holds static-style access to CREDIT_TASK_DATA through CreditTaskActivity.Companion.
     */
    public static final class Companion {
        public final String getCREDIT_TASK_DATA() {
            return CREDIT_TASK_DATA;
        }

        public Companion() {
        }

    }
}
