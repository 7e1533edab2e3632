/*
 * Binds a small dialog layout with a LinearLayout root and two TextViews, confirmProjection and
 * noProjection. Callers obtain it through inflate, which inflates the layout and hands the root to
 * bind, or through bind on an existing root. bind throws a NullPointerException naming
 * confirmProjection or noProjection, whichever is checked first and found absent.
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

public final class DialogProjectionConsumeScoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirmProjection;

  @NonNull
  public final TextView noProjection;

  public DialogProjectionConsumeScoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmProjection, @NonNull TextView noProjection) {
    this.rootView = rootView;
    this.confirmProjection = confirmProjection;
    this.noProjection = noProjection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectionConsumeScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectionConsumeScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root rather than parent; addView then attaches
    // it, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_projection_consume_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectionConsumeScoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "confirmProjection";
      TextView confirmProjection = rootView.findViewById(R.id.confirm_projection);
      if (confirmProjection == null) {
        break missingId;
      }

      missingId = "noProjection";
      TextView noProjection = rootView.findViewById(R.id.no_projection);
      if (noProjection == null) {
        break missingId;
      }

      // Casting the root demands a LinearLayout; another root type causes ClassCastException here.
      return new DialogProjectionConsumeScoreBinding((LinearLayout) rootView, confirmProjection,
          noProjection);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
