/*
 * Abstract data-binding base for the activity_downloadcenter layout. It exposes typed fields for
 * its buttons, lists, storage-space views and two included sub-layout bindings. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or the inherited bind, keyed
 * by R.layout.activity_downloadcenter, and uses DataBindingUtil's default component when none is
 * given. Because the class is abstract, the object returned is a concrete subclass such as
 * ActivityDownloadcenterBindingImpl.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;

public abstract class ActivityDownloadcenterBinding extends ViewDataBinding {
  @NonNull
  public final Button activityDlcClear;

  @NonNull
  public final LinearLayout activityDlcClearContainer;

  @NonNull
  public final Button activityDlcDelete;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ViewSubNoData2Binding noData;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final RecyclerView rvDownload;

  @NonNull
  public final RelativeLayout spaceContainer;

  @NonNull
  public final TextView spaceText;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  /**
   * _localFieldCount is the number of observed local fields the base class tracks.
   * ActivityDownloadcenterBindingImpl passes 2, one for each included binding.
   */
  public ActivityDownloadcenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button activityDlcClear, LinearLayout activityDlcClearContainer, Button activityDlcDelete,
      ImageView ivQuestion, ViewSubNoData2Binding noData, RecyclerView rvAlbum,
      RecyclerView rvDownload, RelativeLayout spaceContainer, TextView spaceText,
      LayoutTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDlcClear = activityDlcClear;
    this.activityDlcClearContainer = activityDlcClearContainer;
    this.activityDlcDelete = activityDlcDelete;
    this.ivQuestion = ivQuestion;
    this.noData = noData;
    // Registers noData as a binding contained in this one. titleLayout is registered the same way
    // once it is assigned.
    setContainedBinding(this.noData);
    this.rvAlbum = rvAlbum;
    this.rvDownload = rvDownload;
    this.spaceContainer = spaceContainer;
    this.spaceText = spaceText;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static ActivityDownloadcenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and takes the overload with a null root, so the inflated view
    // is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDownloadcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The type argument only fixes
    // the static return type.
    return ViewDataBinding.<ActivityDownloadcenterBinding>inflateInternal(inflater, R.layout.activity_downloadcenter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadcenterBinding>inflateInternal(inflater, R.layout.activity_downloadcenter, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static ActivityDownloadcenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadcenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind is declared to return a ViewDataBinding.
    return (ActivityDownloadcenterBinding)bind(component, view, R.layout.activity_downloadcenter);
  }
}
