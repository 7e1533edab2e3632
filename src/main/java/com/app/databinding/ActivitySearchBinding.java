/*
 * Declares the search screen's binding: public references to the views of activity_search, among
 * them an input EditText with clear and search ImageViews, a cancel TextView, a tab strip with a
 * ViewPager and a result container, plus a bindable SearchActivityViewModel. The concrete binding
 * implements setViewModel. The static inflate and bind overloads all target the activity_search
 * resource and differ only in parent, attach flag and binding component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.customview.PagerSlidingTabStrip;
import com.app.search.viewmodel.SearchActivityViewModel;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionClear;
    @NonNull
    public final ImageView actionSearch;
    @NonNull
    public final RelativeLayout containerLayoutResult;
    @NonNull
    public final ImageView fakeStatusBar;
    @NonNull
    public final EditText inputBox;
    @NonNull
    public final PagerSlidingTabStrip psts;
    @NonNull
    public final LinearLayout searchContainer;
    @NonNull
    public final LinearLayout searchTitleBar;
    @NonNull
    public final ImageView searchWeb;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final ViewPager vp;
    /**
     * Read by getViewModel; the implementing class writes it in setViewModel and requests the
     * rebind that pushes it to the views.
     */
    @Bindable
    public SearchActivityViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the implementation registers; the view
     * arguments are assigned as given, in alphabetical order of field name.
     */
    public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionClear, ImageView actionSearch, RelativeLayout containerLayoutResult, ImageView fakeStatusBar, EditText inputBox, PagerSlidingTabStrip psts, LinearLayout searchContainer, LinearLayout searchTitleBar, ImageView searchWeb, TextView tvCancel, ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionClear = actionClear;
        this.actionSearch = actionSearch;
        this.containerLayoutResult = containerLayoutResult;
        this.fakeStatusBar = fakeStatusBar;
        this.inputBox = inputBox;
        this.psts = psts;
        this.searchContainer = searchContainer;
        this.searchTitleBar = searchTitleBar;
        this.searchWeb = searchWeb;
        this.tvCancel = tvCancel;
        this.vp = vp;
    }
    public abstract void setViewModel(@Nullable SearchActivityViewModel viewModel);
    @Nullable
    public SearchActivityViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding bind(@NonNull View view) {
        // Binds a view of activity_search that is already inflated, instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given and attachToRoot is true, the new view is added to root; otherwise
        // root, if given, only supplies layout params.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }
    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
    }
}
