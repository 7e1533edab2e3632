/*
 * Declares the typed views and the view model slot for the mall search screen, with static
 * factories that inflate or bind its layout through the data binding runtime. A concrete subclass
 * provides setViewModel and the binding logic. The constructor stores the views and registers the
 * included history layout, the only included binding among the fields, as a child binding.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.mall.search.vm.MallSearchActivityViewModel;

public abstract class MallActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionClear;

  @NonNull
  public final ImageView actionSearch;

  @NonNull
  public final ImageView fakeStatusBar;

  @NonNull
  public final EditText inputBox;

  /**
   * This field is an included layout's binding, not a view; the history views are reached through
   * it.
   */
  @NonNull
  public final MallHistorySearchBinding layoutHistory;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final LinearLayout searchTitleBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RecyclerView wordList;

  /**
   * Set through the subclass's setViewModel and read by getViewModel, which returns null until one
   * is assigned.
   */
  @Bindable
  public MallSearchActivityViewModel mViewModel;

  public MallActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionClear, ImageView actionSearch, ImageView fakeStatusBar, EditText inputBox,
      MallHistorySearchBinding layoutHistory, ScrollView scrollView, LinearLayout searchContainer,
      LinearLayout searchTitleBar, TextView tvCancel, RecyclerView wordList) {
    // The local field count sizes the runtime's table of observed fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionClear = actionClear;
    this.actionSearch = actionSearch;
    this.fakeStatusBar = fakeStatusBar;
    this.inputBox = inputBox;
    this.layoutHistory = layoutHistory;
    setContainedBinding(this.layoutHistory);
    this.scrollView = scrollView;
    this.searchContainer = searchContainer;
    this.searchTitleBar = searchTitleBar;
    this.tvCancel = tvCancel;
    this.wordList = wordList;
  }

  public abstract void setViewModel(@Nullable MallSearchActivityViewModel viewModel);

  @Nullable
  public MallSearchActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MallActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot keep LayoutInflater's meaning: with attachToRoot false, root only
   * supplies layout params.
   */
  @NonNull
  public static MallActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, passing this screen's layout id so
    // the runtime creates the matching binding class.
    return ViewDataBinding.<MallActivitySearchBinding>inflateInternal(inflater, R.layout.mall_activity_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MallActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MallActivitySearchBinding>inflateInternal(inflater, R.layout.mall_activity_search, null, false, component);
  }

  /**
   * Unlike inflate, this is not marked NonNull. The result is cast from whatever binding the
   * runtime maps to the view's layout, so the view must come from mall_activity_search.
   */
  public static MallActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (MallActivitySearchBinding)bind(component, view, R.layout.mall_activity_search);
  }
}
