/*
 * Binds a layout whose root is a TextView and exposes a text view found by id under it. Both
 * inflate overloads delegate to bind, which throws naming "text" if the lookup fails.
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

public final class MallItemTextviewBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public MallItemTextviewBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_item_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemTextviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.text;
      // View.findViewById also checks the view it is called on, so text may be the root itself
      // when the root carries this id.
      TextView text = rootView.findViewById(id);
      if (text == null) {
        missingId = "text";
        break missingId;
      }

      // The cast requires the layout root to be a TextView.
      return new MallItemTextviewBinding((TextView) rootView, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
