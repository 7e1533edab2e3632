/*
 * Binds the friends-list screen: a LinearLayout root holding a frame container and an included
 * title layout, which is wrapped in its own LayoutTitleBinding. Inflation always ends in bind.
 * bind finds both views by id and stops at the first one missing, throwing a NullPointerException
 * that names that field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ActivityMyFriendsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerMyFriend;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  public ActivityMyFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerMyFriend, @NonNull LayoutTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.containerMyFriend = containerMyFriend;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; the root is attached by addView below, and
    // only when asked.
    View root = inflater.inflate(R.layout.activity_my_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFriendsBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "containerMyFriend";
      FrameLayout containerMyFriend = rootView.findViewById(R.id.container_my_friend);
      if (containerMyFriend == null) {
        break missingId;
      }

      missingId = "layoutTitle";
      // The title is fetched as a plain View because it is the root of an included layout. Its
      // nested binding is built only after the null check, so LayoutTitleBinding.bind is never
      // handed null.
      View layoutTitle = rootView.findViewById(R.id.layout_title);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      // The root is cast to LinearLayout, so bind must be given the root of a layout whose top
      // element is a LinearLayout.
      return new ActivityMyFriendsBinding((LinearLayout) rootView, containerMyFriend,
          binding_layoutTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
