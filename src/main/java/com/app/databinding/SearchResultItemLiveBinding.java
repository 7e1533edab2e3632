/*
 * Holds direct references to the views of the search_result_item_live layout. These are a
 * LinearLayout root and, for each of two entries, an image, its RelativeLayout, an intro text and
 * a name text. inflate builds the layout and hands its root to bind. bind looks up each child by
 * id and either returns a filled binding or throws, naming the first view it could not find.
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
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 两个图片，两个图片所在的layout，简介，名称
 */
public final class SearchResultItemLiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView image0;

  @NonNull
  public final SimpleDraweeView image1;

  @NonNull
  public final RelativeLayout layout0;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final TextView textIntro0;

  @NonNull
  public final TextView textIntro1;

  @NonNull
  public final TextView textName0;

  @NonNull
  public final TextView textName1;

  public SearchResultItemLiveBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView image0, @NonNull SimpleDraweeView image1,
      @NonNull RelativeLayout layout0, @NonNull RelativeLayout layout1,
      @NonNull TextView textIntro0, @NonNull TextView textIntro1, @NonNull TextView textName0,
      @NonNull TextView textName1) {
    this.rootView = rootView;
    this.image0 = image0;
    this.image1 = image1;
    this.layout0 = layout0;
    this.layout1 = layout1;
    this.textIntro0 = textIntro0;
    this.textIntro1 = textIntro1;
    this.textName0 = textName0;
    this.textName1 = textName1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the item's own root.
    // Attaching is done by hand below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.search_result_item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemLiveBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingName;
    // Each step records the view's name before looking it up, so breaking out of this block leaves
    // missingName set to the first view not found. The ids are checked in a fixed order, starting
    // with image0.
    missingId: {
      missingName = "image0";
      SimpleDraweeView image0 = (SimpleDraweeView) rootView.findViewById(R.id.image_0);
      if (image0 == null) {
        break missingId;
      }

      missingName = "image1";
      SimpleDraweeView image1 = (SimpleDraweeView) rootView.findViewById(R.id.image_1);
      if (image1 == null) {
        break missingId;
      }

      missingName = "layout0";
      RelativeLayout layout0 = (RelativeLayout) rootView.findViewById(R.id.layout_0);
      if (layout0 == null) {
        break missingId;
      }

      missingName = "layout1";
      RelativeLayout layout1 = (RelativeLayout) rootView.findViewById(R.id.layout_1);
      if (layout1 == null) {
        break missingId;
      }

      missingName = "textIntro0";
      TextView textIntro0 = (TextView) rootView.findViewById(R.id.text_intro_0);
      if (textIntro0 == null) {
        break missingId;
      }

      missingName = "textIntro1";
      TextView textIntro1 = (TextView) rootView.findViewById(R.id.text_intro_1);
      if (textIntro1 == null) {
        break missingId;
      }

      missingName = "textName0";
      TextView textName0 = (TextView) rootView.findViewById(R.id.text_name_0);
      if (textName0 == null) {
        break missingId;
      }

      missingName = "textName1";
      TextView textName1 = (TextView) rootView.findViewById(R.id.text_name_1);
      if (textName1 == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new SearchResultItemLiveBinding((LinearLayout) rootView, image0, image1, layout0,
          layout1, textIntro0, textIntro1, textName0, textName1);
    }
    // This is reached only through a break. For example, when text_intro_1 is absent, the message
    // ends with textIntro1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
