/*
 * Declares the binding for the view_connect_controller layout: an image, a state text, a clickable
 * LinearLayout and a title text, driven by a ProjectionControllerViewModel. The view model is held
 * in mViewModel and read through getViewModel. setViewModel is left to the concrete subclass,
 * which is expected to store it and schedule a rebind. The inflate and bind overloads reach
 * ViewDataBinding.inflateInternal or bind for this layout, so the runtime supplies the subclass;
 * the overloads without a component use the default one.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.play.projection.ProjectionControllerViewModel;

public abstract class ViewConnectControllerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView connectServerImage;

  @NonNull
  public final TextView connectServerState;

  @NonNull
  public final LinearLayout screenProject;

  @NonNull
  public final TextView screenProjectTitle;

  @Bindable
  public ProjectionControllerViewModel mViewModel;

  /**
   * The local field count tells the base class how many observables the subclass can listen to.
   */
  public ViewConnectControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView connectServerImage, TextView connectServerState,
      LinearLayout screenProject, TextView screenProjectTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectServerImage = connectServerImage;
    this.connectServerState = connectServerState;
    this.screenProject = screenProject;
    this.screenProjectTitle = screenProjectTitle;
  }

  /**
   * Storing the model alone changes nothing on screen; the subclass must mark bindings dirty and
   * request a rebind.
   */
  public abstract void setViewModel(@Nullable ProjectionControllerViewModel viewModel);

  @Nullable
  public ProjectionControllerViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ViewConnectControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to root; root may be null only when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewConnectControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewConnectControllerBinding>inflateInternal(inflater, R.layout.view_connect_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ViewConnectControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewConnectControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewConnectControllerBinding>inflateInternal(inflater, R.layout.view_connect_controller, null, false, component);
  }

  public static ViewConnectControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewConnectControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that already holds view_connect_controller content; the cast assumes the
    // runtime returned this binding type.
    return (ViewConnectControllerBinding)bind(component, view, R.layout.view_connect_controller);
  }
}
