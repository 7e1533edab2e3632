/*
 * Binds the dialog_vip layout: a RelativeLayout root and one ProgressBar child, both held as final
 * fields. inflate creates the tree and optionally adds it to a parent. bind then resolves
 * progressbar, or throws a NullPointerException naming it.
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

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  public DialogVipBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent has to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.progressbar;
      missingName = "progressbar";
      // A view of another type under this ID fails the cast with a ClassCastException; a null
      // result falls to the check below.
      ProgressBar progressbar = (ProgressBar) rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      return new DialogVipBinding((RelativeLayout) rootView, progressbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
