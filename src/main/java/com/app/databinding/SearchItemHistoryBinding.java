/*
 * Declares the typed views of the search_item_history layout, a RelativeLayout root and its
 * keyword TextView, plus the view-model slot that a concrete subclass fills through setViewModel.
 * Every inflate and bind overload passes the layout id to the data binding library, which builds
 * the concrete binding. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.search.viewmodel.SearchItemHistoryViewModel;

public abstract class SearchItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout historyRootItem;

  @NonNull
  public final TextView keyword;

  /**
   * Holds the view model last passed to setViewModel, null until one is set; getViewModel returns
   * it as is.
   */
  @Bindable
  public SearchItemHistoryViewModel mViewModel;

  /**
   * The local field count tells the library how many observables the subclass may register at
   * once.
   */
  public SearchItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout historyRootItem, TextView keyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyRootItem = historyRootItem;
    this.keyword = keyword;
  }

  public abstract void setViewModel(@Nullable SearchItemHistoryViewModel viewModel);

  @Nullable
  public SearchItemHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchItemHistoryBinding>inflateInternal(inflater, R.layout.search_item_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchItemHistoryBinding>inflateInternal(inflater, R.layout.search_item_history, null, false, component);
  }

  public static SearchItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library creates the binding class for the layout id passed,
    // search_item_history.
    return (SearchItemHistoryBinding)bind(component, view, R.layout.search_item_history);
  }
}
