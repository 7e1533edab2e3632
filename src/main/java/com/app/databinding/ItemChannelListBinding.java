/*
 * Wraps the channel-list row, a RelativeLayout holding a Fresco SimpleDraweeView and two text
 * views, textIntro and textName. Callers either inflate or bind, and both paths use bind. It
 * resolves the three children in order and returns a holder only if all of them exist. Otherwise
 * it throws and names the first field that is missing.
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

public final class ItemChannelListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView imageCp;

  @NonNull
  public final TextView textIntro;

  @NonNull
  public final TextView textName;

  public ItemChannelListBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView imageCp, @NonNull TextView textIntro, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageCp = imageCp;
    this.textIntro = textIntro;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the row root is returned; when attachToParent is true the row is also added as the
    // parent's last child.
    View root = inflater.inflate(R.layout.item_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelListBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      // The generic findViewById result is narrowed to SimpleDraweeView, so a view of another type
      // under this id throws ClassCastException instead of taking the missing-view path.
      SimpleDraweeView imageCp = rootView.findViewById(R.id.image_cp);
      if (imageCp == null) {
        missingName = "imageCp";
        break missingId;
      }

      TextView textIntro = rootView.findViewById(R.id.text_intro);
      if (textIntro == null) {
        missingName = "textIntro";
        break missingId;
      }

      TextView textName = rootView.findViewById(R.id.text_name);
      if (textName == null) {
        missingName = "textName";
        break missingId;
      }

      // Reached only after all three lookups succeed; if image_cp and text_intro exist but
      // text_name does not, the message ends in textName.
      return new ItemChannelListBinding((RelativeLayout) rootView, imageCp, textIntro, textName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
