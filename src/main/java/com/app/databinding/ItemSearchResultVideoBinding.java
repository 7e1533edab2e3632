/*
 * Binds the item_search_result_video layout as a view binding, exposing its ConstraintLayout root
 * and six child views by type. inflate creates the view tree and passes it to bind. bind looks up
 * each child by id in a fixed order and builds the object only when all six are found. The lookups
 * use findViewById on the root, so each id is searched across the root's subtree.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemSearchResultVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id, separately from rootView, which bind takes directly as the passed view.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final SimpleDraweeView thumbY;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references without checks; bind is the path that ensures none is null.
   */
  public ItemSearchResultVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull LinearLayout llPlay,
      @NonNull SimpleDraweeView thumbY, @NonNull TextView tvIntro, @NonNull TextView tvScore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.item = item;
    this.llPlay = llPlay;
    this.thumbY = thumbY;
    this.tvIntro = tvIntro;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only lends layout params; with attachToParent true a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_search_result_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure inside bind surfaces from inflate as well, naming the first field whose id is
    // missing.
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultVideoBinding bind(@NonNull View rootView) {
    // The field name of the view being looked up is kept for the error message.
    String missingName;
    // Checks run in the order item, llPlay, thumbY, tvIntro, tvScore, tvTitle; if both tvIntro and
    // tvTitle were missing, the message would name tvIntro because it is checked first.
    missingId: {
      missingName = "item";
      ConstraintLayout item = rootView.findViewById(R.id.item);
      if (item == null) {
        break missingId;
      }

      missingName = "llPlay";
      LinearLayout llPlay = rootView.findViewById(R.id.ll_play);
      if (llPlay == null) {
        break missingId;
      }

      missingName = "thumbY";
      SimpleDraweeView thumbY = rootView.findViewById(R.id.thumbY);
      if (thumbY == null) {
        break missingId;
      }

      missingName = "tvIntro";
      TextView tvIntro = rootView.findViewById(R.id.tv_intro);
      if (tvIntro == null) {
        break missingId;
      }

      missingName = "tvScore";
      TextView tvScore = rootView.findViewById(R.id.tv_score);
      if (tvScore == null) {
        break missingId;
      }

      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemSearchResultVideoBinding((ConstraintLayout) rootView, item, llPlay, thumbY,
          tvIntro, tvScore, tvTitle);
    }
    // Reached only through a break; with thumbY missing the message reads "Missing required view
    // with ID: thumbY".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
