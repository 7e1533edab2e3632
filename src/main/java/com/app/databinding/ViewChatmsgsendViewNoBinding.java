/*
 * Binds the view_chatmsgsend_view_no layout, which has the same back button, send text, input and
 * top layout as view_chatmsgsend_view but no bottom view. inflate builds the root and hands it to
 * bind, which resolves the four children in order. It throws on the first one absent, so a
 * returned binding always has all four. The root is kept as a RelativeLayout.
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

public final class ViewChatmsgsendViewNoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnMsgviewBack;

  @NonNull
  public final TextView btnMsgviewSend;

  @NonNull
  public final EditText chatInput;

  @NonNull
  public final RelativeLayout layoutTop;

  public ViewChatmsgsendViewNoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnMsgviewBack, @NonNull TextView btnMsgviewSend,
      @NonNull EditText chatInput, @NonNull RelativeLayout layoutTop) {
    this.rootView = rootView;
    this.btnMsgviewBack = btnMsgviewBack;
    this.btnMsgviewSend = btnMsgviewSend;
    this.chatInput = chatInput;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatmsgsendViewNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatmsgsendViewNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params are used; attaching is done below only
    // when asked.
    View root = inflater.inflate(R.layout.view_chatmsgsend_view_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatmsgsendViewNoBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // A failed lookup sets missingId and jumps past the return to the throw.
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

      // The layout_top lookup runs only after the three earlier views were found.
      RelativeLayout layoutTop = rootView.findViewById(R.id.layout_top);
      if (layoutTop == null) {
        missingId = "layoutTop";
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ViewChatmsgsendViewNoBinding((RelativeLayout) rootView, btnMsgviewBack,
          btnMsgviewSend, chatInput, layoutTop);
    }
    // Names just the first absent view in lookup order, for example "btnMsgviewBack" when the back
    // button is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
