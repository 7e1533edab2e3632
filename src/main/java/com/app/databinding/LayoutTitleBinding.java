/*
 * Declares the ten views of layout_title as public final fields and provides static factories that
 * inflate or bind that layout through the data-binding library. A concrete subclass supplies the
 * views in constructor order after mapping the layout. The non-deprecated factories fill in the
 * default binding component and delegate to the deprecated overloads that take it explicitly.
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

public abstract class LayoutTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final RelativeLayout btnMore;

  @NonNull
  public final RelativeLayout btnRight;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final ImageView fakeStatusBar;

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
   * Arguments arrive in the order listed and are stored unchanged; _localFieldCount tells the base
   * class how many observables to track.
   */
  public LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnBack, RelativeLayout btnMore, RelativeLayout btnRight,
      View dividerTitle, ImageView fakeStatusBar, ImageView imgBack, ImageView imgMore,
      TextView textRight, TextView title, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.btnRight = btnRight;
    this.dividerTitle = dividerTitle;
    this.fakeStatusBar = fakeStatusBar;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.textRight = textRight;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component; the four-argument overload does the inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding for an already inflated view against R.layout.layout_title, using the
   * default component.
   */
  public static LayoutTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_title into parent, optionally attaching it, and
    // returns the binding for the new root cast to this type.
    return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the root comes back detached.
    return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, null, false, component);
  }

  @Deprecated
  public static LayoutTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTitleBinding)bind(component, view, R.layout.layout_title);
  }
}
