/*
 * Declares the fields and factories of the data binding for the page mall layout: an included
 * ViewNullDataBinding, a progress bar, a SmartRefreshLayout, a RecyclerView and a title
 * RelativeLayout. Both short inflate overloads pass the default component on to inflateInternal
 * with fragment_page_mall. The bind paths reach the library's bind, which picks the concrete
 * class. This abstract type only stores what that class passes to its constructor.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentPageMallBinding extends ViewDataBinding {
  @NonNull
  public final ViewNullDataBinding layoutNoData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final RelativeLayout titleContainer;

  public FragmentPageMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewNullDataBinding layoutNoData, ProgressBar progressBar, SmartRefreshLayout refreshLayout,
      RecyclerView swipeTarget, RelativeLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoData = layoutNoData;
    // Marks the included binding as contained, so its rebind requests go through this parent.
    setContainedBinding(this.layoutNoData);
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.swipeTarget = swipeTarget;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public static FragmentPageMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil stands in for the one the caller omitted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPageMallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, the same as passing null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPageMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so fragment_page_mall must map to a subclass of it.
    return ViewDataBinding.<FragmentPageMallBinding>inflateInternal(inflater, R.layout.fragment_page_mall, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPageMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPageMallBinding>inflateInternal(inflater, R.layout.fragment_page_mall, null, false, component);
  }

  public static FragmentPageMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPageMallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the layout id maps to a binding of another type.
    return (FragmentPageMallBinding)bind(component, view, R.layout.fragment_page_mall);
  }
}
