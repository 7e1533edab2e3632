/*
 * Wraps the item_my_friend layout, holding its ConstraintLayout root plus an avatar image and name
 * and time text views. The inflate overloads inflate the layout unattached, optionally add it to
 * the parent, and always end in bind. bind resolves each child by ID and builds the binding only
 * when all three exist.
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

public final class ItemMyFriendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  public ItemMyFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the root of the layout the return value; adding it
    // to the parent afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_my_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFriendBinding bind(@NonNull View rootView) {
    // The exception names the field of the first view that is missing.
    String missingId;
    // The children are checked in the order avatar, name, time; the first lookup that returns null
    // sets missingId and jumps to the throw, e.g. "Missing required view with ID: avatar".
    missing: {
      SimpleDraweeView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        missingId = "avatar";
        break missing;
      }

      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        missingId = "name";
        break missing;
      }

      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        missingId = "time";
        break missing;
      }

      // Reached only when all three views were found; the cast requires the passed root to be a
      // ConstraintLayout.
      return new ItemMyFriendBinding((ConstraintLayout) rootView, avatar, name, time);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
