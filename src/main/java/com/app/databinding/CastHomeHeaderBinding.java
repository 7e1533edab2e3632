/*
 * Abstract data binding for the cast home header layout, exposing four linear containers, four
 * text views, a plain divider view and a relative title layout as final fields. The static inflate
 * and bind overloads route to ViewDataBinding for cast_home_header, which creates the generated
 * subclass. Overloads without a component use DataBindingUtil's default. The constructor assigns
 * all ten views once, so they stay fixed for the binding's life.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

/**
 * 功能描述: cast_home_header DataBinding 绑定
 */
public abstract class CastHomeHeaderBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout commentTitleLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout llBookmark;

    @NonNull
    public final LinearLayout llCastHistory;

    @NonNull
    public final LinearLayout llDevice;

    @NonNull
    public final LinearLayout llSearchEngine;

    @NonNull
    public final TextView tvBookmark;

    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvSearchEngine;

    /**
     * Parameters are in alphabetical field order, but the subclass pulls each from a different
     * slot of its mapped array, so both must be kept in step when views are added.
     */
    public CastHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout commentTitleLayout, View divider, LinearLayout llBookmark,
            LinearLayout llCastHistory, LinearLayout llDevice, LinearLayout llSearchEngine,
            TextView tvBookmark, TextView tvDevice, TextView tvHistory, TextView tvSearchEngine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentTitleLayout = commentTitleLayout;
        this.divider = divider;
        this.llBookmark = llBookmark;
        this.llCastHistory = llCastHistory;
        this.llDevice = llDevice;
        this.llSearchEngine = llSearchEngine;
        this.tvBookmark = tvBookmark;
        this.tvDevice = tvDevice;
        this.tvHistory = tvHistory;
        this.tvSearchEngine = tvSearchEngine;
    }

    @NonNull
    public static CastHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which is null unless the app has set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CastHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated with no parent and not attached, so the root gets no container layout params.
        return ViewDataBinding.<CastHomeHeaderBinding>inflateInternal(inflater, R.layout.cast_home_header, null, false, component);
    }

    @NonNull
    public static CastHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CastHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CastHomeHeaderBinding>inflateInternal(inflater, R.layout.cast_home_header, root, attachToRoot, component);
    }

    public static CastHomeHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CastHomeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Assumes the view came from cast_home_header; the result is cast to this type.
        return (CastHomeHeaderBinding) ViewDataBinding.bind(component, view, R.layout.cast_home_header);
    }
}
