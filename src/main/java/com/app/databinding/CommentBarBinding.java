/*
 * Holds typed references for comment_bar: a LinearLayout root with an EditText for the comment and
 * a TextView for sending it. inflate creates the layout detached, attaches it when asked, and
 * calls bind. bind checks both ids in order and throws naming the first missing one;
 * CommentActivityBinding also uses bind for its included bar.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrovex.hmsq.R;

public final class CommentBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final TextView commentSend;

  public CommentBarBinding(@NonNull LinearLayout rootView, @NonNull EditText commentEdit,
      @NonNull TextView commentSend) {
    this.rootView = rootView;
    this.commentEdit = commentEdit;
    this.commentSend = commentSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false at inflate time; the root is added to parent below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(com.app.R.layout.comment_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentBarBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // commentEdit is checked before commentSend, so with both missing the message names
      // commentEdit.
      EditText commentEdit = rootView.findViewById(R.id.comment_edit);
      if (commentEdit == null) {
        missingId = "commentEdit";
        break missingId;
      }
      TextView commentSend = rootView.findViewById(R.id.comment_send);
      if (commentSend == null) {
        missingId = "commentSend";
        break missingId;
      }
      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CommentBarBinding((LinearLayout) rootView, commentEdit, commentSend);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
