/*
 * Wraps a view tree inflated from the net_error_message layout and exposes its root LinearLayout,
 * a nested binding for the layout_no_data view and the message_net_con LinearLayout as final
 * fields. Both inflate overloads end in bind. bind looks each child up by id and fails fast with a
 * NullPointerException naming the first view it can't find.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class NetErrorMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewNullDataBinding layoutNoData;

  @NonNull
  public final LinearLayout messageNetCon;

  public NetErrorMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ViewNullDataBinding layoutNoData, @NonNull LinearLayout messageNetCon) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.messageNetCon = messageNetCon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters. Attaching happens separately
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.net_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetErrorMessageBinding bind(@NonNull View rootView) {
    // Holds the field name of the view that is looked up next, reported if it is missing
    String missingId;
    // Every failed lookup breaks out of this labeled block to the throw, and the only normal exit
    // is the return. Example: if layout_no_data exists but message_net_con does not, the message
    // ends in messageNetCon. The cast at the return needs the root to be a LinearLayout.
    missingId: {
      missingId = "layoutNoData";
      View layoutNoData = rootView.findViewById(R.id.layout_no_data);
      if (layoutNoData == null) {
        break missingId;
      }
      ViewNullDataBinding binding_layoutNoData = ViewNullDataBinding.bind(layoutNoData);

      missingId = "messageNetCon";
      LinearLayout messageNetCon = rootView.findViewById(R.id.message_net_con);
      if (messageNetCon == null) {
        break missingId;
      }

      return new NetErrorMessageBinding((LinearLayout) rootView, binding_layoutNoData,
          messageNetCon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
