/*
 * Holds the views of the test fragment layout, a RelativeLayout root and its txt_test TextView.
 * inflate builds the layout and bind looks up the child once, so callers get typed references
 * without repeated lookups.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView txtTest;

  public FragmentTestBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtTest) {
    this.rootView = rootView;
    this.txtTest = txtTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the parent only supplies layout params.
    // The root is then added by hand, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    TextView txtTest = (TextView) rootView.findViewById(R.id.txt_test);
    // A layout without txt_test fails here, with the field name in the message, instead of
    // returning a binding whose field is null.
    if (txtTest == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("txtTest"));
    }
    // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
    return new FragmentTestBinding((RelativeLayout) rootView, txtTest);
  }
}
