/*
 * Wraps the item_mine_downloaded layout and keeps typed references to its ConstraintLayout root,
 * an inner ConstraintLayout cell, an image view and two text views. inflate creates the layout
 * without attaching it, adds it to the parent only when asked, and hands it to bind. bind finds
 * each of the four children by ID in a fixed order and either builds the binding or throws on the
 * first one that is absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMineDownloadedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cell1;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView tip;

  public ItemMineDownloadedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cell1, @NonNull SimpleDraweeView image,
      @NonNull TextView textName, @NonNull TextView tip) {
    this.rootView = rootView;
    this.cell1 = cell1;
    this.image = image;
    this.textName = textName;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root; it is then added to the
    // parent by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineDownloadedBinding bind(@NonNull View rootView) {
    // The exception names the field of the first view that is missing.
    String missingId;
    // The checks run cell1, image, textName, tip; only the first missing one is reported, so a
    // layout without both image and tip yields a message naming "image".
    missing: {
      ConstraintLayout cell1 = rootView.findViewById(R.id.cell_1);
      if (cell1 == null) {
        missingId = "cell1";
        break missing;
      }

      SimpleDraweeView image = rootView.findViewById(R.id.image);
      if (image == null) {
        missingId = "image";
        break missing;
      }

      TextView textName = rootView.findViewById(R.id.text_name);
      if (textName == null) {
        missingId = "textName";
        break missing;
      }

      TextView tip = rootView.findViewById(R.id.tip);
      if (tip == null) {
        missingId = "tip";
        break missing;
      }

      // The root is cast to ConstraintLayout, so bind only works on a view whose root is of that
      // type.
      return new ItemMineDownloadedBinding((ConstraintLayout) rootView, cell1, image, textName,
          tip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
