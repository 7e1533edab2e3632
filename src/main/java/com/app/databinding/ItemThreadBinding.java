/*
 * View binding for the item_thread layout, holding its root ConstraintLayout and fourteen child
 * views: four drawee images, a more icon, seven text views and two containers. bind looks up each
 * child by id in a fixed order and builds the binding only when all are found; otherwise it
 * throws, naming the first missing one. The inflate overloads inflate without attaching,
 * optionally add the root to the parent, and then call bind.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemThreadBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 头像
   */
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Found with findViewById, which also matches the root itself, so if the root carries the id
   * item, this field and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout item;

  /**
   * One of three separate image views; bind requires all three to exist in the layout.
   */
  @NonNull
  public final SimpleDraweeView ivImg1;

  @NonNull
  public final SimpleDraweeView ivImg2;

  @NonNull
  public final SimpleDraweeView ivImg3;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopic;

  public ItemThreadBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView avatar,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout item,
      @NonNull SimpleDraweeView ivImg1, @NonNull SimpleDraweeView ivImg2,
      @NonNull SimpleDraweeView ivImg3, @NonNull ImageView ivMore, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull TextView tvLike, @NonNull TextView tvNickname,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.item = item;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivMore = ivMore;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached anywhere; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind needs;
    // addView then attaches it when requested, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreadBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the exception message.
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw below. missingId is set
    // before each lookup, so it holds the name of the view not found. For example, if every view
    // up to tv_comment exists but tv_comment does not, the message ends with tvComment and later
    // views are not searched.
    missing: {
      missingId = "avatar";
      SimpleDraweeView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missing;
      }

      missingId = "contentLayout";
      LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missing;
      }

      missingId = "item";
      ConstraintLayout item = rootView.findViewById(R.id.item);
      if (item == null) {
        break missing;
      }

      missingId = "ivImg1";
      SimpleDraweeView ivImg1 = rootView.findViewById(R.id.iv_img1);
      if (ivImg1 == null) {
        break missing;
      }

      missingId = "ivImg2";
      SimpleDraweeView ivImg2 = rootView.findViewById(R.id.iv_img2);
      if (ivImg2 == null) {
        break missing;
      }

      missingId = "ivImg3";
      SimpleDraweeView ivImg3 = rootView.findViewById(R.id.iv_img3);
      if (ivImg3 == null) {
        break missing;
      }

      missingId = "ivMore";
      ImageView ivMore = rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        break missing;
      }

      missingId = "tvComment";
      TextView tvComment = rootView.findViewById(R.id.tv_comment);
      if (tvComment == null) {
        break missing;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missing;
      }

      missingId = "tvLike";
      TextView tvLike = rootView.findViewById(R.id.tv_like);
      if (tvLike == null) {
        break missing;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missing;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missing;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missing;
      }

      missingId = "tvTopic";
      TextView tvTopic = rootView.findViewById(R.id.tv_topic);
      if (tvTopic == null) {
        break missing;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemThreadBinding((ConstraintLayout) rootView, avatar, contentLayout, item,
          ivImg1, ivImg2, ivImg3, ivMore, tvComment, tvContent, tvLike, tvNickname, tvTime,
          tvTitle, tvTopic);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
