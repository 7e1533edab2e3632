/*
 * Declares the data-binding view holder for the search result tab page. It keeps final references
 * to a RecyclerView and a prompt TextView, plus a bindable view model slot that the concrete
 * subclass fills through setViewModel. The inflate overloads create search_result_tab_page through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. Overloads without
 * a component pass DataBindingUtil's default component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.search.viewmodel.SearchResultTabPageViewModel;

/**
 * 搜索结果tab的页面
 */
public abstract class SearchResultTabPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lv;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; null means no view model is
   * attached.
   */
  @Bindable
  public SearchResultTabPageViewModel mViewModel;

  public SearchResultTabPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView lv, TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lv = lv;
    this.tvPrompt = tvPrompt;
  }

  public abstract void setViewModel(@Nullable SearchResultTabPageViewModel viewModel);

  @Nullable
  public SearchResultTabPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchResultTabPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultTabPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters, and the page is returned
    // unattached.
    return ViewDataBinding.<SearchResultTabPageBinding>inflateInternal(inflater, R.layout.search_result_tab_page, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultTabPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultTabPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchResultTabPageBinding>inflateInternal(inflater, R.layout.search_result_tab_page, null, false, component);
  }

  public static SearchResultTabPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultTabPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from search_result_tab_page, so that the library hands
    // back this binding type.
    return (SearchResultTabPageBinding)bind(component, view, R.layout.search_result_tab_page);
  }
}
