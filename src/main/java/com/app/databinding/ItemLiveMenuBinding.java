/*
 * Gives typed access to the item_live_menu layout, whose root is itself a TextView, plus a child
 * field found by the id text. Both inflate overloads create the tree unattached and then call
 * bind. bind fails with a NullPointerException naming "text" when that id is absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ItemLiveMenuBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public ItemLiveMenuBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so that the returned view is the TextView root. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_live_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMenuBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is not found
    String missingId;
    missingId: {
      missingId = "text";
      // findViewById checks the root itself before its children, so if the root TextView carries
      // the id text, both fields hold the same view.
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      // The cast needs the layout root to be a TextView; any other root type throws a
      // ClassCastException.
      return new ItemLiveMenuBinding((TextView) rootView, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
