/*
 * Binds the switch_channel_child_menu views: a LinearLayout root with two ListViews, one with the
 * id listview_expand and one with listview_normal. inflate builds the layout, optionally attaches
 * it, and passes the root to bind, which resolves both lists by id or throws naming the first
 * missing one.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

/**
 * A view binding for {@link com.app.R.layout#switch_channel_child_menu}
 */
public final class SwitchChannelChildMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView listviewExpand;

  @NonNull
  public final ListView listviewNormal;

  public SwitchChannelChildMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewExpand, @NonNull ListView listviewNormal) {
    this.rootView = rootView;
    this.listviewExpand = listviewExpand;
    this.listviewNormal = listviewNormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchChannelChildMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchChannelChildMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the root is added
    // manually, so parent must not be null then.
    View root = inflater.inflate(R.layout.switch_channel_child_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchChannelChildMenuBinding bind(@NonNull View rootView) {
    String missingId;
    // Leaving this labeled block early means a lookup failed, and the last value written to
    // missingId is what the exception reports.
    missingId: {
      missingId = "listviewExpand";
      ListView listviewExpand = rootView.findViewById(R.id.listview_expand);
      if (listviewExpand == null) {
        break missingId;
      }
      missingId = "listviewNormal";
      ListView listviewNormal = rootView.findViewById(R.id.listview_normal);
      if (listviewNormal == null) {
        break missingId;
      }
      // Reached only when both lists were found; the root must be a LinearLayout.
      return new SwitchChannelChildMenuBinding((LinearLayout) rootView, listviewExpand,
          listviewNormal);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
