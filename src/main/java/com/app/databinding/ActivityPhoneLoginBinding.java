/*
 * Declares the abstract binding for the activity_phone_login layout. It holds a reference to each
 * view and included-layout binding passed up from a concrete subclass, along with the bindable
 * view-model slot that the subclass's setViewModel fills. The static inflate and bind methods
 * create a binding or attach one to an existing view through ViewDataBinding for that layout,
 * using the default component when none is given.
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

public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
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

  @NonNull
  public final ThirdLoginBinding thirdLogin;

  /**
   * Read back by getViewModel, so it may be null until a view model is set.
   */
  @Bindable
  public PhoneLoginViewModel mViewModel;

  public ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bindPhoneHeader, View bindPhoneHeaderDivider, Button btnOk, EditText etPhone,
      EditText etVerification, TextView getVerification, TextView getVerificationBtn,
      LinearLayout layout, ViewTitleBinding layoutTitle, LinearLayout llLoginPhone,
      TextView phoneCurrent, MergeProgressbarBinding progressbar, TextView textview1,
      TextView textview2, ThirdLoginBinding thirdLogin) {
    // _localFieldCount sets how many observables the concrete binding can register.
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
    // Marks each of the three included bindings as contained in this one, so their rebind requests
    // are routed through this binding.
    setContainedBinding(this.layoutTitle);
    this.llLoginPhone = llLoginPhone;
    this.phoneCurrent = phoneCurrent;
    this.progressbar = progressbar;
    setContainedBinding(this.progressbar);
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.thirdLogin = thirdLogin;
    setContainedBinding(this.thirdLogin);
  }

  @Nullable
  public PhoneLoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PhoneLoginViewModel ViewModel);

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_phone_login and returns its binding; root and
    // attachToRoot have the same meaning as in LayoutInflater.
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the new views are not attached anywhere.
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, null, false, component);
  }

  public static ActivityPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view was inflated from
    // activity_phone_login.
    return (ActivityPhoneLoginBinding)bind(component, view, R.layout.activity_phone_login);
  }
}
