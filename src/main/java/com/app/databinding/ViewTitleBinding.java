/*
 * Typed binding for the view_title layout; it holds the layout's ten views as final fields plus
 * one bindable ViewTitleViewModel, and offers static factories that inflate or bind
 * R.layout.view_title through ViewDataBinding. The constructor receives every view already found
 * and stores each once, so callers reach them directly without lookups. getViewModel returns
 * mViewModel, which the subclass's setViewModel must store for the two to agree.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.toolbar.ViewTitleViewModel;

public abstract class ViewTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final RelativeLayout btnMore;

  @NonNull
  public final RelativeLayout btnRight;

  @NonNull
  public final View dividerViewTitle;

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

  @Bindable
  public ViewTitleViewModel mViewModel;

  /**
   * Arguments arrive in a fixed order the subclass must match; two RelativeLayouts or two
   * ImageViews passed in swapped positions would still compile but land in the wrong fields.
   */
  public ViewTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnBack, RelativeLayout btnMore, RelativeLayout btnRight,
      View dividerViewTitle, ImageView fakeStatusBar, ImageView imgBack, ImageView imgMore,
      TextView textRight, TextView title, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.btnRight = btnRight;
    this.dividerViewTitle = dividerViewTitle;
    this.fakeStatusBar = fakeStatusBar;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.textRight = textRight;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  public abstract void setViewModel(@Nullable ViewTitleViewModel viewModel);

  @Nullable
  public ViewTitleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent with attachToParent false lends its layout parameters without the view being added
    // to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewTitleBinding>inflateInternal(inflater, R.layout.view_title, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTitleBinding>inflateInternal(inflater, R.layout.view_title, null, false, component);
  }

  public static ViewTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view.
    return (ViewTitleBinding)ViewDataBinding.bind(component, view, R.layout.view_title);
  }
}
