/*
 * Gives typed access to the server-switch screen's layout: a button and a bindable
 * ServerSwitchViewModel slot, plus static helpers that inflate the layout or attach to an already
 * inflated view. The concrete subclass supplies setViewModel and reacts to the stored model, so
 * callers obtain instances through inflate or bind rather than the constructor.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.mine.setting.viewmodel.ServerSwitchViewModel;

public abstract class ActivityServerSwitchBinding extends ViewDataBinding {
  @NonNull
  public final Button selectServer;

  /**
   * Holds the model that click handling reads; assign it through setViewModel, because the
   * subclass marks itself dirty and notifies observers there, and writing the field directly skips
   * both.
   */
  @Bindable
  public ServerSwitchViewModel mViewModel;

  public ActivityServerSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button selectServer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectServer = selectServer;
  }

  public abstract void setViewModel(@Nullable ServerSwitchViewModel viewModel);

  @Nullable
  public ServerSwitchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default binding component to the four-argument form, which inflates this layout's
   * resource through the data binding library.
   */
  @NonNull
  public static ActivityServerSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityServerSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServerSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServerSwitchBinding>inflateInternal(inflater, R.layout.activity_server_switch, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityServerSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityServerSwitchBinding>inflateInternal(inflater, R.layout.activity_server_switch, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one; the
   * layout id lets the library build the matching implementation.
   */
  public static ActivityServerSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServerSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityServerSwitchBinding)bind(component, view, R.layout.activity_server_switch);
  }
}
