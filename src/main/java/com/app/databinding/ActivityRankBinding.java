/*
 * Holds typed handles for the ranking screen: a title include, a no-data include, a tab strip, a
 * divider and a ViewPager, along with the top title container. Static inflate and bind overloads
 * resolve R.layout.activity_rank through ViewDataBinding with the default component, which yields
 * the concrete subclass. Callers reach the views through the final fields. The two included
 * layouts are registered as contained bindings so that their rebind requests go through this one.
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
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.customview.PagerSlidingTabStrip;

public abstract class ActivityRankBinding extends ViewDataBinding {
  @NonNull
  public final ViewNullDataBinding layoutNoData;

  @NonNull
  public final View multiPageLine;

  @NonNull
  public final RelativeLayout pageTabs;

  @NonNull
  public final PagerSlidingTabStrip psts;

  @NonNull
  public final RelativeLayout topTitleContainer;

  @NonNull
  public final LayoutTitleBinding viewTitle;

  @NonNull
  public final ViewPager vp;

  public ActivityRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewNullDataBinding layoutNoData, View multiPageLine, RelativeLayout pageTabs,
      PagerSlidingTabStrip psts, RelativeLayout topTitleContainer, LayoutTitleBinding viewTitle,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoData = layoutNoData;
    // Both included layouts are registered; leaving one out would take its rebind requests outside
    // this parent.
    setContainedBinding(this.layoutNoData);
    this.multiPageLine = multiPageLine;
    this.pageTabs = pageTabs;
    this.psts = psts;
    this.topTitleContainer = topTitleContainer;
    this.viewTitle = viewTitle;
    setContainedBinding(this.viewTitle);
    this.vp = vp;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot set to false still lets the root supply layout params without
    // attaching the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are marked deprecated; the ones without it supply the
   * default component.
   */
  @Deprecated
  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRankBinding>inflateInternal(inflater, R.layout.activity_rank, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRankBinding>inflateInternal(inflater, R.layout.activity_rank, root, attachToRoot, component);
  }

  public static ActivityRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_rank.
    return (ActivityRankBinding)bind(component, view, R.layout.activity_rank);
  }
}
