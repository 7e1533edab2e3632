/*
 * Holds typed references for comment_activity: a RelativeLayout root, the comment_root layout, and
 * the included comment bar as its own CommentBarBinding. bind finds the include by id and binds it
 * before checking comment_root, so an error inside the bar is raised first.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class CommentActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CommentBarBinding commentBar;

  @NonNull
  public final RelativeLayout commentRoot;

  public CommentActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CommentBarBinding commentBar, @NonNull RelativeLayout commentRoot) {
    this.rootView = rootView;
    this.commentBar = commentBar;
    this.commentRoot = commentRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the optional addView below is the only attach; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.comment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentActivityBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      View commentBar = rootView.findViewById(R.id.comment_bar);
      if (commentBar == null) {
        missingId = "commentBar";
        break missingId;
      }
      // The nested bind throws its own NullPointerException if the bar lacks its edit or send
      // view, before comment_root is looked up.
      CommentBarBinding binding_commentBar = CommentBarBinding.bind(commentBar);
      RelativeLayout commentRoot = rootView.findViewById(R.id.comment_root);
      if (commentRoot == null) {
        missingId = "commentRoot";
        break missingId;
      }
      return new CommentActivityBinding((RelativeLayout) rootView, binding_commentBar, commentRoot);
    }
    // Reached only after a break; the message names the field, e.g. commentRoot.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
