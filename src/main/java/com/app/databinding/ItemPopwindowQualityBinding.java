/*
 * Wraps the item_popwindow_quality layout in a ViewBinding. inflate creates the view tree,
 * optionally adds it to a parent, and passes it to bind. bind looks up the line view and the text
 * view by id and throws NullPointerException naming the first id it cannot find.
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

public final class ItemPopwindowQualityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View popupLine;

  @NonNull
  public final TextView popupText;

  public ItemPopwindowQualityBinding(@NonNull LinearLayout rootView, @NonNull View popupLine,
      @NonNull TextView popupText) {
    this.rootView = rootView;
    this.popupLine = popupLine;
    this.popupText = popupText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopwindowQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopwindowQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // addView below does the attaching. A true attachToParent with a null parent throws
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.item_popwindow_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopwindowQualityBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block exits with the name of the first id it did not find. The root is cast to
    // LinearLayout, so any other root type throws ClassCastException.
    missingId: {
      View popupLine = rootView.findViewById(R.id.popup_line);
      if (popupLine == null) {
        missingId = "popupLine";
        break missingId;
      }

      TextView popupText = (TextView) rootView.findViewById(R.id.popup_text);
      if (popupText == null) {
        missingId = "popupText";
        break missingId;
      }

      return new ItemPopwindowQualityBinding((LinearLayout) rootView, popupLine, popupText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
