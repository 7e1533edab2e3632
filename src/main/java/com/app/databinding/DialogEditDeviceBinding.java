/*
 * Exposes the dialog_edit_device layout as typed fields: an EditText for the device name, confirm
 * and cancel TextViews, device model and title TextViews, a layoutDelete row and a RecyclerView
 * named rv. Inflation follows the same path as the other dialog bindings: inflate detached,
 * optionally add to the parent, then bind resolves seven children by id in a fixed sequence. All
 * fields are final, so a binding object stays tied to the one inflated view for its lifetime.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
public final class DialogEditDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelEditDeviceName;

  @NonNull
  public final TextView confirmEditDeviceName;

  @NonNull
  public final TextView deviceModel;

  @NonNull
  public final EditText editDeviceName;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  public DialogEditDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelEditDeviceName, @NonNull TextView confirmEditDeviceName,
      @NonNull TextView deviceModel, @NonNull EditText editDeviceName,
      @NonNull LinearLayout layoutDelete, @NonNull RecyclerView rv, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelEditDeviceName = cancelEditDeviceName;
    this.confirmEditDeviceName = confirmEditDeviceName;
    this.deviceModel = deviceModel;
    this.editDeviceName = editDeviceName;
    this.layoutDelete = layoutDelete;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root layout parameters
    // suited to parent without adding it yet.
    View root = inflater.inflate(R.layout.dialog_edit_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditDeviceBinding bind(@NonNull View rootView) {
    // Seven lookups run from cancelEditDeviceName through title; only the first missing one is
    // named in the exception, so a layout lacking several ids reports them one run at a time.
    String missingId;
    missingId: {
      missingId = "cancelEditDeviceName";
      TextView cancelEditDeviceName = (TextView) rootView.findViewById(R.id.cancel_edit_device_name);
      if (cancelEditDeviceName == null) {
        break missingId;
      }

      missingId = "confirmEditDeviceName";
      TextView confirmEditDeviceName = (TextView) rootView.findViewById(R.id.confirm_edit_device_name);
      if (confirmEditDeviceName == null) {
        break missingId;
      }

      missingId = "deviceModel";
      TextView deviceModel = (TextView) rootView.findViewById(R.id.device_model);
      if (deviceModel == null) {
        break missingId;
      }

      missingId = "editDeviceName";
      // The casts are unchecked at build time; a view with id edit_device_name that is not an
      // EditText fails here with ClassCastException rather than the missing-view exception below.
      EditText editDeviceName = (EditText) rootView.findViewById(R.id.edit_device_name);
      if (editDeviceName == null) {
        break missingId;
      }

      missingId = "layoutDelete";
      LinearLayout layoutDelete = (LinearLayout) rootView.findViewById(R.id.layout_delete);
      if (layoutDelete == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = (RecyclerView) rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new DialogEditDeviceBinding((LinearLayout) rootView, cancelEditDeviceName,
          confirmEditDeviceName, deviceModel, editDeviceName, layoutDelete, rv, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
