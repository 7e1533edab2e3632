/*
 * Abstract data binding for the cast home screen layout, exposing an app bar, an edit text, an
 * image, two relative layouts, a text view and a recycler view as final fields. All static entry
 * points delegate to ViewDataBinding's inflate or bind for cast_home_activity, which create the
 * generated subclass. Overloads without a component supply DataBindingUtil's default. Fields are
 * assigned once in the constructor and never change for the binding's life.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * 功能描述: cast_home_activity DataBinding 绑定
 */
public abstract class CastHomeActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionClear;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final EditText evSearch;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final RelativeLayout topTool;

    @NonNull
    public final TextView tvSearch;

    /**
     * The subclass supplies the views from its mapped array in this parameter order, which differs
     * from the slot order, so the subclass's constructor call and this signature must change
     * together.
     */
    public CastHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView actionClear, AppBarLayout appBarLayout, EditText evSearch,
            RelativeLayout rlSearch, RecyclerView rvHistory, RelativeLayout topTool,
            TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionClear = actionClear;
        this.appBarLayout = appBarLayout;
        this.evSearch = evSearch;
        this.rlSearch = rlSearch;
        this.rvHistory = rvHistory;
        this.topTool = topTool;
        this.tvSearch = tvSearch;
    }

    @NonNull
    public static CastHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which is null unless the app has set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CastHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the root gets no layout params from a container.
        return ViewDataBinding.<CastHomeActivityBinding>inflateInternal(inflater, R.layout.cast_home_activity, null, false, component);
    }

    @NonNull
    public static CastHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CastHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CastHomeActivityBinding>inflateInternal(inflater, R.layout.cast_home_activity, root, attachToRoot, component);
    }

    public static CastHomeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CastHomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Assumes the view was inflated from cast_home_activity; the result is cast to this type.
        return (CastHomeActivityBinding) ViewDataBinding.bind(component, view, R.layout.cast_home_activity);
    }
}
