/*
 * Abstract data-binding class for the activity_credit_rule layout that exposes its WebView and the
 * bound CreditRuleActivityViewModel, leaving setViewModel to a concrete subclass. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or the base bind with this layout's
 * id. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.mine.credit.viewmodel.CreditRuleActivityViewModel;

public abstract class ActivityCreditRuleBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  @Bindable
  public CreditRuleActivityViewModel mViewModel;

  public ActivityCreditRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable CreditRuleActivityViewModel viewModel);

  @Nullable
  public CreditRuleActivityViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  @NonNull
  public static ActivityCreditRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreditRuleBinding>inflateInternal(inflater, R.layout.activity_credit_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreditRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreditRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreditRuleBinding>inflateInternal(inflater, R.layout.activity_credit_rule, null, false, component);
  }

  @NonNull
  public static ActivityCreditRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view tree rather than inflating a new one; the cast requires that the base
   * bind produced a binding for this layout id.
   */
  public static ActivityCreditRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreditRuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreditRuleBinding)bind(component, view, R.layout.activity_credit_rule);
  }
}
