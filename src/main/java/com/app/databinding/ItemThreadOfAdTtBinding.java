/*
 * Exposes the nine views of the item_thread_of_ad_tt layout as final fields and offers static bind
 * and inflate entry points for that layout. The overloads without a component delegate to the
 * deprecated component-taking ones, passing DataBindingUtil's default component; those call bind
 * or inflateInternal with R.layout.item_thread_of_ad_tt and cast the result to this type. Callers
 * use ItemThreadOfAdTtBindingImpl, which maps the views and supplies them to the constructor.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemThreadOfAdTtBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Layout root in this layout; the Impl takes it from slot 0 and clears its tag.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final SimpleDraweeView ivImg1;

  @NonNull
  public final SimpleDraweeView ivImg2;

  @NonNull
  public final SimpleDraweeView ivImg3;

  /**
   * Extra label view that the gdt variant lacks; it is the last id mapped, slot 8.
   */
  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views are assigned in parameter order, so a caller that swaps two arguments of the same
   * type, such as the three image views, binds the wrong view without any error.
   */
  public ItemThreadOfAdTtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, LinearLayout contentLayout, ConstraintLayout itemRoot,
      SimpleDraweeView ivImg1, SimpleDraweeView ivImg2, SimpleDraweeView ivImg3, TextView tvAdTag,
      TextView tvNickname, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.itemRoot = itemRoot;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.tvAdTag = tvAdTag;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  public static ItemThreadOfAdTtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThreadOfAdTtBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from item_thread_of_ad_tt and resolves to
    // this binding type.
    return (ItemThreadOfAdTtBinding)bind(component, view, R.layout.item_thread_of_ad_tt);
  }

  @NonNull
  public static ItemThreadOfAdTtBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component-taking overload, which inflates with a null parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemThreadOfAdTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemThreadOfAdTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it; root and attachToRoot
    // behave as in LayoutInflater.
    return (ItemThreadOfAdTtBinding)inflateInternal(inflater, R.layout.item_thread_of_ad_tt, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemThreadOfAdTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemThreadOfAdTtBinding)inflateInternal(inflater, R.layout.item_thread_of_ad_tt, null, false, component);
  }
}
