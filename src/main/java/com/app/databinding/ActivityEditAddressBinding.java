/*
 * Abstract data-binding base for the activity_edit_address layout. It exposes a Button, an
 * included progress-bar binding, two TextViews, an EditText and a bindable EditAddressViewModel.
 * The static inflate and bind overloads pass R.layout.activity_edit_address to ViewDataBinding,
 * with DataBindingUtil's default component when none is given. setViewModel is left abstract for a
 * concrete subclass, while getViewModel only reads mViewModel.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.mine.editaddress.EditAddressViewModel;

public abstract class ActivityEditAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSure;

  @NonNull
  public final MergeProgressbarBinding progressbar;

  @NonNull
  public final TextView spinner1;

  @NonNull
  public final TextView spinner2;

  @NonNull
  public final EditText street;

  /**
   * getViewModel returns whatever this field holds; nothing in this class assigns it, so it stays
   * null until a subclass or caller sets it.
   */
  @Bindable
  public EditAddressViewModel mViewModel;

  public ActivityEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSure, MergeProgressbarBinding progressbar, TextView spinner1, TextView spinner2,
      EditText street) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.progressbar = progressbar;
    // Registers the included progress-bar binding as contained in this binding.
    setContainedBinding(this.progressbar);
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.street = street;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the component overload with a null root, so the inflated view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, null, false, component);
  }

  public static ActivityEditAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the inherited bind to this type.
    return (ActivityEditAddressBinding)bind(component, view, R.layout.activity_edit_address);
  }

  @Nullable
  public EditAddressViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A concrete subclass decides how the model is stored and applied to the views.
   */
  public abstract void setViewModel(@Nullable EditAddressViewModel ViewModel);
}
