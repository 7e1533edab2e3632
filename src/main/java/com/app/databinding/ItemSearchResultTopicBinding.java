/*
 * Abstract binding for item_search_result_topic that exposes an avatar image, a title and a
 * content text view. Each inflate and bind overload passes the item_search_result_topic layout id
 * to ViewDataBinding. ViewDataBinding constructs the concrete binding, which fills these fields
 * through the protected constructor. Calls without a component use DataBindingUtil's default
 * component.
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
 * Data binding for item_search_result_topic, as the data binding compiler writes it: no variables, only views.
 */
public abstract class ItemSearchResultTopicBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView avatar;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The root LinearLayout is not a parameter; the implementation keeps it in its own field.
   */
  protected ItemSearchResultTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView avatar, android.widget.TextView tvContent, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSearchResultTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchResultTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether or not the view is attached to root, the binding returned wraps the inflated layout.
    return ViewDataBinding.<ItemSearchResultTopicBinding>inflateInternal(inflater, R.layout.item_search_result_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchResultTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the view to a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view of this layout instead of inflating a new one.
   */
  public static ItemSearchResultTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns ViewDataBinding, so the result is cast to this type.
    return (ItemSearchResultTopicBinding)bind(component, view, R.layout.item_search_result_topic);
  }
}
