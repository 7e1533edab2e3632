/*
 * Binds danmaku_layout: a FrameLayout root holding one required DanmakuView from the
 * master.flame.danmaku library. bind finds it by R.id.danmaku_view and either wraps both views or
 * throws a NullPointerException naming danmakuView.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class DanmakuLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DanmakuView danmakuView;

  public DanmakuLayoutBinding(@NonNull FrameLayout rootView, @NonNull DanmakuView danmakuView) {
    this.rootView = rootView;
    this.danmakuView = danmakuView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DanmakuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DanmakuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because an attaching inflate returns the parent instead of the inflated
    // view, and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.danmaku_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DanmakuLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingName;
    missingId: {
      missingName = "danmakuView";
      DanmakuView danmakuView = rootView.findViewById(R.id.danmaku_view);
      if (danmakuView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new DanmakuLayoutBinding((FrameLayout) rootView, danmakuView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
