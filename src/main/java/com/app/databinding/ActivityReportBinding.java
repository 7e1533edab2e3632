/*
 * Declares the report screen's binding: public references to the views of activity_report,
 * including an included title-bar binding, plus a bindable title view model whose setter the
 * concrete binding supplies. The static inflate and bind overloads all resolve to inflateInternal
 * or the library bind call with that one layout resource, and differ only in parent, attach flag
 * and binding component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.toolbar.ViewTitleViewModel;

public abstract class ActivityReportBinding extends ViewDataBinding {
    @NonNull
    public final ViewTitleBinding viewTitle;
    @NonNull
    public final Button btnReport;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout topTitleContainer;
    @Bindable
    public ViewTitleViewModel mViewModel;

    /**
     * setContainedBinding makes viewTitle a child of this binding, so the child's rebind requests
     * go through this binding, which then runs them in its own pass.
     */
    public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnReport, RecyclerView recyclerView, RelativeLayout topTitleContainer, ViewTitleBinding viewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTitle = viewTitle;
        setContainedBinding(this.viewTitle);
        this.btnReport = btnReport;
        this.recyclerView = recyclerView;
        this.topTitleContainer = topTitleContainer;
    }
    /**
     * The implementation stores the model, sets its dirty bit, notifies listeners and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable ViewTitleViewModel viewModel);
    @Nullable
    public ViewTitleViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil, which may be null when none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes attachToRoot through, so with a non-null root and true the inflated view is added
        // to root.
        return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
    }
    @Deprecated
    public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
    }
}
