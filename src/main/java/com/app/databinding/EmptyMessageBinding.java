/*
 * Binds the empty_message layout, whose LinearLayout root holds a view bound through
 * ViewNullDataBinding and a child LinearLayout at message_con. inflate creates the layout and
 * calls bind, which finds both ids, binds the nested one and builds the binding. A missing id ends
 * in a NullPointerException naming the field.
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

public final class EmptyMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewNullDataBinding layoutNoData;

  @NonNull
  public final LinearLayout messageCon;

  public EmptyMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ViewNullDataBinding layoutNoData, @NonNull LinearLayout messageCon) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.messageCon = messageCon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMessageBinding bind(@NonNull View rootView) {
    String missing;
    missingId: {
      missing = "layoutNoData";
      // Found as a plain View because it is handed to ViewNullDataBinding.bind rather than cast.
      // The null check comes first, so a missing id is reported here under the name layoutNoData.
      View layoutNoData = rootView.findViewById(R.id.layout_no_data);
      if (layoutNoData == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here. It passes straight out of this
      // method before message_con is looked up.
      ViewNullDataBinding binding_layoutNoData = ViewNullDataBinding.bind(layoutNoData);

      missing = "messageCon";
      LinearLayout messageCon = (LinearLayout) rootView.findViewById(R.id.message_con);
      if (messageCon == null) {
        break missingId;
      }

      return new EmptyMessageBinding((LinearLayout) rootView, binding_layoutNoData, messageCon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
