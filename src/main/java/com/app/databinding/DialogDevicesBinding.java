/*
 * Binds the dialog_devices layout, a LinearLayout holding a devices RecyclerView, a title TextView
 * and a noConnectDevice Button, into final typed fields. Both inflate overloads create the view
 * detached and pass it to bind, which resolves the three children once and stops at the first one
 * absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.R;

/**
 * A wrapper around a [View] that provides compile-time type safety when using Data Binding.
 */
public final class DialogDevicesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView devices;

  @NonNull
  public final Button noConnectDevice;

  @NonNull
  public final TextView title;

  public DialogDevicesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView devices,
      @NonNull Button noConnectDevice, @NonNull TextView title) {
    this.rootView = rootView;
    this.devices = devices;
    this.noConnectDevice = noConnectDevice;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; with
    // attachToParent true the root is added afterwards, ending in the same tree.
    View root = inflater.inflate(R.layout.dialog_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDevicesBinding bind(@NonNull View rootView) {
    // Holds the name of the view being sought so the exception can identify it; if devices is
    // found but no_connect_device is not, the message ends in noConnectDevice and title is never
    // looked up.
    String missingId;
    missingId: {
      missingId = "devices";
      RecyclerView devices = (RecyclerView) rootView.findViewById(R.id.devices);
      if (devices == null) {
        break missingId;
      }

      missingId = "noConnectDevice";
      Button noConnectDevice = (Button) rootView.findViewById(R.id.no_connect_device);
      if (noConnectDevice == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new DialogDevicesBinding((LinearLayout) rootView, devices, noConnectDevice, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
