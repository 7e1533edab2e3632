/*
 * Binds the views of the menu_send_danmaku layout to typed fields so callers can reach the send
 * button, text input, colour swatches, position panels and voice controls without their own
 * lookups. Callers get an instance from one of the inflate overloads or from bind on an already
 * inflated root. bind finds every required view and throws when one is absent. It then fills five
 * optional fields that are not checked and may stay null. The constructor only stores views it is
 * given, so creating a binding through bind is what fills the optional fields.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class MenuSendDanmakuBinding implements ViewBinding {
  /**
   * The inflated layout's top view; bind casts it to RelativeLayout, so the layout root must be
   * that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnMsgviewSend;

  @NonNull
  public final EditText chatInput;

  @NonNull
  public final LinearLayout colorContainer;

  @NonNull
  public final ImageView colorSelector;

  @NonNull
  public final ImageView danmakuBlue;

  @NonNull
  public final ImageView danmakuGreen;

  @NonNull
  public final ImageView danmakuOrange;

  @NonNull
  public final ImageView danmakuPink;

  @NonNull
  public final ImageView danmakuPurple;

  @NonNull
  public final ImageView danmakuRed;

  @NonNull
  public final ImageView danmakuSky;

  @NonNull
  public final ImageView danmakuWhite;

  @NonNull
  public final ImageView danmakuYellow;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView speech;

  @NonNull
  public final LinearLayout topChatInput;

  @NonNull
  public final ImageView voiceInput;

  // Style and colour-panel views of the live send menu, looked up by bind() like the others.
  public ImageView ivDanmakuColor;
  public RelativeLayout rlColor;
  public TextView tvScroll;
  public TextView tvTop;
  public TextView tvBottom;

  /**
   * Stores the required views as given. The five optional fields stay null here and are set only
   * by bind after construction.
   */
  public MenuSendDanmakuBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnMsgviewSend,
      @NonNull EditText chatInput, @NonNull LinearLayout colorContainer,
      @NonNull ImageView colorSelector, @NonNull ImageView danmakuBlue,
      @NonNull ImageView danmakuGreen, @NonNull ImageView danmakuOrange,
      @NonNull ImageView danmakuPink, @NonNull ImageView danmakuPurple,
      @NonNull ImageView danmakuRed, @NonNull ImageView danmakuSky, @NonNull ImageView danmakuWhite,
      @NonNull ImageView danmakuYellow, @NonNull RelativeLayout layoutBottom,
      @NonNull RelativeLayout layoutTop, @NonNull RelativeLayout rlRoot, @NonNull TextView speech,
      @NonNull LinearLayout topChatInput, @NonNull ImageView voiceInput) {
    this.rootView = rootView;
    this.btnMsgviewSend = btnMsgviewSend;
    this.chatInput = chatInput;
    this.colorContainer = colorContainer;
    this.colorSelector = colorSelector;
    this.danmakuBlue = danmakuBlue;
    this.danmakuGreen = danmakuGreen;
    this.danmakuOrange = danmakuOrange;
    this.danmakuPink = danmakuPink;
    this.danmakuPurple = danmakuPurple;
    this.danmakuRed = danmakuRed;
    this.danmakuSky = danmakuSky;
    this.danmakuWhite = danmakuWhite;
    this.danmakuYellow = danmakuYellow;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.rlRoot = rlRoot;
    this.speech = speech;
    this.topChatInput = topChatInput;
    this.voiceInput = voiceInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding by handing back the same root view bind received.
    return rootView;
  }

  @NonNull
  public static MenuSendDanmakuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSendDanmakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards, so bind always gets
    // the layout's own root and never the parent. Passing parent still lets the inflater build
    // layout params for it. When attachToParent is true, parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.menu_send_danmaku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and stops at the first one missing. Any break out of
   * the labelled block falls through to the throw, so the binding is only built once all 18
   * required lookups have succeeded.
   */
  @NonNull
  public static MenuSendDanmakuBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "btnMsgviewSend";
      TextView btnMsgviewSend = rootView.findViewById(R.id.btn_msgview_send);
      if (btnMsgviewSend == null) {
        break missingId;
      }

      missingId = "chatInput";
      EditText chatInput = rootView.findViewById(R.id.chat_input);
      if (chatInput == null) {
        break missingId;
      }

      missingId = "colorContainer";
      LinearLayout colorContainer = rootView.findViewById(R.id.color_container);
      if (colorContainer == null) {
        break missingId;
      }

      missingId = "colorSelector";
      ImageView colorSelector = rootView.findViewById(R.id.color_selector);
      if (colorSelector == null) {
        break missingId;
      }

      missingId = "danmakuBlue";
      ImageView danmakuBlue = rootView.findViewById(R.id.danmaku_blue);
      if (danmakuBlue == null) {
        break missingId;
      }

      missingId = "danmakuGreen";
      ImageView danmakuGreen = rootView.findViewById(R.id.danmaku_green);
      if (danmakuGreen == null) {
        break missingId;
      }

      missingId = "danmakuOrange";
      ImageView danmakuOrange = rootView.findViewById(R.id.danmaku_orange);
      if (danmakuOrange == null) {
        break missingId;
      }

      missingId = "danmakuPink";
      ImageView danmakuPink = rootView.findViewById(R.id.danmaku_pink);
      if (danmakuPink == null) {
        break missingId;
      }

      missingId = "danmakuPurple";
      ImageView danmakuPurple = rootView.findViewById(R.id.danmaku_purple);
      if (danmakuPurple == null) {
        break missingId;
      }

      missingId = "danmakuRed";
      ImageView danmakuRed = rootView.findViewById(R.id.danmaku_red);
      if (danmakuRed == null) {
        break missingId;
      }

      missingId = "danmakuSky";
      ImageView danmakuSky = rootView.findViewById(R.id.danmaku_sky);
      if (danmakuSky == null) {
        break missingId;
      }

      missingId = "danmakuWhite";
      ImageView danmakuWhite = rootView.findViewById(R.id.danmaku_white);
      if (danmakuWhite == null) {
        break missingId;
      }

      missingId = "danmakuYellow";
      ImageView danmakuYellow = rootView.findViewById(R.id.danmaku_yellow);
      if (danmakuYellow == null) {
        break missingId;
      }

      missingId = "layoutBottom";
      RelativeLayout layoutBottom = rootView.findViewById(R.id.layout_bottom);
      if (layoutBottom == null) {
        break missingId;
      }

      missingId = "layoutTop";
      RelativeLayout layoutTop = rootView.findViewById(R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      missingId = "rlRoot";
      RelativeLayout rlRoot = rootView.findViewById(R.id.rl_root);
      if (rlRoot == null) {
        break missingId;
      }

      missingId = "speech";
      TextView speech = rootView.findViewById(R.id.speech);
      if (speech == null) {
        break missingId;
      }

      missingId = "topChatInput";
      LinearLayout topChatInput = rootView.findViewById(R.id.top_chat_input);
      if (topChatInput == null) {
        break missingId;
      }

      missingId = "voiceInput";
      ImageView voiceInput = rootView.findViewById(R.id.voice_input);
      if (voiceInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child id was found.
      MenuSendDanmakuBinding binding = new MenuSendDanmakuBinding((RelativeLayout) rootView, btnMsgviewSend, chatInput,
          colorContainer, colorSelector, danmakuBlue, danmakuGreen, danmakuOrange, danmakuPink,
          danmakuPurple, danmakuRed, danmakuSky, danmakuWhite, danmakuYellow, layoutBottom,
          layoutTop, rlRoot, speech, topChatInput, voiceInput);
      // Runs only after the object exists, because these optional lookups are assigned to fields
      // the constructor does not take; a missing view here leaves null rather than throwing.
      binding.ivDanmakuColor = rootView.findViewById(R.id.iv_danmaku_color);
      binding.rlColor = rootView.findViewById(R.id.rl_color);
      binding.tvScroll = rootView.findViewById(R.id.tv_scroll);
      binding.tvTop = rootView.findViewById(R.id.tv_top);
      binding.tvBottom = rootView.findViewById(R.id.tv_bottom);
      return binding;
    }
    // The message carries the last name recorded, e.g. a layout without chat_input yields "Missing
    // required view with ID: chatInput".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
