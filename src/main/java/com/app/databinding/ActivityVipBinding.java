/*
 * Declares the abstract data binding for the VIP screen layout, exposing its progress bar, list,
 * error view and included title binding as fields, plus two bindable models. The static inflate
 * and bind methods create an instance for layout activity_vip, and an implementing subclass
 * supplies the setters that record a new model and schedule a rebind.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.mine.vip.viewmodel.VipViewModel;
import com.app.toolbar.ViewTitleViewModel;

public abstract class ActivityVipBinding extends ViewDataBinding {
  /**
   * Binding of the included title layout, not a plain view; the constructor registers it as
   * contained, and the implementation forwards invalidation, pending checks, lifecycle owner and
   * execution to it.
   */
  @NonNull
  public final ViewTitleBinding activityVipCle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final LinearLayout vipError;

  /**
   * The implementation's setter assigns this field and also marks it dirty and requests a rebind;
   * writing the public field directly does neither.
   */
  @Bindable
  public VipViewModel mVipViewModel;

  @Bindable
  public ViewTitleViewModel mViewModel;

  public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTitleBinding activityVipCle, ProgressBar progressBar, RecyclerView swipeTarget,
      LinearLayout vipError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityVipCle = activityVipCle;
    // Registers the included binding as a child of this one; it must run after the field is
    // assigned so a non-null binding is passed.
    setContainedBinding(this.activityVipCle);
    this.progressBar = progressBar;
    this.swipeTarget = swipeTarget;
    this.vipError = vipError;
  }

  public abstract void setVipViewModel(@Nullable VipViewModel vipViewModel);

  @Nullable
  public VipViewModel getVipViewModel() {
    return mVipViewModel;
  }

  public abstract void setViewModel(@Nullable ViewTitleViewModel viewModel);

  @Nullable
  public ViewTitleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate variant ends here, tying the binding to layout activity_vip.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, null, false, component);
  }

  public static ActivityVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if the view came from layout
    // activity_vip.
    return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
  }
}
