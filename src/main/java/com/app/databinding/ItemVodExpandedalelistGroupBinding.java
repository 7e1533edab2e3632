/*
 * Wraps the group row layout: a LinearLayout root and its groupName TextView. Both inflate
 * overloads inflate detached and leave attaching to the optional addView call. bind looks up
 * group_name and throws NullPointerException carrying "groupName" when the view is missing.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ItemVodExpandedalelistGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView groupName;

  public ItemVodExpandedalelistGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupName) {
    this.rootView = rootView;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodExpandedalelistGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodExpandedalelistGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params while bind still receives the row
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.item_vod_expandedalelist_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodExpandedalelistGroupBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    // The labeled block lets a failed lookup skip the return and fall through to the throw.
    missingId: {
      id = "groupName";
      TextView groupName = rootView.findViewById(R.id.group_name);
      if (groupName == null) {
        break missingId;
      }

      return new ItemVodExpandedalelistGroupBinding((LinearLayout) rootView, groupName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
