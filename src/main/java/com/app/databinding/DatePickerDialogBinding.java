/*
 * Binds date_picker_dialog: a LinearLayout root with a DatePicker and three TextViews
 * (datePickerTitle, datePickerCancel, datePickerOk). inflate passes the inflated root to bind,
 * which looks up the four views in order and builds the binding only when all are found; otherwise
 * it throws a NullPointerException naming the first missing field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class DatePickerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView datePickerCancel;

  @NonNull
  public final TextView datePickerOk;

  @NonNull
  public final TextView datePickerTitle;

  /**
   * No checks here; bind has already confirmed each view is non-null before calling this.
   */
  public DatePickerDialogBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker,
      @NonNull TextView datePickerCancel, @NonNull TextView datePickerOk,
      @NonNull TextView datePickerTitle) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.datePickerCancel = datePickerCancel;
    this.datePickerOk = datePickerOk;
    this.datePickerTitle = datePickerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Standalone inflation uses a null parent, which drops the root's layout attributes, while
    // passing a parent here keeps them.
    View root = inflater.inflate(R.layout.date_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerDialogBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingName;
    missingId: {
      missingName = "datePicker";
      // The exception message uses the field name, which equals this resource id but differs from
      // the snake_case ids below, such as datePickerCancel for R.id.date_picker_cancel.
      DatePicker datePicker = rootView.findViewById(R.id.datePicker);
      if (datePicker == null) {
        break missingId;
      }

      missingName = "datePickerCancel";
      TextView datePickerCancel = rootView.findViewById(R.id.date_picker_cancel);
      if (datePickerCancel == null) {
        break missingId;
      }

      missingName = "datePickerOk";
      TextView datePickerOk = rootView.findViewById(R.id.date_picker_ok);
      if (datePickerOk == null) {
        break missingId;
      }

      missingName = "datePickerTitle";
      TextView datePickerTitle = rootView.findViewById(R.id.date_picker_title);
      if (datePickerTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DatePickerDialogBinding((LinearLayout) rootView, datePicker, datePickerCancel,
          datePickerOk, datePickerTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
