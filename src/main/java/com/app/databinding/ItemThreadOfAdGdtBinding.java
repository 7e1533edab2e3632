/*
 * Holds typed references to the nine views of the item_thread_of_ad_gdt layout and provides static
 * ways to inflate that layout or bind a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component to the component-taking overloads. Those call
 * the ViewDataBinding helpers with this layout's id and cast the result. The constructor only
 * stores the views it receives; ItemThreadOfAdGdtBindingImpl locates them and passes them in.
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
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public abstract class ItemThreadOfAdGdtBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Ad container for the native ad views; the Impl fills it from binding slot 0, so it is the
   * layout's root and itemRoot sits inside it.
   */
  @NonNull
  public final NativeAdContainer gdtContainer;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final SimpleDraweeView ivImg1;

  @NonNull
  public final SimpleDraweeView ivImg2;

  @NonNull
  public final SimpleDraweeView ivImg3;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  /**
   * The shown subclass passes 0 for _localFieldCount because the layout observes no fields; every
   * view argument is stored exactly as given.
   */
  public ItemThreadOfAdGdtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, LinearLayout contentLayout, NativeAdContainer gdtContainer,
      ConstraintLayout itemRoot, SimpleDraweeView ivImg1, SimpleDraweeView ivImg2,
      SimpleDraweeView ivImg3, TextView tvNickname, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.gdtContainer = gdtContainer;
    this.itemRoot = itemRoot;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  /**
   * The view must come from item_thread_of_ad_gdt, because the library resolves the binding by
   * that layout id.
   */
  public static ItemThreadOfAdGdtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThreadOfAdGdtBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemThreadOfAdGdtBinding)bind(component, view, R.layout.item_thread_of_ad_gdt);
  }

  @NonNull
  public static ItemThreadOfAdGdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when it is false, root only
   * supplies layout params.
   */
  @NonNull
  public static ItemThreadOfAdGdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemThreadOfAdGdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemThreadOfAdGdtBinding)inflateInternal(inflater, R.layout.item_thread_of_ad_gdt, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemThreadOfAdGdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's layout_ attributes are not applied and the returned view is
    // left unattached.
    return (ItemThreadOfAdGdtBinding)inflateInternal(inflater, R.layout.item_thread_of_ad_gdt, null, false, component);
  }
}
