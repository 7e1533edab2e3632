/*
 * Wraps the dialog_jump_out_web layout, a LinearLayout root with two TextViews, jumpConfirm and
 * jumpOutWeb, so callers reach them through final typed fields. Every inflate path goes through
 * bind, which resolves both ids once and fails on the first missing one.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

/**
 * A wrapper around a [View] that provides compile-time type safety when using Data Binding.
 */
public final class DialogJumpOutWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView jumpConfirm;

  @NonNull
  public final TextView jumpOutWeb;

  public DialogJumpOutWebBinding(@NonNull LinearLayout rootView, @NonNull TextView jumpConfirm,
      @NonNull TextView jumpOutWeb) {
    this.rootView = rootView;
    this.jumpConfirm = jumpConfirm;
    this.jumpOutWeb = jumpOutWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJumpOutWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJumpOutWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root that bind expects; attaching to
    // parent is a separate step.
    View root = inflater.inflate(R.layout.dialog_jump_out_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJumpOutWebBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it naming the failed view; if jump_confirm is
    // absent the second lookup is skipped and the message names jumpConfirm.
    String missingId;
    missingId: {
      missingId = "jumpConfirm";
      TextView jumpConfirm = (TextView) rootView.findViewById(R.id.jump_confirm);
      if (jumpConfirm == null) {
        break missingId;
      }

      missingId = "jumpOutWeb";
      TextView jumpOutWeb = (TextView) rootView.findViewById(R.id.jump_out_web);
      if (jumpOutWeb == null) {
        break missingId;
      }

      return new DialogJumpOutWebBinding((LinearLayout) rootView, jumpConfirm, jumpOutWeb);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
