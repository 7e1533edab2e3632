/*
 * Declares the typed view fields of the fragment_list layout and the static ways to create its
 * binding. Each inflate or bind overload without a component argument fills in the library's
 * default component. They all end in inflateInternal or the inherited bind, keyed by
 * R.layout.fragment_list, so the data binding library picks the concrete subclass. The class holds
 * no binding logic of its own and only stores the views a subclass passes to its constructor.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.app.customview.swipetoload.SwipeToLoadLayout;

public abstract class FragmentListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNodata;

  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final TextView mark;

  @NonNull
  public final TextView mark2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final SwipeToLoadMoreView swipeLoadMoreFooter;

  @NonNull
  public final SwipeToRefreshView swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvToAttention;

  /**
   * The views arrive already looked up and cast by the subclass. _localFieldCount tells the base
   * class how many observed objects to track; the subclass shown passes 1, for titleLayout.
   */
  public FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNodata, RelativeLayout layoutNoData, TextView mark, TextView mark2, ProgressBar progressBar,
      RelativeLayout rlContainer, SwipeToLoadMoreView swipeLoadMoreFooter,
      SwipeToRefreshView swipeRefreshHeader, RecyclerView swipeTarget,
      SwipeToLoadLayout swipeToLoadLayout, LayoutTitleBinding titleLayout, TextView tvNodata,
      TextView tvToAttention) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNodata = imgNodata;
    this.layoutNoData = layoutNoData;
    this.mark = mark;
    this.mark2 = mark2;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.titleLayout = titleLayout;
    // Registering titleLayout as a contained binding routes the included title layout's rebind
    // requests through this binding, so both are refreshed together.
    setContainedBinding(this.titleLayout);
    this.tvNodata = tvNodata;
    this.tvToAttention = tvToAttention;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; the type argument assumes the
    // binding for this layout is a FragmentListBinding.
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, null, false, component);
  }

  public static FragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_list, because the binding class
    // is chosen by the layout id passed here.
    return (FragmentListBinding)bind(component, view, R.layout.fragment_list);
  }
}
