/*
 * Binds the dialog_gallery layout, whose LinearLayout root holds four TextViews for close, save,
 * share and share-moment, into typed final fields. The inflate overloads build the view and hand
 * it to bind, which checks the four ids in order and throws a NullPointerException naming the
 * first one absent.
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

/**
 * A wrapper around a [View] that provides compile-time type safety when using Data Binding.
 */
public final class DialogGalleryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareMoment;

  public DialogGalleryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvSave, @NonNull TextView tvShare, @NonNull TextView tvShareMoment) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvShareMoment = tvShareMoment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGalleryBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvClose";
      TextView tvClose = (TextView) rootView.findViewById(R.id.tv_close);
      if (tvClose == null) {
        break missingId;
      }

      missingId = "tvSave";
      TextView tvSave = (TextView) rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      missingId = "tvShare";
      TextView tvShare = (TextView) rootView.findViewById(R.id.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      missingId = "tvShareMoment";
      TextView tvShareMoment = (TextView) rootView.findViewById(R.id.tv_share_moment);
      if (tvShareMoment == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the dialog_gallery root to
      // be a LinearLayout.
      return new DialogGalleryBinding((LinearLayout) rootView, tvClose, tvSave, tvShare,
          tvShareMoment);
    }
    // Reachable only through a break, when missingId holds the field name of the view just found
    // to be null, e.g. tvShare when tv_share is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
