/*
 * Abstract data-binding class for the activity_credit_task layout that exposes its RecyclerView
 * and the bound CreditTaskActivityViewModel, leaving setViewModel to a concrete subclass. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or the base bind with this
 * layout's id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.app.mine.credit.viewmodel.CreditTaskActivityViewModel;

public abstract class ActivityCreditTaskBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView wxCreditRv;

  @Bindable
  public CreditTaskActivityViewModel mViewModel;

  public ActivityCreditTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView wxCreditRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wxCreditRv = wxCreditRv;
  }

  public abstract void setViewModel(@Nullable CreditTaskActivityViewModel viewModel);

  @Nullable
  public CreditTaskActivityViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  @NonNull
  public static ActivityCreditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreditTaskBinding>inflateInternal(inflater, R.layout.activity_credit_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreditTaskBinding>inflateInternal(inflater, R.layout.activity_credit_task, null, false, component);
  }

  @NonNull
  public static ActivityCreditTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view tree rather than inflating a new one; the cast requires that the base
   * bind produced a binding for this layout id.
   */
  public static ActivityCreditTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreditTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreditTaskBinding)bind(component, view, R.layout.activity_credit_task);
  }
}
