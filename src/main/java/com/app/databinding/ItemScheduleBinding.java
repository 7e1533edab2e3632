/*
 * Gives typed access to the views of the item_schedule layout so callers skip repeated
 * findViewById calls. Both inflate overloads create the layout and hand its root to bind. bind
 * looks up each child by id once and builds the instance. The fields are final, so a binding stays
 * tied to the tree it was bound to. A missing required view makes bind throw instead of returning
 * a partial binding.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View binding of item_schedule: one programme card of the schedule list (poster, name, intro,
 * score and corner tag). The root view itself carries the id "item".
 */
public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView floatName;

  @NonNull
  public final SimpleDraweeView image;

  /**
   * Refers to the same object as rootView: bind casts the root itself instead of searching for a
   * child, so item and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView scheduleScore;

  @NonNull
  public final TextView textIntro;

  @NonNull
  public final TextView textName;

  private ItemScheduleBinding(@NonNull RelativeLayout rootView, @NonNull TextView floatName,
      @NonNull SimpleDraweeView image, @NonNull RelativeLayout item,
      @NonNull TextView scheduleScore, @NonNull TextView textIntro, @NonNull TextView textName) {
    this.rootView = rootView;
    this.floatName = floatName;
    this.image = image;
    this.item = item;
    this.scheduleScore = scheduleScore;
    this.textIntro = textIntro;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout params are not resolved against a container; the
    // caller adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so root stays the inflated layout that
    // bind expects rather than the parent. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: each lookup first records its name in missingId, and any null result breaks
    // to the throw below. The message therefore names the first view not found, and only reaching
    // the end returns a binding.
    missingId: {
      missingId = "floatName";
      TextView floatName = rootView.findViewById(R.id.float_name);
      if (floatName == null) {
        break missingId;
      }

      missingId = "image";
      SimpleDraweeView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, before the
      // remaining lookups run.
      RelativeLayout item = (RelativeLayout) rootView;

      missingId = "scheduleScore";
      TextView scheduleScore = rootView.findViewById(R.id.schedule_score);
      if (scheduleScore == null) {
        break missingId;
      }

      missingId = "textIntro";
      TextView textIntro = rootView.findViewById(R.id.text_intro);
      if (textIntro == null) {
        break missingId;
      }

      missingId = "textName";
      TextView textName = rootView.findViewById(R.id.text_name);
      if (textName == null) {
        break missingId;
      }

      return new ItemScheduleBinding((RelativeLayout) rootView, floatName, image, item,
          scheduleScore, textIntro, textName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
