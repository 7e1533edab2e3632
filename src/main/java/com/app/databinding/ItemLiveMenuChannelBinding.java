/*
 * Holds the playback menu's channel-row views as typed fields: the next button, the
 * current-programme text and the title text. Both inflate overloads end in bind. bind finds each
 * required view by id and either builds the binding or throws with the name of the first view it
 * cannot find.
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

/**
 * 播放页内的频道列表
 */
public final class ItemLiveMenuChannelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final TextView currentEpg;

  @NonNull
  public final TextView text;

  public ItemLiveMenuChannelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnNext,
      @NonNull TextView currentEpg, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.currentEpg = currentEpg;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMenuChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMenuChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the view is added by hand afterwards, so the
    // value handed to bind is always the row's own root. Passing attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_menu_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMenuChannelBinding bind(@NonNull View rootView) {
    // missingName is set before each lookup, so a null result breaks out of the labelled block
    // still holding that view's name. For example, a layout with no current_epg id fails with
    // "Missing required view with ID: currentEpg".
    String missingName;
    missingId: {
      missingName = "btnNext";
      ImageView btnNext = rootView.findViewById(R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      missingName = "currentEpg";
      TextView currentEpg = rootView.findViewById(R.id.current_epg);
      if (currentEpg == null) {
        break missingId;
      }

      missingName = "text";
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemLiveMenuChannelBinding((RelativeLayout) rootView, btnNext, currentEpg, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
