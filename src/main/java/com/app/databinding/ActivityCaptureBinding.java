/*
 * Holds typed references to the capture screen: a SurfaceView, two RelativeLayout containers, four
 * mask ImageViews, a scan-line ImageView and an included title bar. inflate creates the layout and
 * passes its root to bind. bind checks each view in a fixed order and throws on the first one it
 * cannot find. The include is wrapped in its own ViewTitleBinding, so its inner views are reached
 * through header rather than through fields here.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final RelativeLayout captureCropView;

  @NonNull
  public final ImageView captureMaskBottom;

  @NonNull
  public final ImageView captureMaskLeft;

  @NonNull
  public final ImageView captureMaskRight;

  @NonNull
  public final ImageView captureMaskTop;

  /**
   * A SurfaceView's drawing surface is created asynchronously, so drawing into it has to wait for
   * its SurfaceHolder callbacks rather than start right after bind.
   */
  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  /**
   * A nested binding, not a raw View; the title bar's own views are reached through this object's
   * fields.
   */
  @NonNull
  public final ViewTitleBinding header;

  public ActivityCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout captureContainer, @NonNull RelativeLayout captureCropView,
      @NonNull ImageView captureMaskBottom, @NonNull ImageView captureMaskLeft,
      @NonNull ImageView captureMaskRight, @NonNull ImageView captureMaskTop,
      @NonNull SurfaceView capturePreview, @NonNull ImageView captureScanLine,
      @NonNull ViewTitleBinding header) {
    this.rootView = rootView;
    this.captureContainer = captureContainer;
    this.captureCropView = captureCropView;
    this.captureMaskBottom = captureMaskBottom;
    this.captureMaskLeft = captureMaskLeft;
    this.captureMaskRight = captureMaskRight;
    this.captureMaskTop = captureMaskTop;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so a non-null parent only supplies LayoutParams; attaching is
    // done below so that the returned binding's root stays the layout's root.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, and the first missing id ends the search;
   * the root itself is not looked up, only cast at the end.
   */
  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // The name of the first view that is not found ends up in the exception message.
    String missingId;
    missingId: {
      missingId = "captureContainer";
      RelativeLayout captureContainer = rootView.findViewById(R.id.capture_container);
      if (captureContainer == null) {
        break missingId;
      }

      missingId = "captureCropView";
      RelativeLayout captureCropView = rootView.findViewById(R.id.capture_crop_view);
      if (captureCropView == null) {
        break missingId;
      }

      missingId = "captureMaskBottom";
      ImageView captureMaskBottom = rootView.findViewById(R.id.capture_mask_bottom);
      if (captureMaskBottom == null) {
        break missingId;
      }

      missingId = "captureMaskLeft";
      ImageView captureMaskLeft = rootView.findViewById(R.id.capture_mask_left);
      if (captureMaskLeft == null) {
        break missingId;
      }

      missingId = "captureMaskRight";
      ImageView captureMaskRight = rootView.findViewById(R.id.capture_mask_right);
      if (captureMaskRight == null) {
        break missingId;
      }

      missingId = "captureMaskTop";
      ImageView captureMaskTop = rootView.findViewById(R.id.capture_mask_top);
      if (captureMaskTop == null) {
        break missingId;
      }

      missingId = "capturePreview";
      SurfaceView capturePreview = rootView.findViewById(R.id.capture_preview);
      if (capturePreview == null) {
        break missingId;
      }

      missingId = "captureScanLine";
      ImageView captureScanLine = rootView.findViewById(R.id.capture_scan_line);
      if (captureScanLine == null) {
        break missingId;
      }

      missingId = "header";
      // The include is found by the id it has in this layout and then passed to
      // ViewTitleBinding.bind, which builds the nested binding from that subtree.
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      ViewTitleBinding binding_header = ViewTitleBinding.bind(header);

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityCaptureBinding((RelativeLayout) rootView, captureContainer,
          captureCropView, captureMaskBottom, captureMaskLeft, captureMaskRight, captureMaskTop,
          capturePreview, captureScanLine, binding_header);
    }
    // Reached only through a break, with missingId naming the first view that was not found, for
    // example "header" when the include is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
