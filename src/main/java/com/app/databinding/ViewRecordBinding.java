/*
 * Wraps the recording layout, exposing its cancel, duration, rewind and start-record views as
 * typed fields; inflate builds the tree and bind resolves the four children by ID, in the same
 * order as the fields, failing on the first one missing.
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

public final class ViewRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancelRecording;

  @NonNull
  public final TextView recordDuation;

  @NonNull
  public final TextView rewind;

  @NonNull
  public final ImageView startRecord;

  /**
   * Stores the views as given; bind is the normal way to obtain them from an inflated tree.
   */
  public ViewRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelRecording,
      @NonNull TextView recordDuation, @NonNull TextView rewind, @NonNull ImageView startRecord) {
    this.rootView = rootView;
    this.cancelRecording = cancelRecording;
    this.recordDuation = recordDuation;
    this.rewind = rewind;
    this.startRecord = startRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout parameters; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    // A break leaves this block at the first missing view and jumps to the throw; for example a
    // layout without start_record passes three lookups and reports "startRecord".
    missingId: {
      missingId = "cancelRecording";
      TextView cancelRecording = rootView.findViewById(R.id.cancel_recording);
      if (cancelRecording == null) {
        break missingId;
      }

      missingId = "recordDuation";
      TextView recordDuation = rootView.findViewById(R.id.record_duation);
      if (recordDuation == null) {
        break missingId;
      }

      missingId = "rewind";
      TextView rewind = rootView.findViewById(R.id.rewind);
      if (rewind == null) {
        break missingId;
      }

      missingId = "startRecord";
      ImageView startRecord = rootView.findViewById(R.id.start_record);
      if (startRecord == null) {
        break missingId;
      }

      // Casting the root requires that view_record's top-level element, or any view passed to
      // bind, be a RelativeLayout.
      return new ViewRecordBinding((RelativeLayout) rootView, cancelRecording, recordDuation,
          rewind, startRecord);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
