/*
 * Binding for item_recommend_title, holding a RelativeLayout header and two TextViews for the
 * title and the "more" label. Inflation goes through ViewDataBinding.inflateInternal and binding
 * through ViewDataBinding.bind with R.layout.item_recommend_title. DataBindingUtil's default
 * component is used when none is passed. ItemRecommendTitleBindingImpl supplies the views; its
 * root LinearLayout is held only there.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

@SuppressWarnings("unchecked")

public abstract class ItemRecommendTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow head, moreTv, title order, so the subclass must pick the matching array
   * slots.
   */
  public ItemRecommendTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout head, TextView moreTv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
        this.head = head;
        this.moreTv = moreTv;
        this.title = title;
  }

  @NonNull
  public static ItemRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attachment to parent happens only when attachToParent is true; the cast requires this layout
    // id.
    return (ItemRecommendTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_title, parent, attachToParent, component);
  }

  @NonNull
  public static ItemRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is detached and has no parent-derived layout params.
    return (ItemRecommendTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_title, null, false, component);
  }

  @NonNull
  public static ItemRecommendTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; only a view from item_recommend_title passes the cast.
    return (ItemRecommendTitleBinding)bind(component, view, R.layout.item_recommend_title);
  }
}
