/*
 * Declares the data-binding class for the fragment_comments layout, holding seven child views and
 * a bindable CommentsFragmentViewModel. Construction stores the views, and a subclass supplies
 * setViewModel. getViewModel returns whatever is in mViewModel, which is null until something is
 * stored there. The overloads without a component fill in DataBindingUtil's default component and
 * forward to deprecated versions that hand the fragment_comments layout id to ViewDataBinding.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.customview.SwipeToRefreshView;
import com.app.customview.nestedscrollview.SwipeNestedScrollView;
import com.app.play.comment.CommentsFragmentViewModel;

public abstract class FragmentCommentsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout commentLayout;

  @NonNull
  public final TextView imgNodate;

  @NonNull
  public final TextView noneMessage;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final SwipeToRefreshView swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  /**
   * In this layout the field is typed as SwipeNestedScrollView, so only that class's methods are
   * available through it.
   */
  @NonNull
  public final SwipeNestedScrollView swipeToLoadLayout;

  @Bindable
  public CommentsFragmentViewModel mViewModel;

  public FragmentCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout commentLayout, TextView imgNodate, TextView noneMessage, ProgressBar progressbar,
      SwipeToRefreshView swipeRefreshHeader, RecyclerView swipeTarget,
      SwipeNestedScrollView swipeToLoadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.imgNodate = imgNodate;
    this.noneMessage = noneMessage;
    this.progressbar = progressbar;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  /**
   * The annotation allows null, so callers of getViewModel must handle a null result.
   */
  public abstract void setViewModel(@Nullable CommentsFragmentViewModel viewModel);

  @Nullable
  public CommentsFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<FragmentCommentsBinding>inflateInternal(inflater, R.layout.fragment_comments, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentsBinding>inflateInternal(inflater, R.layout.fragment_comments, null, false, component);
  }

  @Deprecated
  public static FragmentCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding.bind's result; the view passed in must be the root of a
    // fragment_comments layout.
    return (FragmentCommentsBinding)bind(component, view, R.layout.fragment_comments);
  }
}
