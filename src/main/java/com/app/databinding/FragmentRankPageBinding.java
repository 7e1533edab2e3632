/*
 * Declares the typed view references and the view model slot for the rank page layout, plus static
 * factories that inflate or bind that layout. The short factories supply DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass the layout resource to
 * ViewDataBinding's inflate or bind path. The subclass created there fills these fields from its
 * bindings array and implements setViewModel.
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
import com.app.page.viewmodel.PageViewModel;

public abstract class FragmentRankPageBinding extends ViewDataBinding {

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; may be null.
   */
  @Bindable
  public PageViewModel mViewModel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeToLoadMoreView swipeLoadMoreFooter;

  @NonNull
  public final SwipeToRefreshView swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final com.app.customview.swipetoload.SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * Each view arrives already cast from the bindings array; _localFieldCount tells the base class
   * how many observable slots to track.
   */
  public FragmentRankPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, SwipeToLoadMoreView swipeLoadMoreFooter,
      SwipeToRefreshView swipeRefreshHeader, RecyclerView swipeTarget,
      com.app.customview.swipetoload.SwipeToLoadLayout swipeToLoadLayout,
      RelativeLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.titleContainer = titleContainer;
  }

  /**
   * The implementation stores the model, sets its dirty bit, notifies property 11 and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable PageViewModel viewModel);

  @Nullable
  public PageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRankPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRankPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRankPageBinding bind(@NonNull View view) {
    // Wraps a view tree of this layout that is already inflated instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, naming the layout resource the binding is tied to.
    return ViewDataBinding.<FragmentRankPageBinding>inflateInternal(inflater, R.layout.fragment_rank_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRankPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      Object component) {
    return ViewDataBinding.<FragmentRankPageBinding>inflateInternal(inflater, R.layout.fragment_rank_page, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRankPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRankPageBinding)bind(component, view, R.layout.fragment_rank_page);
  }
}
