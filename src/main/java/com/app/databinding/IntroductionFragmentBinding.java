/*
 * Abstract data-binding base for the introduction_fragment layout, exposing six of its views as
 * final fields. Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the introduction_fragment layout ID. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The data-binding framework decides which
 * concrete subclass is returned, and that subclass hands the views and its observable-field count
 * to the constructor here.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;

public abstract class IntroductionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView episodeInfo;

  @NonNull
  public final RecyclerView rvCast;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoInfo;

  public IntroductionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView detailTitle, TextView episodeInfo, RecyclerView rvCast,
      TextView title, TextView videoInfo) {
    // _localFieldCount sets how many observable slots the superclass tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.detailTitle = detailTitle;
    this.episodeInfo = episodeInfo;
    this.rvCast = rvCast;
    this.title = title;
    this.videoInfo = videoInfo;
  }

  @NonNull
  public static IntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is handed straight to the framework instead of
    // adding the view by hand.
    return ViewDataBinding.<IntroductionFragmentBinding>inflateInternal(inflater, R.layout.introduction_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static IntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the returned root to a
    // hierarchy.
    return ViewDataBinding.<IntroductionFragmentBinding>inflateInternal(inflater, R.layout.introduction_fragment, null, false, component);
  }

  public static IntroductionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroductionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the framework which binding to build; the cast assumes view's hierarchy
    // came from introduction_fragment.
    return (IntroductionFragmentBinding)bind(component, view, R.layout.introduction_fragment);
  }
}
