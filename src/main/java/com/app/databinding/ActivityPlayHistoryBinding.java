/*
 * Exposes the views of the play-history layout (a list, a progress bar and three included layouts)
 * as final fields. Static factories either inflate that layout or bind an existing view. The
 * shorter factories pass DataBindingUtil's default component to the overloads that take a
 * component, and those call into ViewDataBinding with layout activity_play_history.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPlayHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listHistory;
    @NonNull
    public final ViewSubBottom2Binding lytClear;
    @NonNull
    public final LayoutTitleBinding lytTitle;
    @NonNull
    public final ViewSubNoData2Binding noData;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Stores the views a concrete subclass has located. _localFieldCount is the number of observed
     * slots that the subclass handles in onFieldChange.
     */
    public ActivityPlayHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listHistory
        , ViewSubBottom2Binding lytClear
        , LayoutTitleBinding lytTitle
        , ViewSubNoData2Binding noData
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listHistory = listHistory;
        this.lytClear = lytClear;
        // Each included binding is registered as contained in this one right after it is stored.
        setContainedBinding(this.lytClear);
        this.lytTitle = lytTitle;
        setContainedBinding(this.lytTitle);
        this.noData = noData;
        setContainedBinding(this.noData);
        this.progressBar = progressBar;
    }

    @NonNull
    public static ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static ActivityPlayHistoryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The binding ViewDataBinding returns for activity_play_history is cast to this type. With
        // attachToRoot false, the view is not added to root.
        return (ActivityPlayHistoryBinding) ViewDataBinding.inflateInternal(inflater, com.app.R.layout.activity_play_history, root, attachToRoot, _bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ActivityPlayHistoryBinding) ViewDataBinding.inflateInternal(inflater, com.app.R.layout.activity_play_history, null, false, _bindingComponent);
    }
    @Deprecated
    public static ActivityPlayHistoryBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds an already inflated view of activity_play_history and casts the result to this
        // type.
        return (ActivityPlayHistoryBinding)bind(_bindingComponent, view, com.app.R.layout.activity_play_history);
    }
}
