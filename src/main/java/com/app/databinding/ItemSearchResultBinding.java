/*
 * Abstract binding for item_search_result that exposes the poster image, the row layout and three
 * text views as final fields. Every inflate and bind overload ends in ViewDataBinding's internal
 * inflate or bind with this layout id. That call creates the concrete implementation, which maps
 * the views and passes them to the protected constructor. Overloads without a component argument
 * use DataBindingUtil's default component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

/**
 * Data binding for item_search_result, as the data binding compiler writes it: no variables, only views.
 */
public abstract class ItemSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView image;

  @NonNull
  public final android.widget.LinearLayout item;

  @NonNull
  public final android.widget.TextView textName;

  @NonNull
  public final android.widget.TextView tvOverlay;

  @NonNull
  public final android.widget.TextView tvScore;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the implementation passes
   * 0, so nothing is observed.
   */
  protected ItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView image, android.widget.LinearLayout item, android.widget.TextView textName, android.widget.TextView tvOverlay, android.widget.TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.item = item;
    this.textName = textName;
    this.tvOverlay = tvOverlay;
    this.tvScore = tvScore;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated layout whether or not it was attached to root.
    return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view instead of creating one; the layout id passed below decides
   * which binding class is built for it.
   */
  public static ItemSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the general ViewDataBinding type, so the result is cast to this
    // class.
    return (ItemSearchResultBinding)bind(component, view, R.layout.item_search_result);
  }
}
