/*
 * Binds the download_header layout. inflate builds it and optionally adds it to a parent, then
 * bind looks up the single child download_more and wraps it together with the LinearLayout root.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class DownloadHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout downloadMore;

  public DownloadHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout downloadMore) {
    this.rootView = rootView;
    this.downloadMore = downloadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, parent must be non-null, because
    // the addView below is called on it directly.
    View root = inflater.inflate(R.layout.download_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadHeaderBinding bind(@NonNull View rootView) {
    // With only one lookup, no missing-name variable is needed. A null result throws at once
    // naming downloadMore, and the root cast to LinearLayout is checked only after that.
    RelativeLayout downloadMore = (RelativeLayout) rootView.findViewById(R.id.download_more);
    if (downloadMore == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("downloadMore"));
    }

    return new DownloadHeaderBinding((LinearLayout) rootView, downloadMore);
  }
}
