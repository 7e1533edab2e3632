/*
 * Binding for item_recommend_three, holding the SimpleDraweeView image, the intro TextView and the
 * name TextView. Each inflate overload reaches ViewDataBinding.inflateInternal and each bind
 * overload reaches ViewDataBinding.bind with R.layout.item_recommend_three. The single-component
 * overloads fall back to DataBindingUtil.getDefaultComponent(). ItemRecommendThreeBindingImpl
 * fills the fields.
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

@SuppressWarnings("unchecked")

public abstract class ItemRecommendThreeBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageItemRecommendThree;

  @NonNull
  public final TextView itemRecommendThreeIntro;

  @NonNull
  public final TextView textName;

  /**
   * Stores the views found by the subclass and passes _localFieldCount, which is 0 in
   * ItemRecommendThreeBindingImpl, to ViewDataBinding.
   */
  public ItemRecommendThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageItemRecommendThree, TextView itemRecommendThreeIntro, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
        this.imageItemRecommendThree = imageItemRecommendThree;
        this.itemRecommendThreeIntro = itemRecommendThreeIntro;
        this.textName = textName;
  }

  @NonNull
  public static ItemRecommendThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, which is null unless one was registered with DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The view is added to parent only when attachToParent is true; parent may be null only when
    // it is false.
    return (ItemRecommendThreeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_three, parent, attachToParent, component);
  }

  @NonNull
  public static ItemRecommendThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless and detached inflation; any layout params on the root are left to the caller.
    return (ItemRecommendThreeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_three, null, false, component);
  }

  @NonNull
  public static ItemRecommendThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to ItemRecommendThreeBinding succeeds only for a view inflated from
    // item_recommend_three.
    return (ItemRecommendThreeBinding)bind(component, view, R.layout.item_recommend_three);
  }
}
