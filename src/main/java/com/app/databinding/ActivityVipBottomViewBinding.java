/*
 * Declares the abstract data binding for the VIP bottom view layout, exposing its privilege grid
 * and service text view as fields and a bindable VipBottomViewModel. The static inflate and bind
 * methods create an instance for layout activity_vip_bottom_view, and an implementing subclass
 * provides the setter that records the model and schedules a rebind.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.mine.vip.viewmodel.VipBottomViewModel;

public abstract class ActivityVipBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final GridView vipPrivilegeGridView;

  @NonNull
  public final TextView vipService;

  /**
   * The implementation's setter assigns this field and marks it dirty; assigning the public field
   * directly skips the rebind.
   */
  @Bindable
  public VipBottomViewModel mVipBottomViewModel;

  public ActivityVipBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView vipPrivilegeGridView, TextView vipService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipPrivilegeGridView = vipPrivilegeGridView;
    this.vipService = vipService;
  }

  public abstract void setVipBottomViewModel(@Nullable VipBottomViewModel vipBottomViewModel);

  @Nullable
  public VipBottomViewModel getVipBottomViewModel() {
    return mVipBottomViewModel;
  }

  @NonNull
  public static ActivityVipBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate variant ends here, tying the binding to layout activity_vip_bottom_view.
    return ViewDataBinding.<ActivityVipBottomViewBinding>inflateInternal(inflater, R.layout.activity_vip_bottom_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<ActivityVipBottomViewBinding>inflateInternal(inflater, R.layout.activity_vip_bottom_view, null, false, component);
  }

  public static ActivityVipBottomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBottomViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if the view came from layout
    // activity_vip_bottom_view.
    return (ActivityVipBottomViewBinding)bind(component, view, R.layout.activity_vip_bottom_view);
  }
}
