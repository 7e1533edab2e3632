/*
 * Wraps the tv_video_download_definition_tab layout, whose root is a single TextView, as a view
 * binding with no child lookups. Both inflate overloads end in bind, which only casts the root.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class TvVideoDownloadDefinitionTabBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public TvVideoDownloadDefinitionTabBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvVideoDownloadDefinitionTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvVideoDownloadDefinitionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent still supplies layout params; the view is then
    // added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_video_download_definition_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvVideoDownloadDefinitionTabBinding bind(@NonNull View rootView) {
    // Rejects a null view with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a TextView.
    return new TvVideoDownloadDefinitionTabBinding((TextView) rootView);
  }
}
