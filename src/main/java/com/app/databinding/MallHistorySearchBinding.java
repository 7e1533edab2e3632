/*
 * Typed binding for mall_history_search; it holds a MallSearchViewModel variable and handles to
 * six views. These are a divider, two SearchTipsGroupView containers, an empty-history ImageView
 * and two LinearLayouts. The constructor only stores the view references that the concrete
 * subclass finds in the mapped tree. setViewModel is abstract so that subclass can flag the change
 * and schedule a rebind. The inflate and bind overloads reach ViewDataBinding with this layout id,
 * and the shorter overloads fill in DataBindingUtil's default component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.mall.search.SearchTipsGroupView;
import com.app.mall.search.vm.MallSearchViewModel;

public abstract class MallHistorySearchBinding extends ViewDataBinding {
  @Bindable
  public MallSearchViewModel mViewModel;

  @NonNull
  public final View divider1;

  @NonNull
  public final SearchTipsGroupView historyLayout;

  @NonNull
  public final SearchTipsGroupView hotLayout;

  @NonNull
  public final ImageView ivEmptyHistory;

  @NonNull
  public final LinearLayout layoutHistorySearch;

  @NonNull
  public final LinearLayout layoutHot;

  /**
   * The argument order must match the casts in the subclass constructor, which takes each view
   * from a fixed slot of the mapped array, for example divider1 from slot 5 and layoutHot from
   * slot 1.
   */
  public MallHistorySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, SearchTipsGroupView historyLayout, SearchTipsGroupView hotLayout,
      ImageView ivEmptyHistory, LinearLayout layoutHistorySearch, LinearLayout layoutHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.historyLayout = historyLayout;
    this.hotLayout = hotLayout;
    this.ivEmptyHistory = ivEmptyHistory;
    this.layoutHistorySearch = layoutHistorySearch;
    this.layoutHot = layoutHot;
  }

  /**
   * Implementations must mark the model dirty so the visibility of both sections is recomputed.
   */
  public abstract void setViewModel(@Nullable MallSearchViewModel viewModel);

  @Nullable
  public MallSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MallHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // parent supplies layout params, and attachToParent decides whether the root is added to it.
    return ViewDataBinding.<MallHistorySearchBinding>inflateInternal(inflater, R.layout.mall_history_search, parent, attachToParent, component);
  }

  @NonNull
  public static MallHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root to a container.
    return ViewDataBinding.<MallHistorySearchBinding>inflateInternal(inflater, R.layout.mall_history_search, null, false, component);
  }

  public static MallHistorySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallHistorySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from mall_history_search.
    return (MallHistorySearchBinding)bind(component, view, R.layout.mall_history_search);
  }
}
