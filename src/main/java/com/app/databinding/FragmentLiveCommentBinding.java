/*
 * Holds typed references to the child views of the live comment layout, so callers reach them
 * without repeated lookups. An instance comes either from inflate, which builds the layout and
 * hands its root to bind, or from bind called directly on a view tree that already exists. bind
 * looks up each of the twelve child views by id in a fixed order and stops at the first one that
 * is absent, throwing with that field's name. Only when every lookup succeeds does it build the
 * object, whose fields are final and never change afterwards.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FragmentLiveCommentBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it receives to ConstraintLayout, so a root of
   * another type throws ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageSwitcher arrowSwitcherSlice;

  @NonNull
  public final TextView episodeTitleLive;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutOpenSlice;

  @NonNull
  public final RecyclerView listLiveComment;

  @NonNull
  public final RecyclerView listSliceLiveComment;

  @NonNull
  public final ConstraintLayout liveCommentBar;

  @NonNull
  public final EditText liveEdit;

  @NonNull
  public final TextView msgNotify;

  @NonNull
  public final TextView videoTitleLive;

  @NonNull
  public final TextView warnTv;

  /**
   * Stores the views as given without checking them. bind is the path that ensures each one was
   * found, so a direct caller must supply all thirteen itself.
   */
  public FragmentLiveCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageSwitcher arrowSwitcherSlice, @NonNull TextView episodeTitleLive,
      @NonNull SimpleDraweeView ivAvatar, @NonNull ConstraintLayout layoutHeader,
      @NonNull LinearLayout layoutOpenSlice, @NonNull RecyclerView listLiveComment,
      @NonNull RecyclerView listSliceLiveComment, @NonNull ConstraintLayout liveCommentBar,
      @NonNull EditText liveEdit, @NonNull TextView msgNotify, @NonNull TextView videoTitleLive,
      @NonNull TextView warnTv) {
    this.rootView = rootView;
    this.arrowSwitcherSlice = arrowSwitcherSlice;
    this.episodeTitleLive = episodeTitleLive;
    this.ivAvatar = ivAvatar;
    this.layoutHeader = layoutHeader;
    this.layoutOpenSlice = layoutOpenSlice;
    this.listLiveComment = listLiveComment;
    this.listSliceLiveComment = listSliceLiveComment;
    this.liveCommentBar = liveCommentBar;
    this.liveEdit = liveEdit;
    this.msgNotify = msgNotify;
    this.videoTitleLive = videoTitleLive;
    this.warnTv = warnTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top view, the one to attach to a container or to return as the
    // fragment's content.
    return rootView;
  }

  @NonNull
  public static FragmentLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from a container, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params to the root. Attach is
    // false here, so the view is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the freshly inflated tree, so a layout that lacks any expected id throws
    // from here.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveCommentBinding bind(@NonNull View rootView) {
    // Each step records the field name reported if its view is missing.
    String missingId;
    // Labelled block: a failed lookup breaks out to the throw below. Falling off the end of the
    // block cannot happen because the block ends in a return.
    missingId: {
      missingId = "arrowSwitcherSlice";
      // findViewById searches the whole subtree, so the view may be nested at any depth. A view of
      // another class under this id throws ClassCastException on assignment instead of taking the
      // null path.
      ImageSwitcher arrowSwitcherSlice = rootView.findViewById(R.id.arrow_switcher_slice);
      if (arrowSwitcherSlice == null) {
        break missingId;
      }

      missingId = "episodeTitleLive";
      TextView episodeTitleLive = rootView.findViewById(R.id.episode_title_live);
      if (episodeTitleLive == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      SimpleDraweeView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "layoutHeader";
      ConstraintLayout layoutHeader = rootView.findViewById(R.id.layout_header);
      if (layoutHeader == null) {
        break missingId;
      }

      missingId = "layoutOpenSlice";
      LinearLayout layoutOpenSlice = rootView.findViewById(R.id.layout_open_slice);
      if (layoutOpenSlice == null) {
        break missingId;
      }

      missingId = "listLiveComment";
      RecyclerView listLiveComment = rootView.findViewById(R.id.list_live_comment);
      if (listLiveComment == null) {
        break missingId;
      }

      missingId = "listSliceLiveComment";
      RecyclerView listSliceLiveComment = rootView.findViewById(R.id.list_slice_live_comment);
      if (listSliceLiveComment == null) {
        break missingId;
      }

      missingId = "liveCommentBar";
      ConstraintLayout liveCommentBar = rootView.findViewById(R.id.live_comment_bar);
      if (liveCommentBar == null) {
        break missingId;
      }

      missingId = "liveEdit";
      EditText liveEdit = rootView.findViewById(R.id.live_edit);
      if (liveEdit == null) {
        break missingId;
      }

      missingId = "msgNotify";
      TextView msgNotify = rootView.findViewById(R.id.msg_notify);
      if (msgNotify == null) {
        break missingId;
      }

      missingId = "videoTitleLive";
      TextView videoTitleLive = rootView.findViewById(R.id.video_title_live);
      if (videoTitleLive == null) {
        break missingId;
      }

      missingId = "warnTv";
      TextView warnTv = rootView.findViewById(R.id.warn_tv);
      if (warnTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned non-null views.
      return new FragmentLiveCommentBinding((ConstraintLayout) rootView, arrowSwitcherSlice,
          episodeTitleLive, ivAvatar, layoutHeader, layoutOpenSlice, listLiveComment,
          listSliceLiveComment, liveCommentBar, liveEdit, msgNotify, videoTitleLive, warnTv);
    }
    // Example: if warn_tv is absent, the first eleven lookups pass, missingId holds "warnTv", and
    // the message ends with that field name rather than with the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
