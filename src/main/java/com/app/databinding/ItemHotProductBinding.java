/*
 * Gives typed entry points to the hot product item layout. Every inflate and bind overload
 * resolves to inflateInternal or bind with R.layout.item_hot_product and casts the result. Callers
 * get the Fresco image view and the ItemHotViewModel. setViewModel is abstract, so the concrete
 * class decides how the model reaches the views.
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

import com.app.R;

/**
 * Data binding base for item_hot_product: holds the product image and the ItemHotViewModel variable.
 */
public abstract class ItemHotProductBinding extends ViewDataBinding {
  /**
   * Fresco's image view, handed in by the subclass constructor.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView image;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected com.app.mall.page.itemView.ItemHotViewModel mViewModel;

  protected ItemHotProductBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setViewModel(@Nullable com.app.mall.page.itemView.ItemHotViewModel viewModel);

  @Nullable
  public com.app.mall.page.itemView.ItemHotViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHotProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overloads that take an explicit component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return (ItemHotProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row comes back detached; use the parent overload when layout
    // params must come from a container.
    return (ItemHotProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_product, null, false, component);
  }

  public static ItemHotProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_hot_product.
    return (ItemHotProductBinding) bind(component, view, R.layout.item_hot_product);
  }
}
