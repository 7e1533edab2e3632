/*
 * Abstract data-binding class for layout activity_detail_mall. It holds the banner, title, price
 * and coupon texts, avatar, video player, web view and bottom bar, plus the bindable
 * MallDetailViewModel. The concrete subclass implements setViewModel and decides how the model
 * reaches the views. This class only stores views and routes every bind and inflate overload
 * through ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.interactwebview.InteractWebView;
import com.app.mall.detail.MallDetailViewModel;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityDetailMallBinding extends ViewDataBinding {
  @NonNull
  public final ConvenientBanner convenientBanner;

  @NonNull
  public final LinearLayout detailTitleLayout;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Binding of the included title layout. The constructor registers it with setContainedBinding so
   * that this binding acts as its container.
   */
  @NonNull
  public final ViewTitleBinding lytTitle;

  @NonNull
  public final TextView netPrice;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvGetCoupon;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final InteractWebView wvDetail;

  /**
   * Written only by the subclass through setViewModel. It stays null until then, and getViewModel
   * returns it as is.
   */
  @Bindable
  public MallDetailViewModel mViewModel;

  public ActivityDetailMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConvenientBanner convenientBanner, LinearLayout detailTitleLayout, LinearLayout headLayout,
      LinearLayout imagesLayout, SimpleDraweeView ivAvatar, LinearLayout llBottom,
      ViewTitleBinding lytTitle, TextView netPrice, LinearLayout share, TextView title,
      TextView tvCoupon, TextView tvGetCoupon, VideoView videoView, InteractWebView wvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.convenientBanner = convenientBanner;
    this.detailTitleLayout = detailTitleLayout;
    this.headLayout = headLayout;
    this.imagesLayout = imagesLayout;
    this.ivAvatar = ivAvatar;
    this.llBottom = llBottom;
    this.lytTitle = lytTitle;
    // Must come after lytTitle is assigned, because it passes the field's value.
    setContainedBinding(this.lytTitle);
    this.netPrice = netPrice;
    this.share = share;
    this.title = title;
    this.tvCoupon = tvCoupon;
    this.tvGetCoupon = tvGetCoupon;
    this.videoView = videoView;
    this.wvDetail = wvDetail;
  }

  @Nullable
  public MallDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract: the generated subclass stores the model and maps it onto the views.
   */
  public abstract void setViewModel(@Nullable MallDetailViewModel viewModel);

  public static ActivityDetailMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailMallBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind produces for this layout id to this type.
    return (ActivityDetailMallBinding)bind(component, view, R.layout.activity_detail_mall);
  }

  @NonNull
  public static ActivityDetailMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal handles inflation, optional attaching to root and creation of the binding
    // for this layout id.
    return (ActivityDetailMallBinding)inflateInternal(inflater, R.layout.activity_detail_mall, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDetailMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root comes back detached without container layout params.
    return (ActivityDetailMallBinding)inflateInternal(inflater, R.layout.activity_detail_mall, null, false, component);
  }
}
