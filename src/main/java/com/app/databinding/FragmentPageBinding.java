/*
 * Holds the views of the fragment_page layout, a progress bar, swipe-load views, a RecyclerView
 * and a title container, together with a bindable PageViewModel. Static factories inflate
 * fragment_page or bind an existing view. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take a component. Subclasses
 * implement setViewModel, and getViewModel returns whatever the field holds.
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

/**
 * Deprecation warnings are suppressed because the default-component factories call the deprecated
 * component overloads.
 */
@SuppressWarnings("deprecation")
public abstract class FragmentPageBinding extends ViewDataBinding {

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
   * Exposed as a bindable property. It is null until a view model is set.
   */
  @Bindable
  public PageViewModel mViewModel;

  public FragmentPageBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ProgressBar progressBar,
      SwipeToLoadMoreView swipeLoadMoreFooter,
      SwipeToRefreshView swipeRefreshHeader,
      RecyclerView swipeTarget,
      SwipeToLoadLayout swipeToLoadLayout,
      RelativeLayout titleContainer) {
    // _localFieldCount sizes the base class's observable slots. The views are stored exactly as
    // passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attaching only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_page and returns the binding made for it.
    return ViewDataBinding.<FragmentPageBinding>inflateInternal(inflater, R.layout.fragment_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object component) {
    return ViewDataBinding.<FragmentPageBinding>inflateInternal(inflater, R.layout.fragment_page, null, false, component);
  }

  @Deprecated
  public static FragmentPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from fragment_page.
    return (FragmentPageBinding) bind(component, view, R.layout.fragment_page);
  }

  @Nullable
  public PageViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  /**
   * Sets the view model bound to this layout.
   *
   * @param viewModel The view model to set.
   */
  public abstract void setViewModel(@Nullable PageViewModel viewModel);
}
