/*
 * Declares the typed binding for the item_credit_detail_record layout. It holds an
 * ItemCreditDetailRecordViewModel that getViewModel returns and that a subclass applies through
 * setViewModel. The inflate and bind overloads without a component fill in DataBindingUtil's
 * default component. They then delegate to the deprecated overloads, which inflate or bind
 * item_credit_detail_record through the base class.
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
import com.app.mine.credit.viewmodel.ItemCreditDetailRecordViewModel;

public abstract class ItemCreditDetailRecordBinding extends ViewDataBinding {
  @Bindable
  public ItemCreditDetailRecordViewModel mViewModel;

  public ItemCreditDetailRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCreditDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCreditDetailRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCreditDetailRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ItemCreditDetailRecordViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ItemCreditDetailRecordViewModel viewModel);

  @Deprecated
  @NonNull
  public static ItemCreditDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCreditDetailRecordBinding>inflateInternal(inflater, R.layout.item_credit_detail_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCreditDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned
    // binding's root to a view hierarchy.
    return ViewDataBinding.<ItemCreditDetailRecordBinding>inflateInternal(inflater, R.layout.item_credit_detail_record, null, false, component);
  }

  @Deprecated
  public static ItemCreditDetailRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views from item_credit_detail_record; the layout id selects which
    // binding class the base bind creates.
    return (ItemCreditDetailRecordBinding)bind(component, view, R.layout.item_credit_detail_record);
  }
}
