/*
 * Declares typed references to the views of the fragment_video_container layout, among them a
 * sticky nested-scroll layout, a ViewPager with a MagicIndicator tab strip, and several image and
 * text views. It has no bindable variables, so it serves only as view lookup. Static inflate
 * overloads build the view tree from that layout, bind attaches to a tree already inflated, and
 * the concrete subclass fills every field from the mapped views.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.customview.nestedscrollview.NRStickyLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentVideoContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idNrStickylayoutStickyView;

  @NonNull
  public final ConstraintLayout idNrStickylayoutTopView;

  @NonNull
  public final ViewPager idNrStickylayoutViewpage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDanmu;

  @NonNull
  public final RelativeLayout playFg;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NRStickyLayout stickyViewLayout;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvSendDanmu;

  /**
   * Views arrive in this fixed parameter order; swapping two arguments of the same type, such as
   * the two ImageViews or the two TextViews, would compile but bind the wrong views.
   */
  public FragmentVideoContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idNrStickylayoutStickyView, ConstraintLayout idNrStickylayoutTopView,
      ViewPager idNrStickylayoutViewpage, ImageView ivBack, ImageView ivDanmu,
      RelativeLayout playFg, RelativeLayout rlTitle, NRStickyLayout stickyViewLayout,
      MagicIndicator tabLayout, TextView tvPlay, TextView tvSendDanmu) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.idNrStickylayoutStickyView = idNrStickylayoutStickyView;
    this.idNrStickylayoutTopView = idNrStickylayoutTopView;
    this.idNrStickylayoutViewpage = idNrStickylayoutViewpage;
    this.ivBack = ivBack;
    this.ivDanmu = ivDanmu;
    this.playFg = playFg;
    this.rlTitle = rlTitle;
    this.stickyViewLayout = stickyViewLayout;
    this.tabLayout = tabLayout;
    this.tvPlay = tvPlay;
    this.tvSendDanmu = tvSendDanmu;
  }

  @NonNull
  public static FragmentVideoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null unless one has been
    // installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through the library creates the binding object together with the views of
    // R.layout.fragment_video_container.
    return ViewDataBinding.<FragmentVideoContainerBinding>inflateInternal(inflater, R.layout.fragment_video_container, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVideoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached and has no container layout
    // parameters.
    return ViewDataBinding.<FragmentVideoContainerBinding>inflateInternal(inflater, R.layout.fragment_video_container, null, false, component);
  }

  public static FragmentVideoContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the library maps its children and the result is
    // cast to this type.
    return (FragmentVideoContainerBinding)bind(component, view, R.layout.fragment_video_container);
  }
}
