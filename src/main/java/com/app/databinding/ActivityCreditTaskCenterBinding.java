/*
 * Gives typed entry points to the credit task center layout. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_credit_task_center and casts
 * the result. Callers then reach the list view and the current view model through the fields.
 * setViewModel is abstract, so a concrete subclass decides how the model reaches the views.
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
 * Data binding base for activity_credit_task_center: holds the task list and the CreditTaskCenterActivityViewModel variable.
 */
public abstract class ActivityCreditTaskCenterBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView creditTaskList;

  @Bindable
  protected com.app.mine.credit.viewmodel.CreditTaskCenterActivityViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and it is passed
   * straight through to ViewDataBinding.
   */
  protected ActivityCreditTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView creditTaskList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditTaskList = creditTaskList;
  }

  public abstract void setViewModel(@Nullable com.app.mine.credit.viewmodel.CreditTaskCenterActivityViewModel viewModel);

  @Nullable
  public com.app.mine.credit.viewmodel.CreditTaskCenterActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreditTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads forward DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreditTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; with attachToRoot false, root only
    // supplies layout params.
    return (ActivityCreditTaskCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_credit_task_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreditTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreditTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the view comes back detached for the caller to add.
    return (ActivityCreditTaskCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_credit_task_center, null, false, component);
  }

  public static ActivityCreditTaskCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreditTaskCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout, using ViewDataBinding's protected
    // three-argument bind.
    return (ActivityCreditTaskCenterBinding) bind(component, view, R.layout.activity_credit_task_center);
  }
}
