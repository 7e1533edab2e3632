/*
 * Wraps the channel-group row, a LinearLayout with a single channelName text view. Inflating
 * always goes through bind, so a layout missing that view fails when the row is created rather
 * than when it is first used.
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

public final class ItemChannelGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView channelName;

  public ItemChannelGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView channelName) {
    this.rootView = rootView;
    this.channelName = channelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row stays detached and takes no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelGroupBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      // Uses the same channel_name id as the detail row; if it is missing, bind throws a message
      // ending in channelName.
      TextView channelName = rootView.findViewById(R.id.channel_name);
      if (channelName == null) {
        missingName = "channelName";
        break missingId;
      }

      return new ItemChannelGroupBinding((LinearLayout) rootView, channelName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
