/*
 * Abstract data-binding holder for the item_teleplay_neglect layout, with a description text, an
 * image and a title as final fields filled by the concrete subclass. inflate builds the layout via
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated view; both are keyed by
 * R.layout.item_teleplay_neglect. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemTeleplayNeglectBinding extends ViewDataBinding {
  @NonNull
  public final TextView des;

  @NonNull
  public final SimpleDraweeView iv;

  @NonNull
  public final TextView title;

  /**
   * The argument order des, iv, title is alphabetical, not the slot order of the subclass's id
   * table, so the subclass indexes its array out of sequence.
   */
  public ItemTeleplayNeglectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView des, SimpleDraweeView iv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.des = des;
    this.iv = iv;
    this.title = title;
  }

  @NonNull
  public static ItemTeleplayNeglectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form reaches the four-argument one with the default component, so both
    // paths share inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTeleplayNeglectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTeleplayNeglectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTeleplayNeglectBinding>inflateInternal(inflater, R.layout.item_teleplay_neglect, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTeleplayNeglectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the caller places the returned root.
    return ViewDataBinding.<ItemTeleplayNeglectBinding>inflateInternal(inflater, R.layout.item_teleplay_neglect, null, false, component);
  }

  public static ItemTeleplayNeglectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeleplayNeglectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTeleplayNeglectBinding)bind(component, view, R.layout.item_teleplay_neglect);
  }
}
