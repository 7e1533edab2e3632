/*
 * Binds the views of the gdt_native_render_ad_layout layout to typed fields, so callers can read
 * them without their own findViewById lookups. Either inflate overload creates the layout and
 * hands its root to bind. bind looks up the five child views by ID and fails as soon as one is
 * absent. A caller may also call bind directly on a view it inflated itself. The instance keeps
 * only final references, so it reflects the view tree as it was at bind time.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public final class GdtNativeRenderAdLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final NativeAdContainer gdtContainer;

  @NonNull
  public final TextView tabBannerContent;

  @NonNull
  public final TextView tabBannerTitle;

  @NonNull
  public final SimpleDraweeView tadBannerView;

  public GdtNativeRenderAdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull NativeAdContainer gdtContainer,
      @NonNull TextView tabBannerContent, @NonNull TextView tabBannerTitle,
      @NonNull SimpleDraweeView tadBannerView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.gdtContainer = gdtContainer;
    this.tabBannerContent = tabBannerContent;
    this.tabBannerTitle = tabBannerTitle;
    this.tadBannerView = tadBannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdtNativeRenderAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdtNativeRenderAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than parent, while a given parent still supplies the layout params. Attaching is then done
    // by hand, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.gdt_native_render_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdtNativeRenderAdLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingName;
    // A failed lookup breaks out of this labeled block to the throw below, carrying the name set
    // just before it. For example, if R.id.gdt_container is not found, the message ends in
    // "gdtContainer".
    missingId: {
      missingName = "adLayout";
      LinearLayout adLayout = rootView.findViewById(R.id.ad_layout);
      if (adLayout == null) {
        break missingId;
      }

      missingName = "gdtContainer";
      NativeAdContainer gdtContainer = rootView.findViewById(R.id.gdt_container);
      if (gdtContainer == null) {
        break missingId;
      }

      missingName = "tabBannerContent";
      TextView tabBannerContent = rootView.findViewById(R.id.tab_banner_content);
      if (tabBannerContent == null) {
        break missingId;
      }

      missingName = "tabBannerTitle";
      TextView tabBannerTitle = rootView.findViewById(R.id.tab_banner_title);
      if (tabBannerTitle == null) {
        break missingId;
      }

      missingName = "tadBannerView";
      SimpleDraweeView tadBannerView = rootView.findViewById(R.id.tad_banner_view);
      if (tadBannerView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new GdtNativeRenderAdLayoutBinding((LinearLayout) rootView, adLayout, gdtContainer,
          tabBannerContent, tabBannerTitle, tadBannerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
