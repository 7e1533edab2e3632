/*
 * Binds the view_chatmsgsend_view layout: a RelativeLayout root with a back ImageButton, a send
 * TextView, an EditText input, a bottom view and a top RelativeLayout. inflate creates the root
 * and passes it to bind. bind looks the five children up in a fixed order and either builds the
 * binding from all of them or throws, naming the first one missing. Callers then use the final
 * fields directly.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ViewChatmsgsendViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnMsgviewBack;

  @NonNull
  public final TextView btnMsgviewSend;

  @NonNull
  public final EditText chatInput;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup for layout_bottom.
   */
  @NonNull
  public final View layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  public ViewChatmsgsendViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnMsgviewBack, @NonNull TextView btnMsgviewSend,
      @NonNull EditText chatInput, @NonNull View layoutBottom,
      @NonNull RelativeLayout layoutTop) {
    this.rootView = rootView;
    this.btnMsgviewBack = btnMsgviewBack;
    this.btnMsgviewSend = btnMsgviewSend;
    this.chatInput = chatInput;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatmsgsendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatmsgsendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation so parent layout params still apply; the view is added
    // afterwards only on request.
    View root = inflater.inflate(R.layout.view_chatmsgsend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatmsgsendViewBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Each check breaks out on the first null, so later views are not looked up once one is
    // missing.
    missingId: {
      ImageButton btnMsgviewBack = rootView.findViewById(R.id.btn_msgview_back);
      if (btnMsgviewBack == null) {
        missingId = "btnMsgviewBack";
        break missingId;
      }

      TextView btnMsgviewSend = rootView.findViewById(R.id.btn_msgview_send);
      if (btnMsgviewSend == null) {
        missingId = "btnMsgviewSend";
        break missingId;
      }

      EditText chatInput = rootView.findViewById(R.id.chat_input);
      if (chatInput == null) {
        missingId = "chatInput";
        break missingId;
      }

      // This lookup is the one this binding has that view_chatmsgsend_view_no lacks; a layout
      // without layout_bottom fails here with "layoutBottom".
      View layoutBottom = rootView.findViewById(R.id.layout_bottom);
      if (layoutBottom == null) {
        missingId = "layoutBottom";
        break missingId;
      }

      RelativeLayout layoutTop = rootView.findViewById(R.id.layout_top);
      if (layoutTop == null) {
        missingId = "layoutTop";
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ViewChatmsgsendViewBinding((RelativeLayout) rootView, btnMsgviewBack,
          btnMsgviewSend, chatInput, layoutBottom, layoutTop);
    }
    // Example: if chat_input is absent, the message reads "Missing required view with ID:
    // chatInput", and layout_bottom and layout_top are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
