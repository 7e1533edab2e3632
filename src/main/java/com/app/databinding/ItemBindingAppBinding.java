/*
 * Binds a row with a RelativeLayout root, a checkbox image and an app name text. inflate builds
 * the view and passes it to bind, which checks the two children in order and reports the first
 * absent one by its field name.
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

public final class ItemBindingAppBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final TextView tvAppName;

  public ItemBindingAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheckbox,
      @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindingAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the row itself. Attaching happens afterwards,
    // only when requested.
    View root = inflater.inflate(R.layout.item_binding_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindingAppBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // The labeled block exits early on the first null lookup, leaving missingId set to the view
    // that was not found. For example, if iv_checkbox exists but tv_app_name does not, the message
    // names tvAppName.
    missingId: {
      missingId = "ivCheckbox";
      ImageView ivCheckbox = rootView.findViewById(R.id.iv_checkbox);
      if (ivCheckbox == null) {
        break missingId;
      }

      missingId = "tvAppName";
      TextView tvAppName = rootView.findViewById(R.id.tv_app_name);
      if (tvAppName == null) {
        break missingId;
      }

      // Reached only when both views were found, so the returned binding has no null fields.
      return new ItemBindingAppBinding((RelativeLayout) rootView, ivCheckbox, tvAppName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
