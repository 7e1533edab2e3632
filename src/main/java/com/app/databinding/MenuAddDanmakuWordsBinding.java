/*
 * Holds references to the root RelativeLayout and five child views of the menu_add_danmaku_words
 * layout, each found once by ID in bind. The inflate overloads build the view tree first and then
 * pass its root to bind. bind either returns a binding with every field non-null or throws.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class MenuAddDanmakuWordsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText chatInput;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final LinearLayout topChatInput;

  @NonNull
  public final TextView tvAdd;

  /**
   * Takes views that are already resolved. bind is the path that checks all of them are present.
   */
  public MenuAddDanmakuWordsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText chatInput, @NonNull RelativeLayout layoutTop,
      @NonNull RelativeLayout rlRoot, @NonNull LinearLayout topChatInput,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.chatInput = chatInput;
    this.layoutTop = layoutTop;
    this.rlRoot = rlRoot;
    this.topChatInput = topChatInput;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAddDanmakuWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root itself when attachToParent is true. In that
   * case parent must be non-null, or the addView call throws NullPointerException.
   */
  @NonNull
  public static MenuAddDanmakuWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_add_danmaku_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order. missingId is set before each lookup, so the
   * labeled break reports the first view that is absent.
   */
  @NonNull
  public static MenuAddDanmakuWordsBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    missing: {
      missingId = "chatInput";
      EditText chatInput = (EditText) rootView.findViewById(R.id.chat_input);
      if (chatInput == null) {
        break missing;
      }

      missingId = "layoutTop";
      RelativeLayout layoutTop = (RelativeLayout) rootView.findViewById(R.id.layout_top);
      if (layoutTop == null) {
        break missing;
      }

      missingId = "rlRoot";
      RelativeLayout rlRoot = (RelativeLayout) rootView.findViewById(R.id.rl_root);
      if (rlRoot == null) {
        break missing;
      }

      missingId = "topChatInput";
      LinearLayout topChatInput = (LinearLayout) rootView.findViewById(R.id.top_chat_input);
      if (topChatInput == null) {
        break missing;
      }

      missingId = "tvAdd";
      TextView tvAdd = (TextView) rootView.findViewById(R.id.tv_add);
      if (tvAdd == null) {
        break missing;
      }

      // rootView is cast to RelativeLayout, so binding a tree whose root is another type throws
      // ClassCastException.
      return new MenuAddDanmakuWordsBinding((RelativeLayout) rootView, chatInput, layoutTop, rlRoot,
          topChatInput, tvAdd);
    }
    // Reached only through break missing. For example, if R.id.layout_top is absent, the message
    // names layoutTop.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
