/*
 * Abstract binding for the activity_phone_bind layout. It holds final references to the phone and
 * verification-code inputs, buttons, labels and containers, plus two included bindings for a title
 * bar and a progress bar. A bindable PhoneLoginViewModel field carries the model, and each
 * concrete subclass must implement setViewModel. Every static inflate and bind factory ends in the
 * base inflation or binding with this layout id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.login.PhoneLoginViewModel;

public abstract class ActivityPhoneBindBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bindPhoneHeader;

  @NonNull
  public final View bindPhoneHeaderDivider;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerification;

  @NonNull
  public final TextView getVerification;

  @NonNull
  public final TextView getVerificationBtn;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ViewTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llLoginPhone;

  @NonNull
  public final TextView phoneCurrent;

  @NonNull
  public final MergeProgressbarBinding progressbar;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  /**
   * Starts as null because the constructor never sets it, and getViewModel returns it unchanged.
   */
  @Bindable
  public PhoneLoginViewModel mViewModel;

  public ActivityPhoneBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bindPhoneHeader, View bindPhoneHeaderDivider, Button btnOk, EditText etPhone,
      EditText etVerification, TextView getVerification, TextView getVerificationBtn,
      LinearLayout layout, ViewTitleBinding layoutTitle, LinearLayout llLoginPhone,
      TextView phoneCurrent, MergeProgressbarBinding progressbar, TextView textview1,
      TextView textview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindPhoneHeader = bindPhoneHeader;
    this.bindPhoneHeaderDivider = bindPhoneHeaderDivider;
    this.btnOk = btnOk;
    this.etPhone = etPhone;
    this.etVerification = etVerification;
    this.getVerification = getVerification;
    this.getVerificationBtn = getVerificationBtn;
    this.layout = layout;
    this.layoutTitle = layoutTitle;
    // layoutTitle and progressbar are the only include fields, so they alone are registered as
    // contained bindings.
    setContainedBinding(this.layoutTitle);
    this.llLoginPhone = llLoginPhone;
    this.phoneCurrent = phoneCurrent;
    this.progressbar = progressbar;
    setContainedBinding(this.progressbar);
    this.textview1 = textview1;
    this.textview2 = textview2;
  }

  /**
   * Each concrete binding supplies this method, and the parameter accepts null.
   */
  public abstract void setViewModel(@Nullable PhoneLoginViewModel viewModel);

  @Nullable
  public PhoneLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, the same route the one-argument
    // overload takes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneBindBinding>inflateInternal(inflater, R.layout.activity_phone_bind, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and LayoutInflater
    // does not apply layout params from a parent.
    return ViewDataBinding.<ActivityPhoneBindBinding>inflateInternal(inflater, R.layout.activity_phone_bind, null, false, component);
  }

  public static ActivityPhoneBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_phone_bind.
    return (ActivityPhoneBindBinding)bind(component, view, R.layout.activity_phone_bind);
  }
}
