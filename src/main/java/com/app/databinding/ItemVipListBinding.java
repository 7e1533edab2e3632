/*
 * Declares the view references and the bindable view model shared by every binding of the
 * item_vip_list layout, plus static ways to obtain one. The inflate overloads inflate
 * item_vip_list, and the bind overloads wrap a view already inflated from it. Overloads without a
 * component argument fall back to DataBindingUtil's default component. Subclasses implement
 * setVipItemViewModel, and getVipItemViewModel simply returns whatever they stored in
 * mVipItemViewModel.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.mine.vip.viewmodel.VipItemViewModel;

public abstract class ItemVipListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout act;

  @NonNull
  public final TextView itemVipOriginalPrice;

  @NonNull
  public final ImageButton vipPay;

  @NonNull
  public final TextView vipPersent;

  /**
   * Current row model; null until a subclass setter stores one, and returned as is by the getter.
   */
  @Bindable
  public VipItemViewModel mVipItemViewModel;

  public ItemVipListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout act, TextView itemVipOriginalPrice, ImageButton vipPay, TextView vipPersent) {
    // _localFieldCount tells the base class how many observables a subclass may register;
    // ItemVipListBindingImpl passes 6.
    super(_bindingComponent, _root, _localFieldCount);
    this.act = act;
    this.itemVipOriginalPrice = itemVipOriginalPrice;
    this.vipPay = vipPay;
    this.vipPersent = vipPersent;
  }

  public abstract void setVipItemViewModel(@Nullable VipItemViewModel VipItemViewModel);

  @Nullable
  public VipItemViewModel getVipItemViewModel() {
    return mVipItemViewModel;
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: root supplies layout params, and attachToRoot
    // decides whether the row is added to it.
    return ViewDataBinding.<ItemVipListBinding>inflateInternal(inflater, R.layout.item_vip_list,
      root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated row is returned detached and without parent layout params.
    return ViewDataBinding.<ItemVipListBinding>inflateInternal(inflater, R.layout.item_vip_list, null, false, component);
  }

  public static ItemVipListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view with item_vip_list as its expected layout and casts the result to this
    // type.
    return (ItemVipListBinding)bind(component, view, R.layout.item_vip_list);
  }
}
