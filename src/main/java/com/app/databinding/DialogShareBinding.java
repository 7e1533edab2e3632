/*
 * Binds the dialog_share layout: a LinearLayout root with five child LinearLayouts, stored as the
 * final fields qq, qqZone, sina, wc and wcc. Inflation always goes through bind, which checks the
 * children in that order and constructs the binding only when every one is found. The first absent
 * child stops the search, and its field name goes into a NullPointerException message.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final LinearLayout qqZone;

  @NonNull
  public final LinearLayout sina;

  @NonNull
  public final LinearLayout wc;

  @NonNull
  public final LinearLayout wcc;

  public DialogShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout qq,
      @NonNull LinearLayout qqZone, @NonNull LinearLayout sina, @NonNull LinearLayout wc,
      @NonNull LinearLayout wcc) {
    this.rootView = rootView;
    this.qq = qq;
    this.qqZone = qqZone;
    this.sina = sina;
    this.wc = wc;
    this.wcc = wcc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent to resolve its layout_* attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value equal to the layout root, so bind sees
    // the same view whether or not addView runs.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    int id;
    String missingName;
    // Lookups run in declaration order. For example, if both sina and wc are missing, only sina is
    // reported, because the break skips the rest.
    missingId: {
      id = R.id.qq;
      missingName = "qq";
      LinearLayout qq = (LinearLayout) rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.qq_zone;
      missingName = "qqZone";
      LinearLayout qqZone = (LinearLayout) rootView.findViewById(id);
      if (qqZone == null) {
        break missingId;
      }

      id = R.id.sina;
      missingName = "sina";
      LinearLayout sina = (LinearLayout) rootView.findViewById(id);
      if (sina == null) {
        break missingId;
      }

      id = R.id.wc;
      missingName = "wc";
      LinearLayout wc = (LinearLayout) rootView.findViewById(id);
      if (wc == null) {
        break missingId;
      }

      id = R.id.wcc;
      missingName = "wcc";
      LinearLayout wcc = (LinearLayout) rootView.findViewById(id);
      if (wcc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the same type as the five children; a root of any other
      // class fails here.
      return new DialogShareBinding((LinearLayout) rootView, qq, qqZone, sina, wc, wcc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
