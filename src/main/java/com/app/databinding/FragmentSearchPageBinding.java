/*
 * Declares typed handles for the search page layout: the included history binding and a scroll
 * view, plus a bindable search-page view model. The binding logic itself lives in a subclass that
 * implements setViewModel. Every static inflate and bind overload resolves to the
 * fragment_search_page layout and casts the result. The shorter overloads fill in the default
 * binding component, and the inflate variants without a parent pass null and false.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.search.viewmodel.SearchPageViewModel;

public abstract class FragmentSearchPageBinding extends ViewDataBinding {

    /**
     * Read back unchanged by getViewModel; it may be null until a model is set.
     */
    @Bindable
    public SearchPageViewModel mViewModel;
    @NonNull
    public final HistorySearchBinding layoutHistory;
    @NonNull
    public final ScrollView scrollView;
    /**
     * The history binding is registered as contained right after super, so it is linked to this
     * binding before anything else touches it.
     */
    public FragmentSearchPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HistorySearchBinding layoutHistory, ScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHistory = layoutHistory;
        setContainedBinding(this.layoutHistory);
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(@Nullable SearchPageViewModel viewinfo);

    @Nullable
    public SearchPageViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component currently configured through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The layout id picks which concrete binding inflateInternal returns, and that is what
        // makes this cast hold.
        return (FragmentSearchPageBinding)inflateInternal(inflater, com.app.R.layout.fragment_search_page, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // No parent and attachToRoot false, so the caller must add the returned root view to a
        // hierarchy itself.
        return (FragmentSearchPageBinding)inflateInternal(inflater, com.app.R.layout.fragment_search_page, null, false, component);
    }
    public static FragmentSearchPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSearchPageBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
        // Binds an already inflated view, which must come from fragment_search_page for the cast
        // to hold.
        return (FragmentSearchPageBinding)bind(component, view, com.app.R.layout.fragment_search_page);
    }
}
