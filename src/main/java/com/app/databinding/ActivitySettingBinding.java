/*
 * Exposes typed references to the views of the settings screen's layout, including a nested title
 * layout held as its own binding, with static helpers to inflate the layout or attach to an
 * existing view. Fields are final and filled once by the constructor from views the subclass looks
 * up. The class declares no bindable variables.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accuse;

  @NonNull
  public final Switch cbxMobilePlay;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final View commentDivider;

  @NonNull
  public final LinearLayout errorFeedback;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutMobilePlay;

  @NonNull
  public final LinearLayout layoutPlayUrlLevel;

  @NonNull
  public final LinearLayout layoutUpdata;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout testad;

  /**
   * Holds the included title layout as a separate binding, so rebinds and lifecycle calls on this
   * binding must also reach it, as the subclass arranges.
   */
  @NonNull
  public final LayoutTitleBinding titleTop;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView urlLevel;

  /**
   * Parameters arrive in alphabetical field order, not layout order; the subclass supplies each
   * one from its lookup array by index, so reordering them here breaks that mapping.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accuse, Switch cbxMobilePlay, LinearLayout comment, View commentDivider,
      LinearLayout errorFeedback, LinearLayout layoutAbout, LinearLayout layoutMobilePlay,
      LinearLayout layoutPlayUrlLevel, LinearLayout layoutUpdata, ProgressBar progressBar,
      FrameLayout testad, LayoutTitleBinding titleTop, TextView tvUpdate, TextView urlLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accuse = accuse;
    this.cbxMobilePlay = cbxMobilePlay;
    this.comment = comment;
    this.commentDivider = commentDivider;
    this.errorFeedback = errorFeedback;
    this.layoutAbout = layoutAbout;
    this.layoutMobilePlay = layoutMobilePlay;
    this.layoutPlayUrlLevel = layoutPlayUrlLevel;
    this.layoutUpdata = layoutUpdata;
    this.progressBar = progressBar;
    this.testad = testad;
    this.titleTop = titleTop;
    // Registers the title binding as a child so that its rebind requests are routed through this
    // binding and run during this binding's pass.
    setContainedBinding(this.titleTop);
    this.tvUpdate = tvUpdate;
    this.urlLevel = urlLevel;
  }

  /**
   * Inflates with the default binding component; the deprecated overloads accept an explicit
   * component instead.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Attaches to a view already inflated from the settings layout; the layout id lets the library
   * build the matching implementation.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
