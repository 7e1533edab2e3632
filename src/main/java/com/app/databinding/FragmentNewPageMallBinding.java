/*
 * Declares the typed fields and factory methods of the data binding for the new page mall layout.
 * The concrete subclass fills these fields from a mapped view array. Every inflate overload leads
 * to ViewDataBinding.inflateInternal with fragment_new_page_mall, and each bind overload leads to
 * the library's bind. The binding object is therefore created by the data binding library rather
 * than by a constructor call here.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentNewPageMallBinding extends ViewDataBinding {
  @NonNull
  public final ViewNullDataBinding layoutNoData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout stickContainer;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  public FragmentNewPageMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewNullDataBinding layoutNoData, ProgressBar progressBar, SmartRefreshLayout refreshLayout,
      FrameLayout stickContainer, RecyclerView swipeTarget, RelativeLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoData = layoutNoData;
    // Registers the included binding as contained, so its rebind requests are routed through this
    // parent, which runs them in executeBindings.
    setContainedBinding(this.layoutNoData);
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.stickContainer = stickContainer;
    this.swipeTarget = swipeTarget;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public static FragmentNewPageMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewPageMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewPageMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal casts whatever binding the library creates for this layout id, so the layout
    // must map to this class.
    return ViewDataBinding.<FragmentNewPageMallBinding>inflateInternal(inflater, R.layout.fragment_new_page_mall, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewPageMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attaching.
    return ViewDataBinding.<FragmentNewPageMallBinding>inflateInternal(inflater, R.layout.fragment_new_page_mall, null, false, component);
  }

  public static FragmentNewPageMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewPageMallBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class registered for fragment_new_page_mall, and the result
    // is cast to this type.
    return (FragmentNewPageMallBinding)bind(component, view, R.layout.fragment_new_page_mall);
  }
}
