/*
 * Data binding base for the layout_recommend_live layout, exposing the liveStatusIv
 * SimpleDraweeView and the titleLive TextView. Every static inflate and bind method delegates to
 * an overload taking a binding component. Those overloads pass R.layout.layout_recommend_live to
 * ViewDataBinding's helpers, whose result reaches these fields through the constructor, as
 * LayoutRecommendLiveBindingImpl shows with its slot mapping.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutRecommendLiveBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView liveStatusIv;

  @NonNull
  public final TextView titleLive;

  /**
   * Assigns both views as passed; the subclass supplies them from slots 1 and 2 and passes 0 local
   * fields.
   */
  public LayoutRecommendLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView liveStatusIv, TextView titleLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveStatusIv = liveStatusIv;
    this.titleLive = titleLive;
  }

  @NonNull
  public static LayoutRecommendLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, so it behaves like the deprecated four-argument form given
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent go unchanged to the inflation helper together with this layout's
    // id.
    return ViewDataBinding.<LayoutRecommendLiveBinding>inflateInternal(inflater, R.layout.layout_recommend_live, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutRecommendLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned root unattached and without container layout
    // params.
    return ViewDataBinding.<LayoutRecommendLiveBinding>inflateInternal(inflater, R.layout.layout_recommend_live, null, false, component);
  }

  public static LayoutRecommendLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed with the view resolving to this binding class.
    return (LayoutRecommendLiveBinding)bind(component, view, R.layout.layout_recommend_live);
  }
}
