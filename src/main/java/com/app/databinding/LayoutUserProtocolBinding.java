/*
 * Wraps the ConstraintLayout root of layout_user_protocol and five child views found by id.
 * inflate creates the layout and calls bind. bind looks up each view and throws if one is absent,
 * so a returned binding has every field set.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class LayoutUserProtocolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final ScrollView protocol;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  public LayoutUserProtocolBinding(@NonNull ConstraintLayout rootView, @NonNull TextView negative,
      @NonNull TextView positive, @NonNull ScrollView protocol, @NonNull TextView tips,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.negative = negative;
    this.positive = positive;
    this.protocol = protocol;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root itself; attaching
    // is done by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root, so a layout that lacks one of the ids fails here.
    return bind(root);
  }

  @NonNull
  public static LayoutUserProtocolBinding bind(@NonNull View rootView) {
    // A missing view is reported by its field name.
    String missingName;
    // Each step records the field name before the lookup, and the first null breaks out of the
    // block with that name still set; for example, a missing R.id.positive gives a message ending
    // in positive.
    missingId: {
      missingName = "negative";
      TextView negative = rootView.findViewById(R.id.negative);
      if (negative == null) {
        break missingId;
      }

      missingName = "positive";
      TextView positive = rootView.findViewById(R.id.positive);
      if (positive == null) {
        break missingId;
      }

      missingName = "protocol";
      ScrollView protocol = rootView.findViewById(R.id.protocol);
      if (protocol == null) {
        break missingId;
      }

      missingName = "tips";
      TextView tips = rootView.findViewById(R.id.tips);
      if (tips == null) {
        break missingId;
      }

      missingName = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; rootView must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new LayoutUserProtocolBinding((ConstraintLayout) rootView, negative, positive,
          protocol, tips, title);
    }
    // Only a break leads here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
