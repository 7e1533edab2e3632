/*
 * Holds references to twenty-two views found by ID in the activity_test layout, among them the
 * ad-library types NativeAdContainer and MediaView alongside text, image and button views. Callers
 * either call inflate, which builds the tree from the layout resource, or pass an existing tree to
 * bind. Both paths end in bind, which looks each view up once and stops at the first absent one.
 * Once built, the public final fields replace repeated findViewById calls, and getRoot returns the
 * top-level LinearLayout for setContentView or for adding to a parent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adInfoContainer;

  @NonNull
  public final Button btnDownload;

  /**
   * Typed as CheckBox, unlike the other controls, so callers can read and set its checked state.
   */
  @NonNull
  public final CheckBox btnMute;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final FrameLayout customContainer;

  @NonNull
  public final MediaView gdtMediaView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final LinearLayout native3img;

  @NonNull
  public final LinearLayout native3imgAdContainer;

  @NonNull
  public final TextView native3imgDesc;

  @NonNull
  public final TextView native3imgTitle;

  @NonNull
  public final NativeAdContainer nativeAdContainer;

  /**
   * Found by its own lookup of ID root. View.findViewById also matches the view it is called on,
   * so if the top-level view carries that ID, this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout videoBtnsContainer;

  public ActivityTestBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adInfoContainer, @NonNull Button btnDownload,
      @NonNull CheckBox btnMute, @NonNull Button btnPause, @NonNull Button btnPlay,
      @NonNull Button btnStop, @NonNull FrameLayout customContainer, @NonNull MediaView gdtMediaView,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView imgLogo, @NonNull ImageView imgPoster, @NonNull LinearLayout native3img,
      @NonNull LinearLayout native3imgAdContainer, @NonNull TextView native3imgDesc,
      @NonNull TextView native3imgTitle, @NonNull NativeAdContainer nativeAdContainer,
      @NonNull LinearLayout root, @NonNull TextView textDesc, @NonNull TextView textTitle,
      @NonNull LinearLayout videoBtnsContainer) {
    this.rootView = rootView;
    this.adInfoContainer = adInfoContainer;
    this.btnDownload = btnDownload;
    this.btnMute = btnMute;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnStop = btnStop;
    this.customContainer = customContainer;
    this.gdtMediaView = gdtMediaView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgLogo = imgLogo;
    this.imgPoster = imgPoster;
    this.native3img = native3img;
    this.native3imgAdContainer = native3imgAdContainer;
    this.native3imgDesc = native3imgDesc;
    this.native3imgTitle = native3imgTitle;
    this.nativeAdContainer = nativeAdContainer;
    this.root = root;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.videoBtnsContainer = videoBtnsContainer;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the root element's
   * layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false but still passes parent, so LayoutInflater can
    // create layout params matching that parent's type. Attaching by hand afterwards keeps the
    // returned view the layout's root instead of the parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Set only just before a break, so it always holds a name when control reaches the throw after
    // the block.
    String missingId;
    // Labeled block: a null lookup breaks out, skipping the return and landing on the throw, so
    // checks run in field order and only the first missing view is reported. For example, with
    // img2 and textDesc both absent, the message names img2 and textDesc is never looked up.
    missingId: {
      RelativeLayout adInfoContainer = rootView.findViewById(R.id.ad_info_container);
      if (adInfoContainer == null) {
        missingId = "adInfoContainer";
        break missingId;
      }
      Button btnDownload = rootView.findViewById(R.id.btn_download);
      if (btnDownload == null) {
        missingId = "btnDownload";
        break missingId;
      }
      CheckBox btnMute = rootView.findViewById(R.id.btn_mute);
      if (btnMute == null) {
        missingId = "btnMute";
        break missingId;
      }
      Button btnPause = rootView.findViewById(R.id.btn_pause);
      if (btnPause == null) {
        missingId = "btnPause";
        break missingId;
      }
      Button btnPlay = rootView.findViewById(R.id.btn_play);
      if (btnPlay == null) {
        missingId = "btnPlay";
        break missingId;
      }
      Button btnStop = rootView.findViewById(R.id.btn_stop);
      if (btnStop == null) {
        missingId = "btnStop";
        break missingId;
      }
      FrameLayout customContainer = rootView.findViewById(R.id.custom_container);
      if (customContainer == null) {
        missingId = "customContainer";
        break missingId;
      }
      MediaView gdtMediaView = rootView.findViewById(R.id.gdt_media_view);
      if (gdtMediaView == null) {
        missingId = "gdtMediaView";
        break missingId;
      }
      ImageView img1 = rootView.findViewById(R.id.img_1);
      if (img1 == null) {
        missingId = "img1";
        break missingId;
      }
      ImageView img2 = rootView.findViewById(R.id.img_2);
      if (img2 == null) {
        missingId = "img2";
        break missingId;
      }
      ImageView img3 = rootView.findViewById(R.id.img_3);
      if (img3 == null) {
        missingId = "img3";
        break missingId;
      }
      ImageView imgLogo = rootView.findViewById(R.id.img_logo);
      if (imgLogo == null) {
        missingId = "imgLogo";
        break missingId;
      }
      ImageView imgPoster = rootView.findViewById(R.id.img_poster);
      if (imgPoster == null) {
        missingId = "imgPoster";
        break missingId;
      }
      LinearLayout native3img = rootView.findViewById(R.id.native_3img);
      if (native3img == null) {
        missingId = "native3img";
        break missingId;
      }
      LinearLayout native3imgAdContainer = rootView.findViewById(R.id.native_3img_ad_container);
      if (native3imgAdContainer == null) {
        missingId = "native3imgAdContainer";
        break missingId;
      }
      TextView native3imgDesc = rootView.findViewById(R.id.native_3img_desc);
      if (native3imgDesc == null) {
        missingId = "native3imgDesc";
        break missingId;
      }
      TextView native3imgTitle = rootView.findViewById(R.id.native_3img_title);
      if (native3imgTitle == null) {
        missingId = "native3imgTitle";
        break missingId;
      }
      NativeAdContainer nativeAdContainer = rootView.findViewById(R.id.native_ad_container);
      if (nativeAdContainer == null) {
        missingId = "nativeAdContainer";
        break missingId;
      }
      LinearLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        missingId = "root";
        break missingId;
      }
      TextView textDesc = rootView.findViewById(R.id.text_desc);
      if (textDesc == null) {
        missingId = "textDesc";
        break missingId;
      }
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        missingId = "textTitle";
        break missingId;
      }
      LinearLayout videoBtnsContainer = rootView.findViewById(R.id.video_btns_container);
      if (videoBtnsContainer == null) {
        missingId = "videoBtnsContainer";
        break missingId;
      }
      // Reached only after all twenty-two lookups succeed. The cast throws ClassCastException if
      // the top view of the tree passed to bind is not a LinearLayout.
      return new ActivityTestBinding((LinearLayout) rootView, adInfoContainer, btnDownload, btnMute,
          btnPause, btnPlay, btnStop, customContainer, gdtMediaView, img1, img2, img3, imgLogo,
          imgPoster, native3img, native3imgAdContainer, native3imgDesc, native3imgTitle,
          nativeAdContainer, root, textDesc, textTitle, videoBtnsContainer);
    }
    // Throws a plain NullPointerException whose message names the binding field rather than the
    // resource ID, for example "Missing required view with ID: btnPause".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
