/*
 * Holds a typed reference to each view in the fragment_mine layout, so callers can reach them
 * without looking each one up again. The inflate overloads build the view tree from that layout
 * and pass its root to bind. bind finds each required view by id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names the field. The two included
 * sections, progress and viewTitle, are wrapped in their own binding objects rather than kept as
 * raw views. getRoot hands back the outer RelativeLayout, which the caller places in its fragment
 * or parent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements ViewBinding, so getRoot is the one method every caller can rely on; all fields are
 * final and are set once by the constructor.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it receives to RelativeLayout, so the layout's
   * outermost element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout checkIn;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final RecyclerView listHistory;

  @NonNull
  public final LinearLayout llWonderfulLife;

  @NonNull
  public final RelativeLayout login;

  @NonNull
  public final LinearLayout myFavs;

  @NonNull
  public final LinearLayout myThread;

  /**
   * This is a binding object, not a view: bind finds the view with id progress and wraps it with
   * MergeProgressbarBinding.bind.
   */
  @NonNull
  public final MergeProgressbarBinding progress;

  @NonNull
  public final RecyclerView rvFav;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvWonderfulLife;

  @NonNull
  public final LinearLayout service;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final LinearLayout upload;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  /**
   * A nested binding built from the view with id view_title by LayoutTitleBinding.bind, in the
   * same way as progress.
   */
  @NonNull
  public final LayoutTitleBinding viewTitle;

  /**
   * Only stores the 22 references and checks nothing. bind is the path that confirms each view
   * exists before calling it.
   */
  public FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout checkIn,
      @NonNull LinearLayout comment, @NonNull LinearLayout download,
      @NonNull LinearLayout feedback, @NonNull LinearLayout history,
      @NonNull SimpleDraweeView ivAvatar, @NonNull RecyclerView listHistory,
      @NonNull LinearLayout llWonderfulLife, @NonNull RelativeLayout login,
      @NonNull LinearLayout myFavs, @NonNull LinearLayout myThread,
      @NonNull MergeProgressbarBinding progress, @NonNull RecyclerView rvFav,
      @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvWonderfulLife,
      @NonNull LinearLayout service, @NonNull LinearLayout setting, @NonNull LinearLayout upload,
      @NonNull TextView userId, @NonNull TextView userName, @NonNull LayoutTitleBinding viewTitle) {
    this.rootView = rootView;
    this.checkIn = checkIn;
    this.comment = comment;
    this.download = download;
    this.feedback = feedback;
    this.history = history;
    this.ivAvatar = ivAvatar;
    this.listHistory = listHistory;
    this.llWonderfulLife = llWonderfulLife;
    this.login = login;
    this.myFavs = myFavs;
    this.myThread = myThread;
    this.progress = progress;
    this.rvFav = rvFav;
    this.rvHistory = rvHistory;
    this.rvWonderfulLife = rvWonderfulLife;
    this.service = service;
    this.setting = setting;
    this.upload = upload;
    this.userId = userId;
    this.userName = userName;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same rootView object on every call; it is never rebuilt after construction.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The tree is not attached anywhere, and the root's layout
    // params from the XML are not turned into a parent's LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent is used only to build layout params.
    // Attaching is then done by addView below, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the view is already in the parent when the lookups happen.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records the field name it belongs to, reported if the view is missing.
    String missingName;
    // Any break leaves this labelled block and skips the return, landing on the throw below.
    // Reaching the return means all 21 lookups found their view.
    missingId: {
      // The lookups run in this order and only the first failure is reported. If both comment and
      // upload were absent, the message would name comment.
      missingName = "checkIn";
      LinearLayout checkIn = rootView.findViewById(R.id.check_in);
      if (checkIn == null) {
        break missingId;
      }

      missingName = "comment";
      LinearLayout comment = rootView.findViewById(R.id.comment);
      if (comment == null) {
        break missingId;
      }

      missingName = "download";
      LinearLayout download = rootView.findViewById(R.id.download);
      if (download == null) {
        break missingId;
      }

      missingName = "feedback";
      LinearLayout feedback = rootView.findViewById(R.id.feedback);
      if (feedback == null) {
        break missingId;
      }

      missingName = "history";
      LinearLayout history = rootView.findViewById(R.id.history);
      if (history == null) {
        break missingId;
      }

      missingName = "ivAvatar";
      SimpleDraweeView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingName = "listHistory";
      RecyclerView listHistory = rootView.findViewById(R.id.list_history);
      if (listHistory == null) {
        break missingId;
      }

      missingName = "llWonderfulLife";
      LinearLayout llWonderfulLife = rootView.findViewById(R.id.ll_wonderful_life);
      if (llWonderfulLife == null) {
        break missingId;
      }

      missingName = "login";
      RelativeLayout login = rootView.findViewById(R.id.login);
      if (login == null) {
        break missingId;
      }

      missingName = "myFavs";
      LinearLayout myFavs = rootView.findViewById(R.id.my_favs);
      if (myFavs == null) {
        break missingId;
      }

      missingName = "myThread";
      LinearLayout myThread = rootView.findViewById(R.id.my_thread);
      if (myThread == null) {
        break missingId;
      }

      missingName = "progress";
      // Looked up as a plain View because the field holds a binding for the included layout, not
      // the view itself.
      View progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }
      // The wrap happens right after the null check, so it only runs on a view that was found.
      MergeProgressbarBinding binding_progress = MergeProgressbarBinding.bind(progress);

      missingName = "rvFav";
      RecyclerView rvFav = rootView.findViewById(R.id.rv_fav);
      if (rvFav == null) {
        break missingId;
      }

      missingName = "rvHistory";
      RecyclerView rvHistory = rootView.findViewById(R.id.rv_history);
      if (rvHistory == null) {
        break missingId;
      }

      missingName = "rvWonderfulLife";
      RecyclerView rvWonderfulLife = rootView.findViewById(R.id.rv_wonderful_life);
      if (rvWonderfulLife == null) {
        break missingId;
      }

      missingName = "service";
      LinearLayout service = rootView.findViewById(R.id.service);
      if (service == null) {
        break missingId;
      }

      missingName = "setting";
      LinearLayout setting = rootView.findViewById(R.id.setting);
      if (setting == null) {
        break missingId;
      }

      missingName = "upload";
      LinearLayout upload = rootView.findViewById(R.id.upload);
      if (upload == null) {
        break missingId;
      }

      missingName = "userId";
      TextView userId = rootView.findViewById(R.id.user_id);
      if (userId == null) {
        break missingId;
      }

      missingName = "userName";
      TextView userName = rootView.findViewById(R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      missingName = "viewTitle";
      // Also an included section, so it is found as a plain View and wrapped on the next line.
      View viewTitle = rootView.findViewById(R.id.view_title);
      if (viewTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_viewTitle = LayoutTitleBinding.bind(viewTitle);

      // The cast runs only after every lookup has succeeded. A root that is not a RelativeLayout
      // fails here with a ClassCastException, not with the missing-view error.
      return new FragmentMineBinding((RelativeLayout) rootView, checkIn, comment, download,
          feedback, history, ivAvatar, listHistory, llWonderfulLife, login, myFavs, myThread,
          binding_progress, rvFav, rvHistory, rvWonderfulLife, service, setting, upload, userId,
          userName, binding_viewTitle);
    }
    // missingName holds the field whose lookup failed. For example, a layout without rv_fav gives
    // "Missing required view with ID: rvFav".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
