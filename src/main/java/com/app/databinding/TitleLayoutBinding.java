/*
 * Gives typed access to the eight identified views of title_layout, including the container
 * titleLayout itself, and provides the static factories that inflate or bind that layout.
 * Overloads without a component fetch the default from DataBindingUtil. They defer to deprecated
 * overloads that pass R.layout.title_layout to the base class, which creates and returns the
 * concrete binding.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class TitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final RelativeLayout btnMore;

  @NonNull
  public final RelativeLayout btnRight;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * titleLayout is taken as a parameter like the other views, so it holds whichever view the
   * subclass passes; in the concrete class that is the layout's root.
   */
  public TitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnBack, RelativeLayout btnMore, RelativeLayout btnRight, ImageView imgBack,
      ImageView imgMore, TextView textRight, TextView title, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.btnRight = btnRight;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.textRight = textRight;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new tree unattached, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<TitleLayoutBinding>inflateInternal(inflater, R.layout.title_layout, null, false, component);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleLayoutBinding>inflateInternal(inflater, R.layout.title_layout, root, attachToRoot, component);
  }

  public static TitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from title_layout can be bound here, because the base class matches the
    // view's tag against this layout id before choosing the class to build.
    return (TitleLayoutBinding)bind(component, view, R.layout.title_layout);
  }
}
