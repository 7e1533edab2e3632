/*
 * Exposes the views of the item_vip_privilege layout, a LinearLayout, a SimpleDraweeView image and
 * a TextView, together with a bindable ItemVipPrivilegeViewModel. Static inflate overloads create
 * the layout, and bind overloads wrap a view already inflated from it. Overloads without a
 * component argument use DataBindingUtil's default component. The model setter is left abstract,
 * and the getter only returns what a subclass stored in mItemVipPrivilegeViewModel.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.mine.vip.viewmodel.ItemVipPrivilegeViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemVipPrivilegeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemVipPrivilege;

  /**
   * Image view from the com.facebook.drawee package, typed as such so callers can use its
   * image-loading API directly.
   */
  @NonNull
  public final SimpleDraweeView itemVipPrivilegeImg;

  @NonNull
  public final TextView temVipPrivilegeContent;

  /**
   * Nullable; stays null until a subclass setter stores a model.
   */
  @Bindable
  public ItemVipPrivilegeViewModel mItemVipPrivilegeViewModel;

  public ItemVipPrivilegeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemVipPrivilege, SimpleDraweeView itemVipPrivilegeImg,
      TextView temVipPrivilegeContent) {
    // _localFieldCount is how many observables a subclass may register with the base class; the
    // three views are only stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVipPrivilege = itemVipPrivilege;
    this.itemVipPrivilegeImg = itemVipPrivilegeImg;
    this.temVipPrivilegeContent = temVipPrivilegeContent;
  }

  public abstract void setItemVipPrivilegeViewModel(
      @Nullable ItemVipPrivilegeViewModel ItemVipPrivilegeViewModel);

  @Nullable
  public ItemVipPrivilegeViewModel getItemVipPrivilegeViewModel() {
    return mItemVipPrivilegeViewModel;
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: root supplies layout params, and attachToRoot
    // decides whether the view is added to it.
    return ViewDataBinding.<ItemVipPrivilegeBinding>inflateInternal(inflater, R.layout.item_vip_privilege, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated view is returned detached.
    return ViewDataBinding.<ItemVipPrivilegeBinding>inflateInternal(inflater, R.layout.item_vip_privilege, null, false, component);
  }

  public static ItemVipPrivilegeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipPrivilegeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view with item_vip_privilege as its expected layout and casts the result to
    // this type.
    return (ItemVipPrivilegeBinding)bind(component, view, R.layout.item_vip_privilege);
  }
}
