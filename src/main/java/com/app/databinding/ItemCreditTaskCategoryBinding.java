/*
 * Declares the binding for the item_credit_task_category layout. It keeps only the
 * ItemCreditTaskCategoryViewModel reference and exposes no view fields. Its static helpers inflate
 * that layout or bind an existing view, using either the default binding component or one that is
 * passed in.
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
import com.app.mine.credit.viewmodel.ItemCreditTaskCategoryViewModel;

public abstract class ItemCreditTaskCategoryBinding extends ViewDataBinding {
  @Bindable
  public ItemCreditTaskCategoryViewModel mViewModel;

  /**
   * No view is passed up to this class; the concrete binding keeps its own view fields.
   */
  public ItemCreditTaskCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ItemCreditTaskCategoryBindingImpl stores the model, marks it dirty and schedules a rebind. Its
   * click handler reads the stored model only at the moment of a tap.
   */
  public abstract void setViewModel(@Nullable ItemCreditTaskCategoryViewModel viewModel);

  @Nullable
  public ItemCreditTaskCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCreditTaskCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCreditTaskCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCreditTaskCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreditTaskCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate overloads end here, inflating R.layout.item_credit_task_category.
    return ViewDataBinding.<ItemCreditTaskCategoryBinding>inflateInternal(inflater, R.layout.item_credit_task_category, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCreditTaskCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCreditTaskCategoryBinding>inflateInternal(inflater, R.layout.item_credit_task_category, null, false, component);
  }

  @Deprecated
  public static ItemCreditTaskCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast to this type.
    return (ItemCreditTaskCategoryBinding)bind(component, view, R.layout.item_credit_task_category);
  }
}
