/*
 * Typed view holder for the activity_integral layout, built on the data binding framework. It
 * exposes six views as final fields, one of which is the included title binding, and offers static
 * factories that inflate the layout or bind a view that is already inflated. The factories that
 * take no component fill in DataBindingUtil's default component. They then hand off to the
 * component-taking variants, which call the framework's bind or inflateInternal with this layout
 * id and cast the result to this type.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class ActivityIntegralBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerTask;

    @NonNull
    public final RelativeLayout integralDetail;

    @NonNull
    public final TextView integralValue;

    @NonNull
    public final RelativeLayout layoutNoData;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final ImageView tvTips;

    /**
     * Stores the views passed in by the concrete subclass. _localFieldCount is the number of
     * observable slots that subclass watches.
     */
    public ActivityIntegralBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerTask,
            RelativeLayout integralDetail, TextView integralValue, RelativeLayout layoutNoData, LayoutTitleBinding layoutTitle,
            ImageView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerTask = containerTask;
        this.integralDetail = integralDetail;
        this.integralValue = integralValue;
        this.layoutNoData = layoutNoData;
        this.layoutTitle = layoutTitle;
        // Marks the included title binding as contained in this binding, so the framework treats
        // it as a child of this one rather than as a standalone binding.
        setContainedBinding(this.layoutTitle);
        this.tvTips = tvTips;
    }

    /**
     * Convenience form that supplies the default binding component.
     */
    public static ActivityIntegralBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIntegralBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for this view against the activity_integral layout id and casts it
        // to this type.
        return (ActivityIntegralBinding)bind(component, view, R.layout.activity_integral);
    }

    @Deprecated
    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        // Inflates activity_integral through the framework, which builds the binding object
        // together with the view tree.
        return (ActivityIntegralBinding)inflateInternal(inflater, R.layout.activity_integral, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Passes no parent and no attach. The inflated root is returned detached, and any layout
        // params it declares for a parent are not applied.
        return (ActivityIntegralBinding)inflateInternal(inflater, R.layout.activity_integral, null, false, component);
    }
}
