/*
 * Holds typed references to the views of the activity_vip_head_view layout, together with the
 * VipHeaderViewModel bound to them. Every static inflate and bind overload ends in a
 * ViewDataBinding call with R.layout.activity_vip_head_view; the overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Callers get an instance that way and then
 * hand it a model through setVipHeaderViewModel. A concrete subclass implements that setter and
 * copies the model's values into these views.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.mine.vip.viewmodel.VipHeaderViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Abstract so that the concrete subclass can supply the setter and the binding logic, while
 * callers depend only on these view fields and the static factories.
 */
public abstract class ActivityVipHeadViewBinding extends ViewDataBinding {
  @NonNull
  public final View headCl1;

  @NonNull
  public final RelativeLayout layoutPresent;

  @NonNull
  public final RelativeLayout login;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView vipContent;

  @NonNull
  public final SimpleDraweeView vipHeadImg;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView vipInfo;

  @NonNull
  public final ImageView vipPresentArrow;

  @NonNull
  public final View vipPresentCutLine;

  @NonNull
  public final ImageView vipPresentDot;

  @NonNull
  public final TextView vipPresentTitle;

  @NonNull
  public final TextView vipTitle;

  /**
   * Current model, null until a setter call and again whenever null is passed; the getter returns
   * it as is.
   */
  @Bindable
  public VipHeaderViewModel mVipHeaderViewModel;

  /**
   * Stores each view exactly as passed. The subclass passes them in this parameter order, so a
   * change to the order here must be matched there; _localFieldCount goes to ViewDataBinding and
   * sets how many observable registrations it keeps.
   */
  public ActivityVipHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headCl1, RelativeLayout layoutPresent, RelativeLayout login, TextView userName,
      TextView vipContent, SimpleDraweeView vipHeadImg, ImageView vipIcon, TextView vipInfo,
      ImageView vipPresentArrow, View vipPresentCutLine, ImageView vipPresentDot,
      TextView vipPresentTitle, TextView vipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headCl1 = headCl1;
    this.layoutPresent = layoutPresent;
    this.login = login;
    this.userName = userName;
    this.vipContent = vipContent;
    this.vipHeadImg = vipHeadImg;
    this.vipIcon = vipIcon;
    this.vipInfo = vipInfo;
    this.vipPresentArrow = vipPresentArrow;
    this.vipPresentCutLine = vipPresentCutLine;
    this.vipPresentDot = vipPresentDot;
    this.vipPresentTitle = vipPresentTitle;
    this.vipTitle = vipTitle;
  }

  /**
   * Implementations must accept null, since getVipHeaderViewModel and the click path both handle a
   * missing model.
   */
  public abstract void setVipHeaderViewModel(@Nullable VipHeaderViewModel vipHeaderViewModel);

  @Nullable
  public VipHeaderViewModel getVipHeaderViewModel() {
    return mVipHeaderViewModel;
  }

  @NonNull
  public static ActivityVipHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with a null root and attachToRoot
    // false, so the returned views have no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: root supplies layout params and,
    // when attachToRoot is true, becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipHeadViewBinding>inflateInternal(inflater, R.layout.activity_vip_head_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVipHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVipHeadViewBinding>inflateInternal(inflater, R.layout.activity_vip_head_view, null, false, component);
  }

  /**
   * The view passed in must be the root of an inflated activity_vip_head_view layout; the result
   * is cast to this type.
   */
  public static ActivityVipHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVipHeadViewBinding)bind(component, view, R.layout.activity_vip_head_view);
  }
}
