/*
 * Binds the item_dlna_switch_channel layout and exposes one variable of type
 * ItemDLNASwitchChannel, held in mViewModel. setViewModel is abstract, so storing the value and
 * triggering a rebind is left to the subclass. The inflate and bind overloads follow the same
 * pattern as the other item bindings: the ones without a component use DataBindingUtil's default,
 * and every inflate ends in inflateInternal with R.layout.item_dlna_switch_channel.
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
import com.app.play.dlna.ItemDLNASwitchChannel;

@SuppressWarnings("unchecked")
public abstract class ItemDlnaSwitchChannelBinding extends ViewDataBinding {
  /**
   * Marked Bindable so a change to this variable can be sent to observers of the binding.
   */
  @Bindable
  public ItemDLNASwitchChannel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the subclass will track.
   */
  public ItemDlnaSwitchChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ItemDLNASwitchChannel viewModel);

  @Nullable
  public ItemDLNASwitchChannel getViewModel() {
    // Returns null until a value has been set.
    return mViewModel;
  }

  @NonNull
  public static ItemDlnaSwitchChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDlnaSwitchChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDlnaSwitchChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; the library then works without a binding component.
    return ViewDataBinding.<ItemDlnaSwitchChannelBinding>inflateInternal(inflater, R.layout.item_dlna_switch_channel, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDlnaSwitchChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned unattached and without parent layout params.
    return ViewDataBinding.<ItemDlnaSwitchChannelBinding>inflateInternal(inflater, R.layout.item_dlna_switch_channel, null, false, component);
  }

  public static ItemDlnaSwitchChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDlnaSwitchChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class, so the cast only succeeds for a view
    // inflated from item_dlna_switch_channel.
    return (ItemDlnaSwitchChannelBinding)bind(component, view, R.layout.item_dlna_switch_channel);
  }
}
