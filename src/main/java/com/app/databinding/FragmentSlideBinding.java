/*
 * Declares handles for the slide layout's pull-to-refresh list, together with a bindable slide
 * view model. The list is made of a load-more footer, a refresh header, a RecyclerView target and
 * the swipe container. There is no included binding, so the constructor only stores the views.
 * setViewModel is left to a subclass. Every static inflate and bind overload resolves to the
 * fragment_slide layout, filling in the default binding component where none is given.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.customview.SwipeToLoadMoreView;
import com.app.customview.SwipeToRefreshView;
import com.app.customview.swipetoload.SwipeToLoadLayout;
import com.app.slide.SlideViewModel;

public abstract class FragmentSlideBinding extends ViewDataBinding {

    /**
     * Returned unchanged by getViewModel; it stays null until a subclass assigns a model.
     */
    @Bindable
    public SlideViewModel mViewModel;
    @NonNull
    public final SwipeToLoadMoreView swipeLoadMoreFooter;
    @NonNull
    public final SwipeToRefreshView swipeRefreshHeader;
    @NonNull
    public final RecyclerView swipeTarget;
    @NonNull
    public final SwipeToLoadLayout swipeToLoadLayout;
    /**
     * The views arrive already cast from the subclass's slot array and are kept as final
     * references.
     */
    public FragmentSlideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeToLoadMoreView swipeLoadMoreFooter, SwipeToRefreshView swipeRefreshHeader, RecyclerView swipeTarget
        , SwipeToLoadLayout swipeToLoadLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeLoadMoreFooter = swipeLoadMoreFooter;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    public abstract void setViewModel(@Nullable SlideViewModel viewinfo);

    @Nullable
    public SlideViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component configured through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The layout id selects the concrete binding that inflateInternal returns, so the cast
        // holds.
        return (FragmentSlideBinding)inflateInternal(inflater, com.app.R.layout.fragment_slide, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates without a parent and without attaching; the caller must add the root view
        // itself.
        return (FragmentSlideBinding)inflateInternal(inflater, com.app.R.layout.fragment_slide, null, false, component);
    }
    public static FragmentSlideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSlideBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
        // Binds an existing view, which must come from fragment_slide for the cast to succeed.
        return (FragmentSlideBinding)bind(component, view, com.app.R.layout.fragment_slide);
    }
}
