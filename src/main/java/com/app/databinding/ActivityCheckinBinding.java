/*
 * Abstract data-binding base for the check-in layout. It exposes a LinearLayout, a result TextView
 * and the included title bar's ViewTitleBinding, along with a ViewTitleViewModel. Every inflate
 * and bind overload delegates to ViewDataBinding with R.layout.activity_checkin. The Impl subclass
 * supplies setViewModel and the rebinding logic.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.toolbar.ViewTitleViewModel;

public abstract class ActivityCheckinBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setViewModel and forwarded from there into viewTitle during
   * executeBindings.
   */
  @Bindable
  public ViewTitleViewModel mViewModel;

  @NonNull
  public final LinearLayout layoutSeven;

  @NonNull
  public final TextView resultCheckin;

  /**
   * Nested binding for the included title layout; its own views and variables are reached through
   * it.
   */
  @NonNull
  public final ViewTitleBinding viewTitle;

  /**
   * The Impl passes 1 for _localFieldCount, the slot its onFieldChange uses for viewTitle.
   */
  public ActivityCheckinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutSeven, TextView resultCheckin, ViewTitleBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSeven = layoutSeven;
    this.resultCheckin = resultCheckin;
    this.viewTitle = viewTitle;
    // Links the nested binding to this one so that the child's rebind requests are handled through
    // this binding.
    setContainedBinding(this.viewTitle);
  }

  public abstract void setViewModel(@Nullable ViewTitleViewModel viewModel);

  @Nullable
  public ViewTitleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no container layout params and is not attached.
    return (ActivityCheckinBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_checkin, null, false, component);
  }

  @NonNull
  public static ActivityCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCheckinBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_checkin, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an activity_checkin layout, since the concrete binding is chosen
   * by that layout id.
   */
  public static ActivityCheckinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckinBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCheckinBinding) ViewDataBinding.bind(component, view, R.layout.activity_checkin);
  }
}
