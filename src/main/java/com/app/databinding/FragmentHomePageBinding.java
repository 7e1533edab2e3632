/*
 * Declares the data-binding contract for the home page layout. It exposes six typed view
 * references that the superclass constructor receives, plus a bindable view model reference.
 * Writing the model is left abstract, so a subclass decides how a new model marks bindings dirty.
 * Every static inflate and bind overload ends in a ViewDataBinding helper with this layout's ID;
 * the overloads without a component argument supply the DataBindingUtil default component.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class FragmentHomePageBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View multiPageLine;
    @NonNull
    public final android.widget.RelativeLayout pageTabs;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout switchTitleContainer;
    @NonNull
    public final android.widget.RelativeLayout topTitleContainer;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;
    /**
     * Only setViewModel writes this field, so getViewModel returns null until a model has been
     * set.
     */
    @Bindable
    public com.app.page.viewmodel.MultiPageViewModel mViewModel;

    public FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View multiPageLine
        , android.widget.RelativeLayout pageTabs
        , android.widget.ProgressBar progressBar
        , android.widget.RelativeLayout switchTitleContainer
        , android.widget.RelativeLayout topTitleContainer
        , androidx.viewpager.widget.ViewPager vp
    ) {
        // _localFieldCount is the number of observable registration slots the subclass may use;
        // the implementation passes 3.
        super(_bindingComponent, _root, _localFieldCount);
        this.multiPageLine = multiPageLine;
        this.pageTabs = pageTabs;
        this.progressBar = progressBar;
        this.switchTitleContainer = switchTitleContainer;
        this.topTitleContainer = topTitleContainer;
        this.vp = vp;
    }
    public abstract void setViewModel(@Nullable com.app.page.viewmodel.MultiPageViewModel viewModel);
    @Nullable
    public com.app.page.viewmodel.MultiPageViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This form fills in the default component and forwards to the deprecated overload, which
        // does the actual inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding typed by the explicit type argument.
        return androidx.databinding.ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // This form always inflates detached, with no parent, so the caller must add the root view
        // somewhere itself.
        return androidx.databinding.ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, null, false, component);
    }
    public static FragmentHomePageBinding bind(@NonNull android.view.View view) {
        // bind is used on a view tree that already exists, for example one inflated without data
        // binding, and pairs it with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomePageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind returns the general binding type, so the cast is needed. It succeeds only
        // when the view was inflated from this same layout.
        return (FragmentHomePageBinding)bind(component, view, R.layout.fragment_home_page);
    }
}
