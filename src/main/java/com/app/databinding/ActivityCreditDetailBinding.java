/*
 * Abstract data-binding class for the activity_credit_detail layout that exposes its record
 * RecyclerView and the bound CreditDetailActivityViewModel, leaving setViewModel to a concrete
 * subclass. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or the base
 * bind with this layout's id. The overloads without a component argument pass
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
import com.app.mine.credit.viewmodel.CreditDetailActivityViewModel;

public abstract class ActivityCreditDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView creditRecordRv;

  @Bindable
  public CreditDetailActivityViewModel mViewModel;

  public ActivityCreditDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView creditRecordRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditRecordRv = creditRecordRv;
  }

  /**
   * The implementation stores the model, marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CreditDetailActivityViewModel viewModel);

  @Nullable
  public CreditDetailActivityViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  @NonNull
  public static ActivityCreditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreditDetailBinding>inflateInternal(inflater, R.layout.activity_credit_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreditDetailBinding>inflateInternal(inflater, R.layout.activity_credit_detail, null, false, component);
  }

  @NonNull
  public static ActivityCreditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view tree rather than inflating a new one; the cast requires that the base
   * bind produced a binding for this layout id.
   */
  public static ActivityCreditDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreditDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreditDetailBinding)bind(component, view, R.layout.activity_credit_detail);
  }
}
