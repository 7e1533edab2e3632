/*
 * Binds the dialog_scanning layout, whose RelativeLayout root holds a single ProgressBar, and
 * exposes both as final fields. The inflate overloads build the view tree and pass its root to
 * bind. bind throws a NullPointerException naming progressbar if that child is absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class DialogScanningBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  public DialogScanningBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. When attachToParent is true,
    // the root is added to the parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanningBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.progressbar;
      missingName = "progressbar";
      ProgressBar progressbar = (ProgressBar) rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws a ClassCastException.
      return new DialogScanningBinding((RelativeLayout) rootView, progressbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
