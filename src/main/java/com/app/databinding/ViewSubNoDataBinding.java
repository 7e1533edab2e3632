/*
 * Typed binding for the view_sub_no_data layout, holding the bindable isShow flag and an
 * EmptyDataViewModel and providing static inflate and bind factories for
 * R.layout.view_sub_no_data. The setters are left to a subclass, which stores into mIsShow and
 * mViewModel, marks what changed and requests a rebind; the getters here just return those fields.
 * Overloads without a component pass DataBindingUtil's default one on to the overloads that take
 * it.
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
import com.app.mine.record.viewmodel.EmptyDataViewModel;

public abstract class ViewSubNoDataBinding extends ViewDataBinding {
  @Bindable
  public Boolean mIsShow;

  @Bindable
  public EmptyDataViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for
   * updateRegistration calls.
   */
  public ViewSubNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsShow(@Nullable Boolean IsShow);

  @Nullable
  public Boolean getIsShow() {
    return mIsShow;
  }

  public abstract void setViewModel(@Nullable EmptyDataViewModel viewModel);

  @Nullable
  public EmptyDataViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewSubNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSubNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSubNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewSubNoDataBinding>inflateInternal(inflater, R.layout.view_sub_no_data, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewSubNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSubNoDataBinding>inflateInternal(inflater, R.layout.view_sub_no_data, null, false, component);
  }

  public static ViewSubNoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSubNoDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds for the view, so the cast matches
    // it to this type.
    return (ViewSubNoDataBinding)ViewDataBinding.bind(component, view, R.layout.view_sub_no_data);
  }
}
