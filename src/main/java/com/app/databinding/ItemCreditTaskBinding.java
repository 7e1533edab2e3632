/*
 * Declares the binding for the item_credit_task layout. It exposes the status TextView and the
 * ItemCreditTaskViewModel. Its static helpers either inflate that layout or bind an existing view,
 * using the default binding component unless one is passed.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.mine.credit.viewmodel.ItemCreditTaskViewModel;

public abstract class ItemCreditTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView status;

  @Bindable
  public ItemCreditTaskViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the concrete binding watches. status arrives already
   * found in the inflated tree.
   */
  public ItemCreditTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.status = status;
  }

  /**
   * ItemCreditTaskBindingImpl stores the model, marks it dirty and schedules a rebind, so the
   * views change on a later pass rather than at once.
   */
  public abstract void setViewModel(@Nullable ItemCreditTaskViewModel viewModel);

  @Nullable
  public ItemCreditTaskViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCreditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCreditTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCreditTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, inflating R.layout.item_credit_task and returning its
    // binding.
    return ViewDataBinding.<ItemCreditTaskBinding>inflateInternal(inflater, R.layout.item_credit_task, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCreditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCreditTaskBinding>inflateInternal(inflater, R.layout.item_credit_task, null, false, component);
  }

  @Deprecated
  public static ItemCreditTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast to this type.
    return (ItemCreditTaskBinding)bind(component, view, R.layout.item_credit_task);
  }
}
