/*
 * Holds typed view references for the recommend-more layout: a back button, a title row and text,
 * a no-data container and the swipe refresh, list and load-more parts. No variables or observable
 * expressions are declared, so callers set these views directly. Static factories inflate or bind
 * the layout, and the short overloads supply DataBindingUtil's default component and forward to
 * the deprecated ones that name the layout resource.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.customview.SwipeToLoadMoreView;
import com.app.customview.SwipeToRefreshView;

public abstract class FragmentRecommendMoreBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout layoutNoData;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final SwipeToLoadMoreView swipeLoadMoreFooter;

  @NonNull
  public final SwipeToRefreshView swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final com.app.customview.swipetoload.SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public final TextView title;

  /**
   * Each view arrives already resolved and cast; the fields are final, so these references never
   * change after construction.
   */
  public FragmentRecommendMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, FrameLayout layoutNoData, RelativeLayout layoutTitle,
      SwipeToLoadMoreView swipeLoadMoreFooter, SwipeToRefreshView swipeRefreshHeader,
      RecyclerView swipeTarget, com.app.customview.swipetoload.SwipeToLoadLayout swipeToLoadLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.layoutNoData = layoutNoData;
    this.layoutTitle = layoutTitle;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.title = title;
  }

  @NonNull
  public static FragmentRecommendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses whether the new view is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecommendMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and must be added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecommendMoreBinding bind(@NonNull View view) {
    // Wraps a view tree of this layout that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, naming the layout resource this binding is tied to.
    return ViewDataBinding.<FragmentRecommendMoreBinding>inflateInternal(inflater, R.layout.fragment_recommend_more, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendMoreBinding>inflateInternal(inflater, R.layout.fragment_recommend_more, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecommendMoreBinding)bind(component, view, R.layout.fragment_recommend_more);
  }
}
