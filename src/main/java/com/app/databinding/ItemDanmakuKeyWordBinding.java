/*
 * Wraps one keyword row: inflate builds the row without attaching it and adds it to the parent
 * only on request, then bind finds tv_item and pairs it with the FrameLayout root.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

/**
 * View binding of item_danmaku_key_word: one blocked danmaku keyword (tap removes it).
 */
public final class ItemDanmakuKeyWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItem;

  private ItemDanmakuKeyWordBinding(@NonNull FrameLayout rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanmakuKeyWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanmakuKeyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; attachment happens below only when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_danmaku_key_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanmakuKeyWordBinding bind(@NonNull View rootView) {
    TextView tvItem = rootView.findViewById(R.id.tv_item);
    // Fails at bind time rather than later, when tvItem is first used.
    if (tvItem == null) {
      throw new NullPointerException("Missing required view with ID: tvItem");
    }
    // Throws ClassCastException if the row's root is not a FrameLayout.
    return new ItemDanmakuKeyWordBinding((FrameLayout) rootView, tvItem);
  }
}
