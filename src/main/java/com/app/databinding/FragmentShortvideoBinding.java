/*
 * Declares typed handles for the short video layout. These are a pull-to-refresh list made of a
 * container, header, footer and RecyclerView target, along with a progress bar and an included
 * no-data binding. It also holds the bindable short video view model. The binding logic lives in a
 * subclass that implements setViewModel. Every static inflate and bind overload resolves to the
 * fragment_shortvideo layout and casts the result, and the shorter forms substitute the default
 * binding component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.customview.SwipeToLoadMoreView;
import com.app.customview.SwipeToRefreshView;
import com.app.customview.swipetoload.SwipeToLoadLayout;
import com.app.slide.ShortVideoViewModel;

public abstract class FragmentShortvideoBinding extends ViewDataBinding {

    /**
     * Returned unchanged by getViewModel; null until a model is assigned.
     */
    @Bindable
    public ShortVideoViewModel mViewModel;
    @NonNull
    public final ViewSubNoDataBinding noData;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SwipeToLoadMoreView swipeLoadMoreFooter;
    @NonNull
    public final SwipeToRefreshView swipeRefreshHeader;
    @NonNull
    public final RecyclerView swipeTarget;
    @NonNull
    public final SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Arguments arrive already cast from the subclass's slot array. The no-data binding is
     * registered as contained at once, so it is linked before the plain views are stored.
     */
    public FragmentShortvideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewSubNoDataBinding noData, ProgressBar progressBar, SwipeToLoadMoreView swipeLoadMoreFooter
        , SwipeToRefreshView swipeRefreshHeader, RecyclerView swipeTarget, SwipeToLoadLayout swipeToLoadLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noData = noData;
        setContainedBinding(this.noData);
        this.progressBar = progressBar;
        this.swipeLoadMoreFooter = swipeLoadMoreFooter;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    public abstract void setViewModel(@Nullable ShortVideoViewModel viewinfo);

    @Nullable
    public ShortVideoViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static FragmentShortvideoBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShortvideoBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The layout id decides which concrete binding comes back, which is why the cast holds.
        return (FragmentShortvideoBinding)inflateInternal(inflater, com.app.R.layout.fragment_shortvideo, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentShortvideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShortvideoBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // The root is inflated without a parent and not attached; the caller must place it in a
        // hierarchy.
        return (FragmentShortvideoBinding)inflateInternal(inflater, com.app.R.layout.fragment_shortvideo, null, false, component);
    }
    public static FragmentShortvideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShortvideoBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
        // The given view must have been inflated from fragment_shortvideo, or the cast fails.
        return (FragmentShortvideoBinding)bind(component, view, com.app.R.layout.fragment_shortvideo);
    }
}
