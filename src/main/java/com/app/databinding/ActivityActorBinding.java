/*
 * Wraps the inflated actor screen in one object that holds typed, non-null references to its root
 * and sixteen child views, so callers look each view up only once. Both inflate overloads end in
 * bind. bind finds every child by id in a fixed order and hands the results to the constructor,
 * which only stores them. All fields are final, so an instance never changes after bind returns.
 * getRoot gives back the CoordinatorLayout for the caller to show or attach.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public final class ActivityActorBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts whatever view it receives to CoordinatorLayout, so the
   * layout's root must really be one.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout actorAppbarlayout;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView careBuluo;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SimpleDraweeView ivBackground;

  @NonNull
  public final TextView popularity;

  @NonNull
  public final ImageView post;

  @NonNull
  public final ScrollIndicatorView scrollIndicatorView;

  @NonNull
  public final TextView threads;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout videoHeadLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores the references, with no lookup and no null check; code calling it directly instead
   * of through bind must supply every view itself.
   */
  public ActivityActorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout actorAppbarlayout, @NonNull LinearLayout backLayout,
      @NonNull TextView careBuluo, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull SimpleDraweeView ivAvatar, @NonNull ImageView ivBack,
      @NonNull SimpleDraweeView ivBackground, @NonNull TextView popularity, @NonNull ImageView post,
      @NonNull ScrollIndicatorView scrollIndicatorView, @NonNull TextView threads,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvName,
      @NonNull RelativeLayout videoHeadLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actorAppbarlayout = actorAppbarlayout;
    this.backLayout = backLayout;
    this.careBuluo = careBuluo;
    this.collapsingToolbar = collapsingToolbar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.popularity = popularity;
    this.post = post;
    this.scrollIndicatorView = scrollIndicatorView;
    this.threads = threads;
    this.title = title;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.videoHeadLayout = videoHeadLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached;
   * the caller has to add it somewhere.
   */
  @NonNull
  public static ActivityActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply LayoutParams for the
    // root, and adding the view by hand afterwards keeps the returned view the layout's own root;
    // LayoutInflater would return the parent instead if it attached the view itself.
    View root = inflater.inflate(R.layout.activity_actor, parent, false);
    // When attachToParent is true, parent must be non-null for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets any failed lookup break straight to the single throw at the end, while
   * a full set of lookups returns from inside the block.
   */
  @NonNull
  public static ActivityActorBinding bind(@NonNull View rootView) {
    // The name of the first view that is not found ends up in the exception message.
    String missingId;
    // Each step assigns the name before its lookup, so a break leaves missingId naming the view
    // that failed: if R.id.toolbar is absent after the first twelve lookups succeed, the message
    // ends in "toolbar".
    missingId: {
      missingId = "actorAppbarlayout";
      // findViewById searches rootView and all of its descendants, so the child's depth in the
      // tree does not matter.
      AppBarLayout actorAppbarlayout = rootView.findViewById(R.id.actor_appbarlayout);
      if (actorAppbarlayout == null) {
        break missingId;
      }

      missingId = "backLayout";
      LinearLayout backLayout = rootView.findViewById(R.id.back_layout);
      if (backLayout == null) {
        break missingId;
      }

      missingId = "careBuluo";
      TextView careBuluo = rootView.findViewById(R.id.care_buluo);
      if (careBuluo == null) {
        break missingId;
      }

      missingId = "collapsingToolbar";
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      SimpleDraweeView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivBackground";
      SimpleDraweeView ivBackground = rootView.findViewById(R.id.iv_background);
      if (ivBackground == null) {
        break missingId;
      }

      missingId = "popularity";
      TextView popularity = rootView.findViewById(R.id.popularity);
      if (popularity == null) {
        break missingId;
      }

      missingId = "post";
      ImageView post = rootView.findViewById(R.id.post);
      if (post == null) {
        break missingId;
      }

      missingId = "scrollIndicatorView";
      ScrollIndicatorView scrollIndicatorView = rootView.findViewById(R.id.scrollIndicatorView);
      if (scrollIndicatorView == null) {
        break missingId;
      }

      missingId = "threads";
      TextView threads = rootView.findViewById(R.id.threads);
      if (threads == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "videoHeadLayout";
      RelativeLayout videoHeadLayout = rootView.findViewById(R.id.video_head_layout);
      if (videoHeadLayout == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null; the cast throws
      // ClassCastException if rootView is some other layout type.
      return new ActivityActorBinding((CoordinatorLayout) rootView, actorAppbarlayout, backLayout,
          careBuluo, collapsingToolbar, ivAvatar, ivBack, ivBackground, popularity, post,
          scrollIndicatorView, threads, title, toolbar, tvName, videoHeadLayout, viewPager);
    }
    // Reached only through a break, so missingId always holds a name here and the exception is
    // unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
