/*
 * Binding for item_report_reason, holding a single TextView. The three-argument inflate, the
 * one-argument inflate and the one-argument bind each fill in
 * DataBindingUtil.getDefaultComponent(). They then delegate to overloads that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_report_reason.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

@SuppressWarnings("unchecked")

public abstract class ItemReportReasonBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  /**
   * Stores the TextView located by the subclass and forwards the component, root and local field
   * count to ViewDataBinding.
   */
  public ItemReportReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
        this.tv = tv;
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast succeeds only when this layout id yields an ItemReportReasonBinding; the view is
    // attached only when attachToParent is true.
    return (ItemReportReasonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_report_reason, parent, attachToParent, component);
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root stays detached and the caller must add it.
    return (ItemReportReasonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_report_reason, null, false, component);
  }

  @NonNull
  public static ItemReportReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReportReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; it must come from item_report_reason or the cast
    // fails.
    return (ItemReportReasonBinding)bind(component, view, R.layout.item_report_reason);
  }
}
