/*
 * Abstract data-binding class for the fragment_mine_download_item layout, exposing its container,
 * image and name views. The overloads without a component parameter fill in DataBindingUtil's
 * default component and forward to the deprecated overloads. Those overloads hand this layout's id
 * to ViewDataBinding's inflateInternal or bind, which return the concrete subclass.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentMineDownloadItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout cell1;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView textName;

  /**
   * _localFieldCount goes straight to ViewDataBinding and is the number of observable fields the
   * subclass tracks. The three views are kept as final fields.
   */
  public FragmentMineDownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cell1, SimpleDraweeView image, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cell1 = cell1;
    this.image = image;
    this.textName = textName;
  }

  public static FragmentMineDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMineDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMineDownloadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so when it is true the inflated view is added to
    // root.
    return ViewDataBinding.<FragmentMineDownloadItemBinding>inflateInternal(inflater, R.layout.fragment_mine_download_item, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMineDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentMineDownloadItemBinding>inflateInternal(inflater, R.layout.fragment_mine_download_item, null, false, component);
  }

  @Deprecated
  public static FragmentMineDownloadItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding the library returns for this layout id is cast to this type.
    return (FragmentMineDownloadItemBinding)bind(component, view, R.layout.fragment_mine_download_item);
  }
}
