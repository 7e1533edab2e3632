/*
 * Binds a layout whose root is a single TextView and exposes it twice, as rootView and navName;
 * both inflate overloads end in bind.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class CommunityTopBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView navName;

  public CommunityTopBinding(@NonNull TextView rootView, @NonNull TextView navName) {
    this.rootView = rootView;
    this.navName = navName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root stands alone, and the caller must add it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTopBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingName;
    missingId: {
      missingName = "navName";
      // A TextView has no children, so findViewById can only match the root itself; the lookup
      // succeeds only when the root carries R.id.nav_name, and navName and rootView are then the
      // same object.
      TextView navName = rootView.findViewById(R.id.nav_name);
      if (navName == null) {
        break missingId;
      }

      // Once navName is found it is the root itself, so this TextView cast matches the lookup
      // above.
      return new CommunityTopBinding((TextView) rootView, navName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
