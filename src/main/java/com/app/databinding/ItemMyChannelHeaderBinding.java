/*
 * Holds the channel-management header's close icon, title text and edit button as typed fields.
 * The inflate overloads inflate item_my_channel_header detached, optionally add it to the parent,
 * and pass it to bind. bind resolves the views in the order close icon, title, edit button, and
 * throws with the first missing view's name.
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
 * 频道管理页面-标题
 */
public final class ItemMyChannelHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvBtnEdit;

  public ItemMyChannelHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tv, @NonNull TextView tvBtnEdit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tv = tv;
    this.tvBtnEdit = tvBtnEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyChannelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means the returned root is the header itself,
    // not the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_my_channel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyChannelHeaderBinding bind(@NonNull View rootView) {
    // The name is assigned before each findViewById, so the exception text always matches the
    // lookup that returned null.
    String missingName;
    missingId: {
      missingName = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingName = "tv";
      TextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        break missingId;
      }

      missingName = "tvBtnEdit";
      TextView tvBtnEdit = rootView.findViewById(R.id.tv_btn_edit);
      if (tvBtnEdit == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with another root type would throw
      // ClassCastException.
      return new ItemMyChannelHeaderBinding((RelativeLayout) rootView, ivClose, tv, tvBtnEdit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
