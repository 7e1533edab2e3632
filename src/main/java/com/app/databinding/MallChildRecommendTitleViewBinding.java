/*
 * Typed binding for mall_child_recommend_title_view that exposes no child views and no variables,
 * so it only wraps the root. The inflate overloads create a new view tree from that layout, and
 * bind attaches to an existing one. Each overload without a component argument forwards to its
 * counterpart with DataBindingUtil's default component. The work always ends in ViewDataBinding's
 * inflateInternal or bind with this layout id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class MallChildRecommendTitleViewBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes the base class's tracking of observed fields, and the concrete subclass
   * passes 0.
   */
  public MallChildRecommendTitleViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MallChildRecommendTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallChildRecommendTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // parent supplies layout params, and attachToParent decides whether the root is added to it.
    return ViewDataBinding.<MallChildRecommendTitleViewBinding>inflateInternal(inflater, R.layout.mall_child_recommend_title_view, parent, attachToParent, component);
  }

  @NonNull
  public static MallChildRecommendTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallChildRecommendTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root to a container.
    return ViewDataBinding.<MallChildRecommendTitleViewBinding>inflateInternal(inflater, R.layout.mall_child_recommend_title_view, null, false, component);
  }

  public static MallChildRecommendTitleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallChildRecommendTitleViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from mall_child_recommend_title_view.
    return (MallChildRecommendTitleViewBinding)bind(component, view, R.layout.mall_child_recommend_title_view);
  }
}
