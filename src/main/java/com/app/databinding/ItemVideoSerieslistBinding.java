/*
 * View binding for item_video_serieslist with no data-binding variables. inflate loads the layout
 * and hands the root to bind, which looks up three child views by id and throws when one is
 * absent. Only after all three are found is the binding built, and its root must be a
 * RelativeLayout.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ItemVideoSerieslistBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView downloadStatus;

  @NonNull
  public final TextView seriesName;

  @NonNull
  public final ImageView vCurrentHint;

  public ItemVideoSerieslistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView downloadStatus, @NonNull TextView seriesName,
      @NonNull ImageView vCurrentHint) {
    this.rootView = rootView;
    this.downloadStatus = downloadStatus;
    this.seriesName = seriesName;
    this.vCurrentHint = vCurrentHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSerieslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSerieslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that parent only supplies layout params; the view
    // is attached afterwards only when requested.
    View root = inflater.inflate(R.layout.item_video_serieslist, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSerieslistBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup that fails stores its field name and breaks out of the block, so only the first
    // missing view is reported.
    missing: {
      ImageView downloadStatus = rootView.findViewById(R.id.downloadStatus);
      if (downloadStatus == null) {
        missingId = "downloadStatus";
        break missing;
      }

      TextView seriesName = rootView.findViewById(R.id.seriesName);
      if (seriesName == null) {
        missingId = "seriesName";
        break missing;
      }

      ImageView vCurrentHint = rootView.findViewById(R.id.v_current_hint);
      if (vCurrentHint == null) {
        missingId = "vCurrentHint";
        break missing;
      }

      // Casting rootView throws ClassCastException if the root is not a RelativeLayout.
      return new ItemVideoSerieslistBinding((RelativeLayout) rootView, downloadStatus, seriesName,
          vCurrentHint);
    }
    // Reached only through a break, for example "Missing required view with ID: seriesName" when
    // downloadStatus exists but seriesName does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
