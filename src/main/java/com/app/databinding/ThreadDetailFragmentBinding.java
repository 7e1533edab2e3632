/*
 * Gives typed access to the four identified views of the thread_detail_fragment layout, and
 * provides the static ways to obtain a binding for it. Each inflate overload and the one-argument
 * bind fill in the default component from DataBindingUtil. They then defer to the deprecated
 * overload that takes a component, which hands the layout id to the ViewDataBinding base class.
 * The concrete subclass that the base class creates fills the final view fields through the
 * constructor.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class ThreadDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final FrameLayout commentLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView title;

  public ThreadDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, FrameLayout commentLayout, FrameLayout flContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.commentLayout = commentLayout;
    this.flContainer = flContainer;
    this.title = title;
  }

  @NonNull
  public static ThreadDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return ViewDataBinding.<ThreadDetailFragmentBinding>inflateInternal(inflater, R.layout.thread_detail_fragment, null, false, component);
  }

  @NonNull
  public static ThreadDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreadDetailFragmentBinding>inflateInternal(inflater, R.layout.thread_detail_fragment, root, attachToRoot, component);
  }

  public static ThreadDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreadDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThreadDetailFragmentBinding)bind(component, view, R.layout.thread_detail_fragment);
  }
}
