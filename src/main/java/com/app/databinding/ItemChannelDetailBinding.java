/*
 * Wraps the channel-detail row, a LinearLayout with two text views, channelName and epgName. Every
 * inflate overload ends in bind, which looks up both views and builds the holder only when each is
 * present.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ItemChannelDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView epgName;

  public ItemChannelDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView channelName,
      @NonNull TextView epgName) {
    this.rootView = rootView;
    this.channelName = channelName;
    this.epgName = epgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the row's layout parameters are resolved against it; attaching
    // is done separately, so the return value is always the row itself.
    View root = inflater.inflate(R.layout.item_channel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelDetailBinding bind(@NonNull View rootView) {
    String missingName;
    // When channel_name is missing, the check stops there and epg_name is never looked up; the
    // message then ends in channelName.
    missingId: {
      TextView channelName = rootView.findViewById(R.id.channel_name);
      if (channelName == null) {
        missingName = "channelName";
        break missingId;
      }

      TextView epgName = rootView.findViewById(R.id.epg_name);
      if (epgName == null) {
        missingName = "epgName";
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemChannelDetailBinding((LinearLayout) rootView, channelName, epgName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
