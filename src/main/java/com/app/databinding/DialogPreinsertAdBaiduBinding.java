/*
 * Gives typed access to the children of one dialog layout so callers avoid repeated ID lookups.
 * Either inflate overload inflates the layout and hands its root to bind, and callers that already
 * hold a root can call bind directly. bind resolves four children by ID and either builds the
 * instance or throws, and every field is final once the constructor runs.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class DialogPreinsertAdBaiduBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView adCloseBtn;

  @NonNull
  public final RelativeLayout adContentView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final LinearLayout quitDown;

  public DialogPreinsertAdBaiduBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adCloseBtn, @NonNull RelativeLayout adContentView,
      @NonNull Button btnLeft, @NonNull LinearLayout quitDown) {
    this.rootView = rootView;
    this.adCloseBtn = adCloseBtn;
    this.adContentView = adContentView;
    this.btnLeft = btnLeft;
    this.quitDown = quitDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreinsertAdBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreinsertAdBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_preinsert_ad_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreinsertAdBaiduBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "adCloseBtn";
      ImageView adCloseBtn = rootView.findViewById(R.id.ad_close_btn);
      if (adCloseBtn == null) {
        break missingId;
      }

      missingId = "adContentView";
      RelativeLayout adContentView = rootView.findViewById(R.id.ad_content_view);
      if (adContentView == null) {
        break missingId;
      }

      missingId = "btnLeft";
      Button btnLeft = rootView.findViewById(R.id.btn_left);
      if (btnLeft == null) {
        break missingId;
      }

      missingId = "quitDown";
      LinearLayout quitDown = rootView.findViewById(R.id.quit_down);
      if (quitDown == null) {
        break missingId;
      }

      return new DialogPreinsertAdBaiduBinding((RelativeLayout) rootView, adCloseBtn,
          adContentView, btnLeft, quitDown);
    }
    // missingId holds the last name assigned before the break. For example, if ad_content_view is
    // absent the message ends in adContentView, even when btn_left is missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
