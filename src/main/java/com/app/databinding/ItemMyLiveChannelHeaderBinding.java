/*
 * Holds direct references to the close icon and title text of a header row whose top view is a
 * RelativeLayout, so callers avoid repeated findViewById lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each required child in turn and throws a
 * NullPointerException naming the first one that is absent. getRoot returns the top view for
 * adding to a list or screen.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ItemMyLiveChannelHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tabChangeTitle;

  public ItemMyLiveChannelHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tabChangeTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tabChangeTitle = tabChangeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLiveChannelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLiveChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply, and attaching is done by hand
    // below; attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_my_live_channel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLiveChannelHeaderBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // If both views are missing, the message names ivClose because it is checked first.
    missingView: {
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        missingId = "ivClose";
        break missingView;
      }

      TextView tabChangeTitle = rootView.findViewById(R.id.tab_change_title);
      if (tabChangeTitle == null) {
        missingId = "tabChangeTitle";
        break missingView;
      }

      return new ItemMyLiveChannelHeaderBinding((RelativeLayout) rootView, ivClose,
          tabChangeTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
