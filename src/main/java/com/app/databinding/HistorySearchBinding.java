/*
 * Declares the data-binding class for the history_search layout: two dividers, an empty-history
 * label, history and hot containers with their two RecyclerViews, and a bindable SearchViewModel.
 * A subclass supplies the resolved views to the constructor and implements setViewModel. Callers
 * get an instance through the static inflate or bind methods, which pass the layout ID to
 * ViewDataBinding and cast its result. The overloads without a component argument use
 * DataBindingUtil's default component.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.search.viewmodel.SearchViewModel;

public abstract class HistorySearchBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView ivEmptyHistory;

  @NonNull
  public final LinearLayout layoutHistorySearch;

  @NonNull
  public final LinearLayout layoutHot;

  @NonNull
  public final RecyclerView lvHistory;

  @NonNull
  public final RecyclerView lvHot;

  @Bindable
  public SearchViewModel mViewModel;

  public HistorySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, View divider2, TextView ivEmptyHistory, LinearLayout layoutHistorySearch,
      LinearLayout layoutHot, RecyclerView lvHistory, RecyclerView lvHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivEmptyHistory = ivEmptyHistory;
    this.layoutHistorySearch = layoutHistorySearch;
    this.layoutHot = layoutHot;
    this.lvHistory = lvHistory;
    this.lvHot = lvHot;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, leaving both inflation and attachment to
    // ViewDataBinding.inflateInternal.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistorySearchBinding>inflateInternal(inflater, R.layout.history_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HistorySearchBinding>inflateInternal(inflater, R.layout.history_search, null, false, component);
  }

  public static HistorySearchBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistorySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is unchecked, so the view must have been inflated from history_search, or a
    // ClassCastException results.
    return (HistorySearchBinding) bind(component, view, R.layout.history_search);
  }
}
