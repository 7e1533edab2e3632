/*
 * Binding for item_recommend_more, holding its image, inner LinearLayout, intro text and name
 * text. The inflate overloads reach ViewDataBinding.inflateInternal and the bind overloads reach
 * ViewDataBinding.bind, both with R.layout.item_recommend_more. The single-argument forms pass
 * DataBindingUtil's default component. The root ConstraintLayout has no field here;
 * ItemRecommendMoreBindingImpl keeps it.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

@SuppressWarnings("unchecked")

public abstract class ItemRecommendMoreBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textIntro;

  @NonNull
  public final TextView textName;

  /**
   * The parameter order (image, layout, textIntro, textName) is alphabetical, not layout order, so
   * the subclass must pass the array slots to match it.
   */
  public ItemRecommendMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView image, LinearLayout layout, TextView textIntro, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.layout = layout;
        this.textIntro = textIntro;
        this.textName = textName;
  }

  @NonNull
  public static ItemRecommendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A result of another type would fail this cast, so the id must stay item_recommend_more.
    return (ItemRecommendMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_more, parent, attachToParent, component);
  }

  @NonNull
  public static ItemRecommendMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller must add the root to a view tree itself.
    return (ItemRecommendMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_more, null, false, component);
  }

  @NonNull
  public static ItemRecommendMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over an existing view; the view must have been inflated from
    // item_recommend_more for the cast to succeed.
    return (ItemRecommendMoreBinding)bind(component, view, R.layout.item_recommend_more);
  }
}
