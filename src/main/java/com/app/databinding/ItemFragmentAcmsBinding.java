/*
 * Gives typed access to the card, inner cell, image and name label of the item_fragment_acms
 * layout, so callers need not look views up one by one. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order. It builds the binding only when all four are found;
 * otherwise it throws with the field name of the first one that is absent. The root view must be a
 * RelativeLayout, because bind casts it to one.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemFragmentAcmsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout cell1;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView textName;

  public ItemFragmentAcmsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout cell1, @NonNull SimpleDraweeView image,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cell1 = cell1;
    this.image = image;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentAcmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root's layout_* attributes have no parent to be
    // resolved against.
    return inflate(inflater, (ViewGroup)null, false);
  }

  @NonNull
  public static ItemFragmentAcmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so inflate returns the layout's own
    // root rather than the parent. Attaching is then done by hand below, and passing parent still
    // lets the root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.item_fragment_acms, parent, false);
    // If attachToParent is true and parent is null, this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentAcmsBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is not found
    String missingId;
    // Each step stores its field name before the lookup, so a break carries the name of the view
    // that failed to the throw below. The return is reached only when every lookup succeeds.
    missingId: {
      missingId = "cardView";
      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      missingId = "cell1";
      RelativeLayout cell1 = rootView.findViewById(R.id.cell_1);
      if (cell1 == null) {
        break missingId;
      }

      missingId = "image";
      SimpleDraweeView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "textName";
      TextView textName = rootView.findViewById(R.id.text_name);
      if (textName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, even when every
      // child was found.
      return new ItemFragmentAcmsBinding((RelativeLayout) rootView, cardView, cell1, image,
          textName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
