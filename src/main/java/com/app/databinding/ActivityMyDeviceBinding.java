/*
 * Declares the typed view fields and the view-model slot for the my-device layout. The layout
 * holds an add-device button, a progress bar, panels for related and unrelated devices, a device
 * list and an included title binding. A subclass supplies setViewModel, which fills mViewModel.
 * The static inflate and bind overloads all resolve to activity_my_device, and the overloads
 * without a component use DataBindingUtil's default one.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.mine.mydevice.viewmodel.MyDeviceViewModel;

public abstract class ActivityMyDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final ProgressBar mergeProgress;

  @NonNull
  public final LinearLayout noRelatedDevice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout relatedDevice;

  @NonNull
  public final ViewTitleBinding titleTop;

  /**
   * The subclass's executeBindings and click handler read this field.
   */
  @Bindable
  public MyDeviceViewModel mViewModel;

  /**
   * The views arrive already cast and in a fixed order from the subclass's bindings array.
   * _localFieldCount says how many observed fields the subclass registers.
   */
  public ActivityMyDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddDevice, ProgressBar mergeProgress, LinearLayout noRelatedDevice,
      RecyclerView recyclerView, LinearLayout relatedDevice, ViewTitleBinding titleTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDevice = btnAddDevice;
    this.mergeProgress = mergeProgress;
    this.noRelatedDevice = noRelatedDevice;
    this.recyclerView = recyclerView;
    this.relatedDevice = relatedDevice;
    this.titleTop = titleTop;
    // Registering titleTop as a child ties its invalidation and execution to this binding.
    setContainedBinding(this.titleTop);
  }

  /**
   * Implementations store the model and mark it changed, so the next pass re-reads every value
   * derived from it.
   */
  public abstract void setViewModel(@Nullable MyDeviceViewModel viewModel);

  @Nullable
  public MyDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the view is left
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_device, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned view has no parent, so the caller must add it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_device, null, false, component);
  }

  public static ActivityMyDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_my_device.
    return (ActivityMyDeviceBinding)bind(component, view, R.layout.activity_my_device);
  }
}
