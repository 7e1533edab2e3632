/*
 * Inflates or wraps the dialog_choose_out_web_sources layout and exposes its LinearLayout root,
 * the cancel TextView and the RecyclerView as final typed fields. Both inflate overloads end in
 * bind, which looks each child up by id once so callers avoid repeated findViewById calls and
 * casts.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class DialogChooseOutWebSourcesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView outWebSourceCancel;

  @NonNull
  public final RecyclerView outWebSourceRv;

  public DialogChooseOutWebSourcesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView outWebSourceCancel, @NonNull RecyclerView outWebSourceRv) {
    this.rootView = rootView;
    this.outWebSourceCancel = outWebSourceCancel;
    this.outWebSourceRv = outWebSourceRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseOutWebSourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseOutWebSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent, which is the view bind needs; attaching is then done by hand below when requested.
    View root = inflater.inflate(R.layout.dialog_choose_out_web_sources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseOutWebSourcesBinding bind(@NonNull View rootView) {
    // missingId is reassigned before each lookup, so a break out of the labelled block still names
    // the view not found; e.g. a layout lacking out_web_source_rv throws a message ending in
    // outWebSourceRv.
    String missingId;
    missingId: {
      missingId = "outWebSourceCancel";
      TextView outWebSourceCancel = (TextView) rootView.findViewById(R.id.out_web_source_cancel);
      if (outWebSourceCancel == null) {
        break missingId;
      }

      missingId = "outWebSourceRv";
      RecyclerView outWebSourceRv = (RecyclerView) rootView.findViewById(R.id.out_web_source_rv);
      if (outWebSourceRv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root class fails here
      // with ClassCastException.
      return new DialogChooseOutWebSourcesBinding((LinearLayout) rootView, outWebSourceCancel,
          outWebSourceRv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
