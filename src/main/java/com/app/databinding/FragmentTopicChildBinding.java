/*
 * Declares typed view references and a PageViewModel variable for the fragment_topic_child layout,
 * plus static entry points that either inflate that layout or bind an existing view tree to it.
 * Callers receive a concrete subclass built by the data binding library. The view model setter is
 * abstract so that the subclass can record the change as dirty and schedule a rebind.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.customview.SwipeToLoadMoreView;
import com.app.customview.SwipeToRefreshView;
import com.app.customview.swipetoload.SwipeToLoadLayout;
import com.app.page.viewmodel.PageViewModel;

public abstract class FragmentTopicChildBinding extends ViewDataBinding {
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
   * Assigning it through setViewModel, rather than directly, is what marks the binding dirty and
   * schedules a rebind.
   */
  @Bindable
  public PageViewModel mViewModel;

  public FragmentTopicChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, SwipeToLoadMoreView swipeLoadMoreFooter,
      SwipeToRefreshView swipeRefreshHeader, RecyclerView swipeTarget,
      SwipeToLoadLayout swipeToLoadLayout, RelativeLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.titleContainer = titleContainer;
  }

  @Nullable
  public PageViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PageViewModel viewModel);

  @NonNull
  public static FragmentTopicChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component use DataBindingUtil.getDefaultComponent, which is null unless
    // one has been installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<FragmentTopicChildBinding>inflateInternal(inflater, R.layout.fragment_topic_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return ViewDataBinding.<FragmentTopicChildBinding>inflateInternal(inflater, R.layout.fragment_topic_child, null, false, component);
  }

  public static FragmentTopicChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_topic_child tree; the library builds the binding for
    // that layout id and the result is cast to this type.
    return (FragmentTopicChildBinding)bind(component, view, R.layout.fragment_topic_child);
  }
}
