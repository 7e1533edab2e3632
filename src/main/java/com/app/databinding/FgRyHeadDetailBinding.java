/*
 * Declares the data-binding view for the fg_ry_head_detail layout, exposing a back ImageView, a
 * title TextView and a DetailFragmentHeadViewModel variable. Every static inflate and bind method
 * defers to ViewDataBinding, which inflates or maps the layout and returns the result as this
 * type. The abstract setHeadViewModel is supplied by FgRyHeadDetailBindingImpl, which also tracks
 * changes in the model and updates the views.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.play.detail.DetailFragmentHeadViewModel;

public abstract class FgRyHeadDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView detailBack;

  @NonNull
  public final TextView detailTitle;

  /**
   * Returned by getHeadViewModel and assigned by setHeadViewModel in FgRyHeadDetailBindingImpl.
   * That setter also marks the binding dirty, so writing the field directly would not refresh the
   * views.
   */
  @Bindable
  public DetailFragmentHeadViewModel mHeadViewModel;

  public FgRyHeadDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView detailBack, TextView detailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailBack = detailBack;
    this.detailTitle = detailTitle;
  }

  public abstract void setHeadViewModel(@Nullable DetailFragmentHeadViewModel headViewModel);

  @Nullable
  public DetailFragmentHeadViewModel getHeadViewModel() {
    return mHeadViewModel;
  }

  @NonNull
  public static FgRyHeadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgRyHeadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id and the optional component to the library, which inflates the layout,
    // optionally attaches it to root, and returns the binding typed as this class.
    return ViewDataBinding.<FgRyHeadDetailBinding>inflateInternal(inflater, R.layout.fg_ry_head_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FgRyHeadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgRyHeadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FgRyHeadDetailBinding>inflateInternal(inflater, R.layout.fg_ry_head_detail, null, false, component);
  }

  public static FgRyHeadDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgRyHeadDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The layout id is passed along, so the view is expected to
    // come from fg_ry_head_detail.
    return (FgRyHeadDetailBinding)bind(component, view, R.layout.fg_ry_head_detail);
  }
}
