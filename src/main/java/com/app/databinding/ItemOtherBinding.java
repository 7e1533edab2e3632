/*
 * Binds a RelativeLayout row holding an edit icon and a text view, and keeps both as final fields.
 * inflate builds the view tree and hands it to bind. bind finds each child by id in order and
 * throws a NullPointerException naming the first one absent, so it never returns a partly built
 * binding.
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

public final class ItemOtherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView tv;

  public ItemOtherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgEdit,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // Each failed lookup breaks out of this block to the throw below with missingId set; reaching
    // the return means both views exist.
    missingView: {
      ImageView imgEdit = rootView.findViewById(R.id.img_edit);
      if (imgEdit == null) {
        missingId = "imgEdit";
        break missingView;
      }

      TextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        missingId = "tv";
        break missingView;
      }

      return new ItemOtherBinding((RelativeLayout) rootView, imgEdit, tv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
