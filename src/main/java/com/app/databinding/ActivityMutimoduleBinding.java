/*
 * Declares the typed view fields and the view-model slot for the multi-module screen layout, which
 * holds a frame container and an included title binding. A subclass supplies setViewModel, which
 * stores the model in mViewModel. The static inflate and bind overloads all resolve to the
 * activity_mutimodule layout. Overloads without a component fill in DataBindingUtil's default
 * component. The constructor registers the title binding as a child, so it is rebound together
 * with this one.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.home.databinding.MultiModuleViewModel;

public abstract class ActivityMutimoduleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mutiModuleFragmentLayout;

  @NonNull
  public final ViewTitleBinding viewTitle;

  @Bindable
  public MultiModuleViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields that the subclass tracks by local id.
   */
  public ActivityMutimoduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mutiModuleFragmentLayout, ViewTitleBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mutiModuleFragmentLayout = mutiModuleFragmentLayout;
    this.viewTitle = viewTitle;
    // Without this registration, the title binding would not be invalidated or executed along with
    // this binding.
    setContainedBinding(this.viewTitle);
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable MultiModuleViewModel viewModel);

  @Nullable
  public MultiModuleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMutimoduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMutimoduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMutimoduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mutimodule, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMutimoduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view has no parent until the
    // caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mutimodule, null, false, component);
  }

  public static ActivityMutimoduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMutimoduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_mutimodule.
    return (ActivityMutimoduleBinding)bind(component, view, R.layout.activity_mutimodule);
  }
}
