/*
 * Declares the data-binding holder for the child item layout. A subclass constructor passes in six
 * typed views, and static factories inflate or bind through ViewDataBinding. The concrete class
 * comes from the data-binding library, which maps the layout id to an implementation. The
 * overloads without a component fetch DataBindingUtil.getDefaultComponent and delegate to the
 * deprecated overloads that take one.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemChildFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView itemDel;

  @NonNull
  public final TextView textIntro;

  @NonNull
  public final TextView textName;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the views arrive already
   * found and cast, so this constructor only stores them.
   */
  public ItemChildFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView image, FrameLayout imageLayout, LinearLayout item, ImageView itemDel,
      TextView textIntro, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageLayout = imageLayout;
    this.item = item;
    this.itemDel = itemDel;
    this.textIntro = textIntro;
    this.textName = textName;
  }

  @NonNull
  public static ItemChildFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so a null result from getDefaultComponent is passed on
    // unchanged.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChildFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the view is detached and its layout params come
    // from no container.
    return ViewDataBinding.<ItemChildFragmentMineBinding>inflateInternal(inflater, R.layout.item_child_fragment_mine, null, false, component);
  }

  @NonNull
  public static ItemChildFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChildFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the two-argument form, this honours attachToParent, so with true the new view is
    // added to parent.
    return ViewDataBinding.<ItemChildFragmentMineBinding>inflateInternal(inflater, R.layout.item_child_fragment_mine, parent, attachToParent, component);
  }

  public static ItemChildFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChildFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static lookup by layout id; the cast assumes the binding registered
    // for item_child_fragment_mine is this type.
    return (ItemChildFragmentMineBinding)bind(component, view, R.layout.item_child_fragment_mine);
  }
}
