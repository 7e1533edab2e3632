/*
 * Holds typed references to the ten views of the item_post layout, plus its ConstraintLayout root.
 * inflate builds the tree, optionally adds it to a parent, and hands it to bind. bind resolves
 * each view by id in a fixed order, then either constructs the binding or throws
 * NullPointerException naming the first id that is absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.app.customview.WebLinkTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final WebLinkTextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPostPost;

  @NonNull
  public final TextView tvThread;

  @NonNull
  public final TextView tvTime;

  public ItemPostBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView avatar,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout item,
      @NonNull ImageView ivMore, @NonNull WebLinkTextView tvContent, @NonNull TextView tvLike,
      @NonNull TextView tvNickname, @NonNull TextView tvPostPost, @NonNull TextView tvThread,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.item = item;
    this.ivMore = ivMore;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvNickname = tvNickname;
    this.tvPostPost = tvPostPost;
    this.tvThread = tvThread;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, which is either the caller's own view or the root that
    // inflate created.
    return rootView;
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, because addView below handles it. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookups run in declaration order and stop at the first miss, so a layout lacking both
    // tv_like and tv_time reports only tvLike. Each cast assumes the layout's view types, so a
    // view of the wrong type throws ClassCastException rather than the missing-id exception.
    missingId: {
      SimpleDraweeView avatar = (SimpleDraweeView) rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        missingId = "avatar";
        break missingId;
      }

      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        missingId = "contentLayout";
        break missingId;
      }

      // findViewById also checks the root's own id, so this lookup can return rootView itself.
      ConstraintLayout item = (ConstraintLayout) rootView.findViewById(R.id.item);
      if (item == null) {
        missingId = "item";
        break missingId;
      }

      ImageView ivMore = (ImageView) rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        missingId = "ivMore";
        break missingId;
      }

      // The cast succeeds only if the view is a WebLinkTextView; a plain TextView is not enough.
      WebLinkTextView tvContent = (WebLinkTextView) rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }

      TextView tvLike = (TextView) rootView.findViewById(R.id.tv_like);
      if (tvLike == null) {
        missingId = "tvLike";
        break missingId;
      }

      TextView tvNickname = (TextView) rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        missingId = "tvNickname";
        break missingId;
      }

      TextView tvPostPost = (TextView) rootView.findViewById(R.id.tv_post_post);
      if (tvPostPost == null) {
        missingId = "tvPostPost";
        break missingId;
      }

      TextView tvThread = (TextView) rootView.findViewById(R.id.tv_thread);
      if (tvThread == null) {
        missingId = "tvThread";
        break missingId;
      }

      TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast requires the layout's top view to
      // be a ConstraintLayout.
      return new ItemPostBinding((ConstraintLayout) rootView, avatar, contentLayout, item, ivMore,
          tvContent, tvLike, tvNickname, tvPostPost, tvThread, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
