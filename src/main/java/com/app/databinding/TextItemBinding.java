/*
 * Binds the text_item layout: a RelativeLayout root with a state ImageView and a title TextView.
 * inflate creates the layout and passes the root to bind, which resolves both children by id and
 * fails naming the first missing one.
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

/**
 * A view binding for {@link com.app.R.layout#text_item}
 */
public final class TextItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView state;

  @NonNull
  public final TextView title;

  public TextItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView state,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.state = state;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params; when attachToParent is true the root is added here, so
    // parent must be non-null.
    View root = inflater.inflate(R.layout.text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups go state then title, and missingId tracks the current one so the exception can name
    // it.
    missingId: {
      missingId = "state";
      ImageView state = rootView.findViewById(R.id.state);
      if (state == null) {
        break missingId;
      }
      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }
      // Needs the root to be a RelativeLayout for this cast.
      return new TextItemBinding((RelativeLayout) rootView, state, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
