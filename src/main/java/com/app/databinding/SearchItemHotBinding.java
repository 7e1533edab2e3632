/*
 * Declares the data-binding view holder for the hot search item layout. It keeps final references
 * to the root LinearLayout and the two TextViews, plus a bindable view model slot that the
 * concrete subclass fills through setViewModel. The inflate overloads create search_item_hot
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.search.viewmodel.SearchItemHotViewModel;

/**
 * 热门item
 */
public abstract class SearchItemHotBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hotRootItem;

  @NonNull
  public final TextView keywordLeft;

  @NonNull
  public final TextView numLeft;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; null means no view model
   * is attached.
   */
  @Bindable
  public SearchItemHotViewModel mViewModel;

  public SearchItemHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hotRootItem, TextView keywordLeft, TextView numLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotRootItem = hotRootItem;
    this.keywordLeft = keywordLeft;
    this.numLeft = numLeft;
  }

  public abstract void setViewModel(@Nullable SearchItemHotViewModel viewModel);

  @Nullable
  public SearchItemHotViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchItemHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchItemHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters, and the view is not added
    // to it.
    return ViewDataBinding.<SearchItemHotBinding>inflateInternal(inflater, R.layout.search_item_hot, root, attachToRoot, component);
  }

  @NonNull
  public static SearchItemHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchItemHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the inflated view unattached and without
    // parent-derived layout parameters.
    return ViewDataBinding.<SearchItemHotBinding>inflateInternal(inflater, R.layout.search_item_hot, null, false, component);
  }

  public static SearchItemHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from search_item_hot, so that the library returns
    // this binding type.
    return (SearchItemHotBinding)bind(component, view, R.layout.search_item_hot);
  }
}
