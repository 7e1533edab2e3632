/*
 * Abstract data-binding base for the item_product layout, holding typed references to nine views:
 * card container, item container, image, name, coupon, commission, net price, price and sold
 * count. Its constructor just stores whatever views the subclass passes. The static factories fill
 * in DataBindingUtil's default component and pass R.layout.item_product to ViewDataBinding's
 * inflate and bind helpers, which select and build the concrete subclass.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemProductBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final LinearLayout childItem;

  @NonNull
  public final TextView commissionPrice;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView netPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView sold;

  @NonNull
  public final TextView textName;

  /**
   * Parameters are positional and several share the TextView type, so a subclass must pass the
   * views in exactly this order or fields will point at the wrong views without any error.
   */
  public ItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cardView, LinearLayout childItem, TextView commissionPrice, TextView coupon,
      SimpleDraweeView image, TextView netPrice, TextView price, TextView sold, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.childItem = childItem;
    this.commissionPrice = commissionPrice;
    this.coupon = coupon;
    this.image = image;
    this.netPrice = netPrice;
    this.price = price;
    this.sold = sold;
    this.textName = textName;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one; the four-argument form does the
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_product and returns the concrete binding mapped to
    // that layout; attachToRoot is applied by the inflater.
    return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, null, false, component);
  }

  @Deprecated
  public static ItemProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from item_product.
    return (ItemProductBinding)bind(component, view, R.layout.item_product);
  }
}
