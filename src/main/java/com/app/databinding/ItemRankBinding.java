/*
 * Gives typed access to the item_rank layout: a root ConstraintLayout and seven views looked up by
 * id, namely an image, an item container and five text fields. inflate inflates without attaching,
 * adds the root to the parent only when asked, and delegates to bind. bind checks every id and
 * throws NullPointerException naming the first one that is absent.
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

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textIntro;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final TextView textScore;

  public ItemRankBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView image,
      @NonNull ConstraintLayout item, @NonNull TextView textInfo, @NonNull TextView textIntro,
      @NonNull TextView textName, @NonNull TextView textRank, @NonNull TextView textScore) {
    this.rootView = rootView;
    this.image = image;
    this.item = item;
    this.textInfo = textInfo;
    this.textIntro = textIntro;
    this.textName = textName;
    this.textRank = textRank;
    this.textScore = textScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A true attachToParent with a null
    // parent fails at parent.addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    String missingId;
    // Example: if text_intro is missing, image, item and text_info are still found, then missingId
    // becomes textIntro and the block exits. The thrown message names textIntro, and nothing after
    // it is checked.
    missingId: {
      SimpleDraweeView image = (SimpleDraweeView) rootView.findViewById(R.id.image);
      if (image == null) {
        missingId = "image";
        break missingId;
      }

      // findViewById also tests the root's own id, so this lookup may return rootView itself.
      ConstraintLayout item = (ConstraintLayout) rootView.findViewById(R.id.item);
      if (item == null) {
        missingId = "item";
        break missingId;
      }

      TextView textInfo = (TextView) rootView.findViewById(R.id.text_info);
      if (textInfo == null) {
        missingId = "textInfo";
        break missingId;
      }

      TextView textIntro = (TextView) rootView.findViewById(R.id.text_intro);
      if (textIntro == null) {
        missingId = "textIntro";
        break missingId;
      }

      TextView textName = (TextView) rootView.findViewById(R.id.text_name);
      if (textName == null) {
        missingId = "textName";
        break missingId;
      }

      TextView textRank = (TextView) rootView.findViewById(R.id.text_rank);
      if (textRank == null) {
        missingId = "textRank";
        break missingId;
      }

      TextView textScore = (TextView) rootView.findViewById(R.id.text_score);
      if (textScore == null) {
        missingId = "textScore";
        break missingId;
      }

      // The root cast assumes the top view of item_rank is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new ItemRankBinding((ConstraintLayout) rootView, image, item, textInfo, textIntro,
          textName, textRank, textScore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
