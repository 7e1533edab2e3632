/*
 * Binding for the item_recommend_hor_scroll layout, holding its ConstraintLayout cell,
 * SimpleDraweeView image and name TextView as final fields. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. When no component
 * is given, DataBindingUtil's default component is used. ItemRecommendHorScrollBindingImpl fills
 * the fields through the constructor.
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

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

@SuppressWarnings("unchecked")

public abstract class ItemRecommendHorScrollBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cell1;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView textName;

  /**
   * Takes views the subclass has already found. _localFieldCount goes straight to ViewDataBinding;
   * the subclass passes 0 because the layout observes no fields.
   */
  public ItemRecommendHorScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cell1, SimpleDraweeView image, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
        this.cell1 = cell1;
        this.image = image;
        this.textName = textName;
  }

  @NonNull
  public static ItemRecommendHorScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendHorScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast holds only because this layout id maps to this binding type. The parent supplies
    // layout params, and the view is attached only when attachToParent is true.
    return (ItemRecommendHorScrollBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_hor_scroll, parent, attachToParent, component);
  }

  @NonNull
  public static ItemRecommendHorScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendHorScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return (ItemRecommendHorScrollBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_hor_scroll, null, false, component);
  }

  @NonNull
  public static ItemRecommendHorScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendHorScrollBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast holds only for a view inflated from
    // item_recommend_hor_scroll.
    return (ItemRecommendHorScrollBinding)bind(component, view, R.layout.item_recommend_hor_scroll);
  }
}
