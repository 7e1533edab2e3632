/*
 * Declares the data-binding base for the merge_progressbar layout: the progress bar and its frame
 * container as fields, plus a bindable view model. The abstract setter is filled in by the
 * generated implementation, which reacts to the view model. The static inflate and bind methods
 * all resolve to ViewDataBinding helpers keyed by this layout id, using the default binding
 * component unless one is passed explicitly.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.toolbar.ProgressBarViewModel;

public abstract class MergeProgressbarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar mergeProgress;

  @NonNull
  public final FrameLayout progressLayout;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  public ProgressBarViewModel mViewModel;

  public MergeProgressbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar mergeProgress, FrameLayout progressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mergeProgress = mergeProgress;
    this.progressLayout = progressLayout;
  }

  /**
   * Implementations must store the model and schedule a rebind so the views reflect it.
   */
  public abstract void setViewModel(@Nullable ProgressBarViewModel viewModel);

  @Nullable
  public ProgressBarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MergeProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the application-wide default component rather than inflating directly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MergeProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MergeProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads end here, letting the data-binding runtime inflate
    // merge_progressbar and pick the matching implementation.
    return ViewDataBinding.<MergeProgressbarBinding>inflateInternal(inflater, R.layout.merge_progressbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MergeProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MergeProgressbarBinding>inflateInternal(inflater, R.layout.merge_progressbar, null, false, component);
  }

  public static MergeProgressbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeProgressbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with this layout id; the cast relies on the view having
    // been inflated from merge_progressbar.
    return (MergeProgressbarBinding)bind(component, view, R.layout.merge_progressbar);
  }
}
