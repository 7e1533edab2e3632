/*
 * Declares the typed view fields of the activity_teleplay_neglect data-binding layout and the
 * static entry points that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout ID, and both bind overloads go through the
 * library's bind with the same ID. The concrete instance is therefore supplied by the data binding
 * library, not built by this abstract class. Overloads without a component fill in
 * DataBindingUtil's default component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.customview.SwipeToRefreshView;
import com.app.customview.swipetoload.SwipeToLoadLayout;

public abstract class ActivityTeleplayNeglectBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final SwipeToRefreshView swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  public ActivityTeleplayNeglectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout layoutNoData, SwipeToRefreshView swipeRefreshHeader,
      RecyclerView swipeTarget, SwipeToLoadLayout swipeToLoadLayout,
      LayoutTitleBinding titleLayout) {
    // _localFieldCount is how many observed local fields the subclass tracks; the subclass passes
    // 1, for the title binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoData = layoutNoData;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.titleLayout = titleLayout;
    // Makes this binding the container of the included title binding, so the title's rebind
    // requests are routed through this parent.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static ActivityTeleplayNeglectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the two-argument overload, inflates with no parent
    // and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeleplayNeglectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeleplayNeglectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root is left to the library, which receives the caller's root and flag
    // unchanged.
    return ViewDataBinding.<ActivityTeleplayNeglectBinding>inflateInternal(inflater, R.layout.activity_teleplay_neglect, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTeleplayNeglectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeleplayNeglectBinding>inflateInternal(inflater, R.layout.activity_teleplay_neglect, null, false, component);
  }

  public static ActivityTeleplayNeglectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeleplayNeglectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_teleplay_neglect, because the library
    // picks the binding class from this layout ID.
    return (ActivityTeleplayNeglectBinding)bind(component, view, R.layout.activity_teleplay_neglect);
  }
}
