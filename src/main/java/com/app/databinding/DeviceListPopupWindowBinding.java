/*
 * Binds device_list_popup_window: a LinearLayout root holding a ListView, three TextViews
 * (deviceListTitle, deviceListState, deviceListHelp) and a ProgressBar. Both inflate overloads
 * reach bind, which looks up the five views in order and returns a binding only when all are
 * found, so every instance has all fields non-null. Otherwise bind throws a NullPointerException
 * naming the first missing field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class DeviceListPopupWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView deviceList;

  @NonNull
  public final TextView deviceListHelp;

  @NonNull
  public final TextView deviceListState;

  @NonNull
  public final TextView deviceListTitle;

  @NonNull
  public final ProgressBar progressBar;

  public DeviceListPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ListView deviceList, @NonNull TextView deviceListHelp,
      @NonNull TextView deviceListState, @NonNull TextView deviceListTitle,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.deviceListHelp = deviceListHelp;
    this.deviceListState = deviceListState;
    this.deviceListTitle = deviceListTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the inflated root, not the parent; the optional
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_list_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListPopupWindowBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingName;
    missingId: {
      missingName = "deviceList";
      ListView deviceList = rootView.findViewById(R.id.device_list);
      if (deviceList == null) {
        break missingId;
      }

      missingName = "deviceListHelp";
      TextView deviceListHelp = rootView.findViewById(R.id.device_list_help);
      if (deviceListHelp == null) {
        break missingId;
      }

      missingName = "deviceListState";
      TextView deviceListState = rootView.findViewById(R.id.device_list_state);
      if (deviceListState == null) {
        break missingId;
      }

      missingName = "deviceListTitle";
      TextView deviceListTitle = rootView.findViewById(R.id.device_list_title);
      if (deviceListTitle == null) {
        break missingId;
      }

      missingName = "progressBar";
      // Looked up by R.id.progressBar, a camelCase id unlike the snake_case ids above; the message
      // still uses the field name progressBar.
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null; the cast requires the layout root to
      // be a LinearLayout.
      return new DeviceListPopupWindowBinding((LinearLayout) rootView, deviceList, deviceListHelp,
          deviceListState, deviceListTitle, progressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
