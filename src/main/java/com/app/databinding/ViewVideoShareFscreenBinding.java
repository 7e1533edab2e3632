/*
 * Holds the views of a full-screen share panel: a cancel label, two divider views, a row
 * container, a caption and five share-target containers under a RelativeLayout root. inflate
 * builds the layout and passes it to bind. bind finds each view by id once and throws if one is
 * missing, so every field of a returned instance refers to a real view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

/**
 * All fields are final and set once in the constructor.
 */
public final class ViewVideoShareFscreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as a plain View, so any widget class found at this id is accepted.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout shareLl;

  @NonNull
  public final TextView shareTo;

  @NonNull
  public final LinearLayout shareToFriendsLy;

  @NonNull
  public final LinearLayout shareToQqweiboLy;

  @NonNull
  public final LinearLayout shareToQzoneLy;

  @NonNull
  public final LinearLayout shareToSinaLy;

  @NonNull
  public final LinearLayout shareToWeixinLy;

  @NonNull
  public final TextView textView2;

  /**
   * Stores the views as given, without any check.
   */
  public ViewVideoShareFscreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull View centerLine, @NonNull View line2, @NonNull LinearLayout shareLl,
      @NonNull TextView shareTo, @NonNull LinearLayout shareToFriendsLy,
      @NonNull LinearLayout shareToQqweiboLy, @NonNull LinearLayout shareToQzoneLy,
      @NonNull LinearLayout shareToSinaLy, @NonNull LinearLayout shareToWeixinLy,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.centerLine = centerLine;
    this.line2 = line2;
    this.shareLl = shareLl;
    this.shareTo = shareTo;
    this.shareToFriendsLy = shareToFriendsLy;
    this.shareToQqweiboLy = shareToQqweiboLy;
    this.shareToQzoneLy = shareToQzoneLy;
    this.shareToSinaLy = shareToSinaLy;
    this.shareToWeixinLy = shareToWeixinLy;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoShareFscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoShareFscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand when attachToParent is true; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_video_share_fscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoShareFscreenBinding bind(@NonNull View rootView) {
    // Holds the name of the view looked up last, reported if it is missing
    String missingId;
    // The eleven views are looked up in a fixed order, and missingId is updated before each
    // lookup, so the first absent view ends the block with its own name kept. For example, if
    // cancel and center_line are found but line2 is not, the message ends with line2 and no later
    // lookups run.
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "centerLine";
      View centerLine = rootView.findViewById(R.id.center_line);
      if (centerLine == null) {
        break missingId;
      }

      missingId = "line2";
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      missingId = "shareLl";
      LinearLayout shareLl = rootView.findViewById(R.id.share_ll);
      if (shareLl == null) {
        break missingId;
      }

      missingId = "shareTo";
      TextView shareTo = rootView.findViewById(R.id.share_to);
      if (shareTo == null) {
        break missingId;
      }

      missingId = "shareToFriendsLy";
      LinearLayout shareToFriendsLy = rootView.findViewById(R.id.share_to_friends_ly);
      if (shareToFriendsLy == null) {
        break missingId;
      }

      missingId = "shareToQqweiboLy";
      LinearLayout shareToQqweiboLy = rootView.findViewById(R.id.share_to_qqweibo_ly);
      if (shareToQqweiboLy == null) {
        break missingId;
      }

      missingId = "shareToQzoneLy";
      LinearLayout shareToQzoneLy = rootView.findViewById(R.id.share_to_qzone_ly);
      if (shareToQzoneLy == null) {
        break missingId;
      }

      missingId = "shareToSinaLy";
      LinearLayout shareToSinaLy = rootView.findViewById(R.id.share_to_sina_ly);
      if (shareToSinaLy == null) {
        break missingId;
      }

      missingId = "shareToWeixinLy";
      LinearLayout shareToWeixinLy = rootView.findViewById(R.id.share_to_weixin_ly);
      if (shareToWeixinLy == null) {
        break missingId;
      }

      missingId = "textView2";
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new ViewVideoShareFscreenBinding((RelativeLayout) rootView, cancel, centerLine, line2,
          shareLl, shareTo, shareToFriendsLy, shareToQqweiboLy, shareToQzoneLy, shareToSinaLy,
          shareToWeixinLy, textView2);
    }
    // Reached only through a break, so missingId holds the name of the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
