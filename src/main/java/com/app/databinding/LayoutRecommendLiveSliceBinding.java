/*
 * Data binding base for the layout_recommend_live_slice layout, exposing a divider View, a title
 * ConstraintLayout with its SimpleDraweeView and TextView, and a RecyclerView. The static inflate
 * and bind methods without a component fetch the default one and delegate to deprecated overloads.
 * Those pass R.layout.layout_recommend_live_slice to ViewDataBinding's helpers, and the resulting
 * views arrive through the constructor, mapped by LayoutRecommendLiveSliceBindingImpl. No values
 * are bound, so callers fill the views and the list themselves.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutRecommendLiveSliceBinding extends ViewDataBinding {

  /**
   * Typed only as View; the subclass fills it from slot 4.
   */
  @NonNull
  public final View dividerLiveSlice;

  @NonNull
  public final ConstraintLayout layoutLiveSliceTitle;

  /**
   * Exposed as is; since this binding applies no values, any adapter or layout manager has to be
   * set by the caller.
   */
  @NonNull
  public final RecyclerView listLiveSlice;

  @NonNull
  public final SimpleDraweeView liveSliceStatusIv;

  @NonNull
  public final TextView titleLiveSlice;

  /**
   * Stores the five views in parameter order, which differs from their slot order in the subclass:
   * the divider comes first but is slot 4.
   */
  public LayoutRecommendLiveSliceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLiveSlice, ConstraintLayout layoutLiveSliceTitle,
      RecyclerView listLiveSlice, SimpleDraweeView liveSliceStatusIv, TextView titleLiveSlice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLiveSlice = dividerLiveSlice;
    this.layoutLiveSliceTitle = layoutLiveSliceTitle;
    this.listLiveSlice = listLiveSlice;
    this.liveSliceStatusIv = liveSliceStatusIv;
    this.titleLiveSlice = titleLiveSlice;
  }

  @NonNull
  public static LayoutRecommendLiveSliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the deprecated four-argument form called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendLiveSliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent go unchanged to the helper together with this layout's id.
    return ViewDataBinding.<LayoutRecommendLiveSliceBinding>inflateInternal(inflater, R.layout.layout_recommend_live_slice, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutRecommendLiveSliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendLiveSliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root unattached and without container layout params.
    return ViewDataBinding.<LayoutRecommendLiveSliceBinding>inflateInternal(inflater, R.layout.layout_recommend_live_slice, null, false, component);
  }

  public static LayoutRecommendLiveSliceBinding bind(@NonNull View view) {
    // Binds an existing view of this layout using the default component instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendLiveSliceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed with the view resolving to this binding class.
    return (LayoutRecommendLiveSliceBinding)bind(component, view, R.layout.layout_recommend_live_slice);
  }
}
