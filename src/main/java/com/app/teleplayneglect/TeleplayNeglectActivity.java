/*
 * Shows a vertical, pull-to-refresh list of items fetched for the type passed in the launch
 * intent. onCreate injects type, binds the layout, gets the shared TeleplayNeglectVM, wires the
 * views in initView and subscribes to the view model's list in initData. onRefresh asks the view
 * model to request data for type. When the view model publishes a list, the observer hands it to
 * TeleplayNeglectAdapter, stops the refresh spinner and shows or hides the no-data view. Because
 * the view model is retained across recreation, the first request is only made when it holds no
 * list yet.
 */
package com.app.teleplayneglect;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.Router;
import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.base.activity.StatusActivity;
import com.app.customview.SpaceItemDecoration;
import com.app.customview.swipetoload.OnRefreshListener;
import com.app.customview.swipetoload.SwipeToLoadLayout;
import com.app.databinding.ActivityTeleplayNeglectBinding;
import com.app.service.response.RspTeleplayNeglect;
import com.app.util.AppUtils;
import com.app.util.ResourceUtil;

import java.util.Collection;
import java.util.List;

public final class TeleplayNeglectActivity extends StatusActivity implements OnRefreshListener {

    /**
     * Written by the generated ParamInjector, which looks the field up by the name "type", so
     * renaming it breaks injection; it stays null when no extra is sent, and that null is
     * forwarded to the service.
     */
    public String type;
    public TeleplayNeglectVM mVM;
    public ActivityTeleplayNeglectBinding mBinding;
    public TeleplayNeglectAdapter mAdapter;

    public final String getType() {
        return this.type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the first onRefresh so that the request carries the injected type rather
        // than null.
        Router.injectParams(this);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_teleplay_neglect);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.setConte…ctivity_teleplay_neglect)");
        this.mBinding = (ActivityTeleplayNeglectBinding) binding;
        // The provider keeps one TeleplayNeglectVM per activity scope across configuration
        // changes, so mList may already hold data from before a rotation.
        ViewModel model = ViewModelProviders.of(TeleplayNeglectActivity.this).get(TeleplayNeglectVM.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th…layNeglectVM::class.java)");
        this.mVM = (TeleplayNeglectVM) model;
        initView();
        // initData needs mVM assigned and mAdapter created by initView, so this order is required;
        // a null mAdapter would silently skip setDatas.
        initData();
        AppUtils appUtils = AppUtils.INSTANCE;
        TeleplayNeglectVM viewModel = this.mVM;
        if (viewModel == null) {
            // throwUninitializedPropertyAccessException always throws, so the following throw null
            // is never reached; the same pattern guards each later field read.
            Intrinsics.throwUninitializedPropertyAccessException("mVM");
            throw null;
        }

        // load once when there is no list yet
        if (appUtils.isCollectionEmpty((Collection) viewModel.getMList().getValue())) {
            // After recreation with a retained, non-empty list no new request is made and the
            // observer redisplays the existing list.
            this.onRefresh();
        }

    }

    private final void initView() {
        ActivityTeleplayNeglectBinding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        binding.titleLayout.btnBack.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                TeleplayNeglectActivity.this.finish();
            }
        });
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        TextView title = binding.titleLayout.title;
        Intrinsics.checkExpressionValueIsNotNull(title, "mBinding.titleLayout.title");
        title.setText("拯救剧荒");
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        SwipeToLoadLayout swipeToLoadLayout = binding.swipeToLoadLayout;
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setOnRefreshListener(this);
        }

        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        swipeToLoadLayout = binding.swipeToLoadLayout;
        if (swipeToLoadLayout != null) {
            // Only pull-to-refresh is offered; each request replaces the whole list instead of
            // appending pages.
            swipeToLoadLayout.setLoadMoreEnabled(false);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 1 is RecyclerView's vertical orientation.
        manager.setOrientation(1);
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        RecyclerView swipeTarget = binding.swipeTarget;
        Intrinsics.checkExpressionValueIsNotNull(swipeTarget, "mBinding.swipeTarget");
        swipeTarget.setLayoutManager(manager);
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        RecyclerView decoratedTarget = binding.swipeTarget;
        ResourceUtil resourceUtil = ResourceUtil.INSTANCE;
        int spacing = resourceUtil.getDimensionPixelSize(R.dimen.list_margin_left_right);
        decoratedTarget.addItemDecoration(new SpaceItemDecoration(spacing, true));
        this.mAdapter = new TeleplayNeglectAdapter(this);
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        swipeTarget = binding.swipeTarget;
        Intrinsics.checkExpressionValueIsNotNull(swipeTarget, "mBinding.swipeTarget");
        swipeTarget.setAdapter(this.mAdapter);
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        // Tapping the empty-state view repeats the same request, acting as a retry after an error
        // or empty result.
        binding.layoutNoData.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                TeleplayNeglectActivity.this.onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        TeleplayNeglectVM viewModel = this.mVM;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVM");
            throw null;
        }

        // Every call starts a new service request; overlapping calls each post their result, and
        // the last one to arrive wins.
        viewModel.request(this.type);
    }

    private final void initData() {
        TeleplayNeglectVM viewModel = this.mVM;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVM");
            throw null;
        }

        // The observer is tied to this activity's lifecycle, so it only fires while the activity
        // is started and receives the latest value immediately after subscribing.
        viewModel.getMList().observe(this, new Observer<List<RspTeleplayNeglect.DataBean>>() {
            @Override
            public final void onChanged(List<RspTeleplayNeglect.DataBean> it) {
                BaseSimpleAdapter adapter = TeleplayNeglectActivity.this.mAdapter;
                if (adapter != null) {
                    adapter.setDatas(it);
                }

                ActivityTeleplayNeglectBinding binding = TeleplayNeglectActivity.this.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                SwipeToLoadLayout swipeToLoadLayout = binding.swipeToLoadLayout;
                if (swipeToLoadLayout != null) {
                    Intrinsics.checkExpressionValueIsNotNull(swipeToLoadLayout, "it");
                    if (swipeToLoadLayout.isRefreshing()) {
                        // Both the success and error paths in the view model post a value, so the
                        // spinner is stopped either way.
                        swipeToLoadLayout.setRefreshing(false);
                    }
                }

                // A null list comes from the view model's error path; both null and an empty
                // result show the no-data view.
                boolean empty = it == null || it.isEmpty();

                if (empty) {
                    binding = TeleplayNeglectActivity.this.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    RelativeLayout layoutNoData = binding.layoutNoData;
                    Intrinsics.checkExpressionValueIsNotNull(layoutNoData, "mBinding.layoutNoData");
                    // 0 is View.VISIBLE.
                    layoutNoData.setVisibility(0);
                } else {
                    binding = TeleplayNeglectActivity.this.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    RelativeLayout layoutNoData = binding.layoutNoData;
                    Intrinsics.checkExpressionValueIsNotNull(layoutNoData, "mBinding.layoutNoData");
                    // 8 is View.GONE, giving the list the space.
                    layoutNoData.setVisibility(8);
                }

            }
        });
    }

    public final void setType(String v) {
        this.type = v;
    }
}
