/*
 * Shows the network cast history screen by wiring a data-binding layout, a CastHistoryViewModel
 * and a CastHistoryAdapter together. onCreate inflates the binding and gets the view model, then
 * init sets the click handlers and observers. onResume asks the view model to reload, and
 * onDestroy tears down the view model and the adapter's event-bus registration. The view model's
 * LiveData drives the UI: loading toggles the progress bar, and edit mode slides the bottom clear
 * bar in or out and switches the title button text. Emptiness shows a placeholder, and the data
 * list feeds the adapter. Select-all and delete are posted as tagged event-bus messages instead of
 * direct adapter calls.
 */
package com.app.cast.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.activity.StatusActivity;
import com.app.databinding.ActivityPlayHistoryBinding;
import com.app.event.EventMessage;
import com.app.util.CustomDecoration;
import com.app.util.ResourceUtil;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public final class CastHistoryActivity extends StatusActivity {

    public static final int RECORD_MAX_NUM = 20;
    public static final Companion Companion = new Companion();
    public CastHistoryAdapter mAdapter;
    public ActivityPlayHistoryBinding mBinding;
    public CastHistoryViewModel mViewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_play_history, null, false);
        this.mBinding = (ActivityPlayHistoryBinding) inflate;
        // Scoped to this activity, so the same view model instance survives configuration changes
        // while the activity is recreated.
        ViewModel viewModel = ViewModelProviders.of(this).get(CastHistoryViewModel.class);
        this.mViewModel = (CastHistoryViewModel) viewModel;
        ActivityPlayHistoryBinding activityPlayHistoryBinding = this.mBinding;
        setContentView(activityPlayHistoryBinding.getRoot());
        // Runs last because it reads both mBinding and mViewModel.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        CastHistoryViewModel castHistoryViewModel = this.mViewModel;
        // Reloads the history every time the screen returns to the foreground.
        castHistoryViewModel.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CastHistoryViewModel castHistoryViewModel = this.mViewModel;
        // mAdapter is assigned in init, which onCreate always runs, so it is set by the time this
        // runs.
        castHistoryViewModel.onDestroy();
        CastHistoryAdapter castHistoryAdapter = this.mAdapter;
        castHistoryAdapter.unregisterEventBus();
    }

    private final void init() {
        ActivityPlayHistoryBinding activityPlayHistoryBinding = this.mBinding;
        TextView textView = activityPlayHistoryBinding.lytTitle.title;
        textView.setText("\u7f51\u7edc\u6295\u5c4f\u5386\u53f2");
        ActivityPlayHistoryBinding activityPlayHistoryBinding2 = this.mBinding;
        activityPlayHistoryBinding2.lytTitle.btnRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Edit mode turns on only when it is currently off
                mViewModel.isEditable().setValue(Objects.equals(mViewModel.isEditable().getValue(), false));
            }
        });
        ActivityPlayHistoryBinding activityPlayHistoryBinding3 = this.mBinding;
        activityPlayHistoryBinding3.lytTitle.btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        this.mAdapter = new CastHistoryAdapter(this);
        CastHistoryAdapter castHistoryAdapter = this.mAdapter;
        // Registered on the event bus here and unregistered in onDestroy, matching the view
        // model's lifecycle.
        castHistoryAdapter.registerEventBus();
        CastHistoryAdapter castHistoryAdapter2 = this.mAdapter;
        CastHistoryViewModel castHistoryViewModel = this.mViewModel;
        // Passes the edit-mode LiveData object itself rather than its current value.
        castHistoryAdapter2.setEditableFromViewModel(castHistoryViewModel.isEditable());
        ActivityPlayHistoryBinding activityPlayHistoryBinding4 = this.mBinding;
        final RecyclerView recyclerView = activityPlayHistoryBinding4.listHistory;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds spacing between rows sized from the padding_list dimension.
        recyclerView.addItemDecoration(new CustomDecoration(ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.padding_list)));
        CastHistoryAdapter castHistoryAdapter3 = this.mAdapter;
        recyclerView.setAdapter(castHistoryAdapter3);
        ActivityPlayHistoryBinding activityPlayHistoryBinding5 = this.mBinding;
        activityPlayHistoryBinding5.lytClear.btSelectAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Only posts a tagged message on the default bus; selecting rows is left to
                // whatever subscribes to that tag.
                EventBus.getDefault().post(new EventMessage<>("select_all_cast_history"));
            }
        });
        ActivityPlayHistoryBinding activityPlayHistoryBinding6 = this.mBinding;
        activityPlayHistoryBinding6.lytClear.btDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                EventBus.getDefault().post(new EventMessage<>("delete_select_cast_history"));
                // Flags are recomputed here only when edit mode is off at that moment. A null edit
                // value fails this check, so nothing is refreshed.
                if (Objects.equals(mViewModel.isEditable().getValue(), false)) {
                    mViewModel.updateDataView();
                }
            }
        });
        ActivityPlayHistoryBinding activityPlayHistoryBinding7 = this.mBinding;
        TextView tvEmpty = activityPlayHistoryBinding7.noData.tvEmpty;
        tvEmpty.setText("\u6ca1\u6709\u5386\u53f2");
        ActivityPlayHistoryBinding activityPlayHistoryBinding8 = this.mBinding;
        activityPlayHistoryBinding8.noData.ivEmpty.setImageDrawable(ResourceUtil.INSTANCE.getDrawable(R.drawable.icn_no_record));
        CastHistoryViewModel castHistoryViewModel2 = this.mViewModel;
        castHistoryViewModel2.isLoading().observe(this, new Observer<Boolean>() {

            @Override
            public final void onChanged(Boolean b) {
                ProgressBar progressBar = mBinding.progressBar;
                // Objects.equals treats a null value as not true, so null hides the progress bar.
                progressBar.setVisibility(Objects.equals(b, true) ? View.VISIBLE : View.GONE);
            }
        });
        CastHistoryViewModel castHistoryViewModel3 = this.mViewModel;
        castHistoryViewModel3.isEditable().observe(this, new Observer<Boolean>() {

            @Override
            public final void onChanged(Boolean b) {
                // Shows the clear bar with the bottom-in animation when editing starts and hides
                // it with bottom-out otherwise.
                if (Objects.equals(b, true)) {
                    mBinding.lytClear.getRoot()
                            .startAnimation(AnimationUtils.loadAnimation(CastHistoryActivity.this, R.anim.anim_bottom_in));
                    View root = mBinding.lytClear.getRoot();
                    root.setVisibility(View.VISIBLE);
                } else {
                    mBinding.lytClear.getRoot()
                            .startAnimation(AnimationUtils.loadAnimation(CastHistoryActivity.this, R.anim.anim_bottom_out));
                    View root = mBinding.lytClear.getRoot();
                    root.setVisibility(View.GONE);
                    // Leaving edit mode drops the current selection
                    mAdapter.getMDeleteChannelItems().clear();
                }
                // Runs in both branches, after any selection clearing, so the rows are notified of
                // every edit-mode change.
                mAdapter.notifyItem();
                TextView textRight = mBinding.lytTitle.textRight;
                int text;
                // The button reads cancel while editing and manager otherwise; null counts as not
                // editing.
                if (Objects.equals(b, true)) {
                    text = R.string.title_cancel;
                } else {
                    text = R.string.title_manager;
                }
                textRight.setText(ResourceUtil.INSTANCE.getString(text));
            }
        });
        CastHistoryViewModel castHistoryViewModel4 = this.mViewModel;
        castHistoryViewModel4.isEmptyData().observe(this, new Observer<Boolean>() {

            @Override
            public final void onChanged(Boolean b) {
                View root = mBinding.noData.getRoot();
                // Empty data shows the placeholder and hides the title's right button, so edit
                // mode cannot be toggled from the title bar while there is nothing listed.
                root.setVisibility(Objects.equals(b, true) ? View.VISIBLE : View.GONE);
                RelativeLayout btnRight = mBinding.lytTitle.btnRight;
                btnRight.setVisibility(Objects.equals(b, true) ? View.GONE : View.VISIBLE);
            }
        });
        CastHistoryViewModel castHistoryViewModel5 = this.mViewModel;
        castHistoryViewModel5.getDataList().observe(this, new Observer<List<CastHistoryItem>>() {

            @Override
            public final void onChanged(List<CastHistoryItem> list) {
                // LiveData delivers the current value when observation starts, so the adapter also
                // receives any list the view model already holds, then each later replacement.
                mAdapter.setDatas(list);
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
