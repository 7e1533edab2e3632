/*
 * Abstract binding for the thread child fragment layout. The layout holds a RecyclerView inside a
 * SwipeToLoadLayout with a refresh header and a load-more footer, plus a progress bar, a title
 * container and an included empty-data layout. That included layout's own binding is exposed as
 * layoutNoData. The constructor stores these references and registers the included binding as
 * contained, so it is linked to this enclosing binding. Every inflate and bind overload resolves
 * to R.layout.fragment_thread_child through ViewDataBinding, using the default binding component
 * when none is given.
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
import com.app.customview.SwipeToLoadMoreView;
import com.app.customview.SwipeToRefreshView;
import com.app.customview.swipetoload.SwipeToLoadLayout;

public abstract class FragmentThreadChildBinding extends ViewDataBinding {
  @NonNull
  public final ViewNullDataBinding layoutNoData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeToLoadMoreView swipeLoadMoreFooter;

  @NonNull
  public final SwipeToRefreshView swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * The constructor takes the views in alphabetical field order. The implementation pulls each one
   * from its own slot in the bindings array.
   */
  public FragmentThreadChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewNullDataBinding layoutNoData, ProgressBar progressBar,
      SwipeToLoadMoreView swipeLoadMoreFooter, SwipeToRefreshView swipeRefreshHeader,
      RecyclerView swipeTarget, SwipeToLoadLayout swipeToLoadLayout,
      RelativeLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoData = layoutNoData;
    // Makes this binding the container of the included one, so a rebind requested by the included
    // layout is routed through this binding.
    setContainedBinding(this.layoutNoData);
    this.progressBar = progressBar;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public static FragmentThreadChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached. Use the three-argument overload to get layout
    // params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThreadChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThreadChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result type depends on the component's mapping for fragment_thread_child, which must
    // produce a subclass of this type.
    return ViewDataBinding.<FragmentThreadChildBinding>inflateInternal(inflater, R.layout.fragment_thread_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentThreadChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThreadChildBinding>inflateInternal(inflater, R.layout.fragment_thread_child, null, false, component);
  }

  public static FragmentThreadChildBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThreadChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from fragment_thread_child.
    return (FragmentThreadChildBinding)bind(component, view, R.layout.fragment_thread_child);
  }
}
