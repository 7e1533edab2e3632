/*
 * Declares the data-binding contract for the child_hot_product_view layout: a root that holds one
 * RecyclerView, plus a bindable ChildHotProductViewModel. The concrete subclass supplies
 * setViewModel and the rebinding logic, while this type holds the shared fields and the static
 * factories. Every inflate and bind overload ends in inflateInternal or bind of ViewDataBinding
 * with the same layout resource. They differ only in parent, attachment and binding component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.mall.page.itemView.ChildHotProductViewModel;

public abstract class ChildHotProductViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView channelNavRv;

  /**
   * Written by setViewModel in the subclass and returned by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  public ChildHotProductViewModel mViewModel;

  public ChildHotProductViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView channelNavRv) {
    // _localFieldCount sets how many observable registration slots the base binding keeps for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.channelNavRv = channelNavRv;
  }

  public abstract void setViewModel(@Nullable ChildHotProductViewModel viewModel);

  @Nullable
  public ChildHotProductViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChildHotProductViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChildHotProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to
    // the hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChildHotProductViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChildHotProductViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChildHotProductViewBinding>inflateInternal(inflater, R.layout.child_hot_product_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChildHotProductViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChildHotProductViewBinding>inflateInternal(inflater, R.layout.child_hot_product_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ChildHotProductViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from child_hot_product_view for the result to be this binding type.
    return (ChildHotProductViewBinding)bind(component, view, R.layout.child_hot_product_view);
  }
}
