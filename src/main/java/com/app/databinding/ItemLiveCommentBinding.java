/*
 * Wraps the item_live_comment layout: a ConstraintLayout root with a comment TextView and a
 * user-name TextView. The inflate overloads always inflate unattached, add the view to the parent
 * if asked, and then call bind, which looks up both children by ID and throws if either is absent.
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

public final class ItemLiveCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvUserName;

  public ItemLiveCommentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvComment,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.tvComment = tvComment;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent; the
    // view is added by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCommentBinding bind(@NonNull View rootView) {
    // The exception names the field of the first view that is missing.
    String missingId;
    // Lookups run in field order and the first null breaks out to the throw below, e.g. a missing
    // tv_user_name gives "Missing required view with ID: tvUserName".
    missing: {
      TextView tvComment = rootView.findViewById(R.id.tv_comment);
      if (tvComment == null) {
        missingId = "tvComment";
        break missing;
      }

      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        missingId = "tvUserName";
        break missing;
      }

      // rootView must itself be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new ItemLiveCommentBinding((ConstraintLayout) rootView, tvComment, tvUserName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
