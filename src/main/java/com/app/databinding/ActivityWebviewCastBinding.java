/*
 * Declares the data-binding base type for the activity_webview_cast layout, exposing its views and
 * two included layouts as final fields. The constructor passes the binding component, root and
 * local field count to ViewDataBinding, and registers the included title and bottom bindings as
 * contained bindings. The non-deprecated inflate and bind overloads fetch the default component
 * from DataBindingUtil and pass it to the deprecated ones. Those let ViewDataBinding inflate or
 * bind the layout and cast the resulting binding to this type.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityWebviewCastBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout imgNodate;

  @NonNull
  public final LinearLayout llAddressMenu;

  /**
   * Holds the binding of the included top layout, not a view. The constructor makes it a contained
   * binding so that it is tracked by this one.
   */
  @NonNull
  public final ViewWebviewTopCast1Binding lytTitle;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAddressCopy;

  @NonNull
  public final TextView tvAddressEdit;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAddressUrl;

  @NonNull
  public final ViewWebviewBottomBinding webBottom;

  @NonNull
  public final WebView webview;

  /**
   * _localFieldCount is the number of observed local fields the base class reserves. It is
   * supplied by the generated subclass.
   */
  public ActivityWebviewCastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout imgNodate, LinearLayout llAddressMenu, ViewWebviewTopCast1Binding lytTitle,
      ProgressBar progressbar, RelativeLayout rlAddress, RelativeLayout rlRoot,
      TextView tvAddressCopy, TextView tvAddressEdit, TextView tvAddressTitle,
      TextView tvAddressUrl, ViewWebviewBottomBinding webBottom, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNodate = imgNodate;
    this.llAddressMenu = llAddressMenu;
    this.lytTitle = lytTitle;
    setContainedBinding(this.lytTitle);
    this.progressbar = progressbar;
    this.rlAddress = rlAddress;
    this.rlRoot = rlRoot;
    this.tvAddressCopy = tvAddressCopy;
    this.tvAddressEdit = tvAddressEdit;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAddressUrl = tvAddressUrl;
    this.webBottom = webBottom;
    setContainedBinding(this.webBottom);
    this.webview = webview;
  }

  @NonNull
  public static ActivityWebviewCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebviewCastBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through the data-binding machinery and returns the binding
    // registered for this layout. The cast fails if that binding is not of this type.
    return (ActivityWebviewCastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview_cast, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityWebviewCastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview_cast, null, false, component);
  }

  @Deprecated
  public static ActivityWebviewCastBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view of this layout that is already inflated, using the given component. The
    // single-argument bind supplies the default component.
    return (ActivityWebviewCastBinding) ViewDataBinding.bind(component, view, R.layout.activity_webview_cast);
  }
}
