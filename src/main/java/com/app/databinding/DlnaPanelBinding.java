/*
 * Binds the views of the dlna_panel layout to typed final fields, so callers reach its 28 child
 * views and the root without their own findViewById calls. inflate builds the layout from
 * R.layout.dlna_panel, optionally adds it to a parent, and then hands the root to bind. bind looks
 * up every child id in a fixed order and passes all of them to the constructor. A binding is only
 * returned complete: if any id is absent, bind throws before any object is made. The instance
 * holds nothing but these view references, which never change because every field is final.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot(); the children are
 * read from the public fields.
 */
public final class DlnaPanelBinding implements ViewBinding {
  /**
   * The outer view of the layout. bind casts the view it is given to RelativeLayout only after all
   * child lookups succeed, so a root of another type fails with ClassCastException, not the
   * missing-view exception.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton projectBack;

  @NonNull
  public final TextView projectDevice;

  @NonNull
  public final TextView projectEpgName;

  /**
   * projectLandscape and projectPortrait are separate containers that are both found and held,
   * whichever one is shown; nothing here reads or changes their visibility.
   */
  @NonNull
  public final RelativeLayout projectLandscape;

  @NonNull
  public final TextView projectLandscapeAssistant;

  @NonNull
  public final LinearLayout projectLandscapeChannelList;

  @NonNull
  public final TextView projectLandscapeExit;

  @NonNull
  public final ImageView projectLandscapeExpandable;

  @NonNull
  public final TextView projectLandscapeRetry;

  /**
   * The only RecyclerView field, so the androidx RecyclerView library must be present. No adapter
   * or layout manager is set here, so the caller must set both.
   */
  @NonNull
  public final RecyclerView projectLandscapeRv;

  @NonNull
  public final LinearLayout projectLandscapeState;

  @NonNull
  public final ImageView projectLandscapeStateImg;

  @NonNull
  public final TextView projectLandscapeStateSwitchChannelTip;

  @NonNull
  public final TextView projectLandscapeStateTip;

  @NonNull
  public final LinearLayout projectPortrait;

  @NonNull
  public final TextView projectPortraitAssistant;

  @NonNull
  public final LinearLayout projectPortraitBtnContainer;

  @NonNull
  public final RelativeLayout projectPortraitControlContainer;

  @NonNull
  public final TextView projectPortraitControlTip;

  @NonNull
  public final TextView projectPortraitExit;

  @NonNull
  public final TextView projectPortraitNextChannel;

  @NonNull
  public final TextView projectPortraitPrevChannel;

  @NonNull
  public final TextView projectPortraitRetry;

  @NonNull
  public final LinearLayout projectPortraitState;

  @NonNull
  public final ImageView projectPortraitStateImg;

  @NonNull
  public final TextView projectPortraitStateTip;

  @NonNull
  public final RelativeLayout projectTitle;

  /**
   * Looked up last in bind, so a missing tips view is reported only after all 27 earlier ids were
   * found.
   */
  @NonNull
  public final TextView tips;

  public DlnaPanelBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton projectBack,
      @NonNull TextView projectDevice, @NonNull TextView projectEpgName,
      @NonNull RelativeLayout projectLandscape, @NonNull TextView projectLandscapeAssistant,
      @NonNull LinearLayout projectLandscapeChannelList, @NonNull TextView projectLandscapeExit,
      @NonNull ImageView projectLandscapeExpandable, @NonNull TextView projectLandscapeRetry,
      @NonNull RecyclerView projectLandscapeRv, @NonNull LinearLayout projectLandscapeState,
      @NonNull ImageView projectLandscapeStateImg,
      @NonNull TextView projectLandscapeStateSwitchChannelTip,
      @NonNull TextView projectLandscapeStateTip, @NonNull LinearLayout projectPortrait,
      @NonNull TextView projectPortraitAssistant,
      @NonNull LinearLayout projectPortraitBtnContainer,
      @NonNull RelativeLayout projectPortraitControlContainer,
      @NonNull TextView projectPortraitControlTip, @NonNull TextView projectPortraitExit,
      @NonNull TextView projectPortraitNextChannel, @NonNull TextView projectPortraitPrevChannel,
      @NonNull TextView projectPortraitRetry, @NonNull LinearLayout projectPortraitState,
      @NonNull ImageView projectPortraitStateImg, @NonNull TextView projectPortraitStateTip,
      @NonNull RelativeLayout projectTitle, @NonNull TextView tips) {
    this.rootView = rootView;
    this.projectBack = projectBack;
    this.projectDevice = projectDevice;
    this.projectEpgName = projectEpgName;
    this.projectLandscape = projectLandscape;
    this.projectLandscapeAssistant = projectLandscapeAssistant;
    this.projectLandscapeChannelList = projectLandscapeChannelList;
    this.projectLandscapeExit = projectLandscapeExit;
    this.projectLandscapeExpandable = projectLandscapeExpandable;
    this.projectLandscapeRetry = projectLandscapeRetry;
    this.projectLandscapeRv = projectLandscapeRv;
    this.projectLandscapeState = projectLandscapeState;
    this.projectLandscapeStateImg = projectLandscapeStateImg;
    this.projectLandscapeStateSwitchChannelTip = projectLandscapeStateSwitchChannelTip;
    this.projectLandscapeStateTip = projectLandscapeStateTip;
    this.projectPortrait = projectPortrait;
    this.projectPortraitAssistant = projectPortraitAssistant;
    this.projectPortraitBtnContainer = projectPortraitBtnContainer;
    this.projectPortraitControlContainer = projectPortraitControlContainer;
    this.projectPortraitControlTip = projectPortraitControlTip;
    this.projectPortraitExit = projectPortraitExit;
    this.projectPortraitNextChannel = projectPortraitNextChannel;
    this.projectPortraitPrevChannel = projectPortraitPrevChannel;
    this.projectPortraitRetry = projectPortraitRetry;
    this.projectPortraitState = projectPortraitState;
    this.projectPortraitStateImg = projectPortraitStateImg;
    this.projectPortraitStateTip = projectPortraitStateTip;
    this.projectTitle = projectTitle;
    this.tips = tips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach. Because the inflater gets
   * no parent, it builds no layout params from the root's layout_ attributes.
   */
  @NonNull
  public static DlnaPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlnaPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always with attach
    // set to false; attaching is done by the explicit addView below instead.
    View root = inflater.inflate(R.layout.dlna_panel, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static DlnaPanelBinding bind(@NonNull View rootView) {
    // missing holds the field name of the lookup in progress. Each step sets it before calling
    // findViewById, so when a lookup returns null, the break leaves the labeled block with the
    // right name for the message.
    String missing;
    // A break out of this block is the only way to reach the throw below; a full pass returns from
    // inside it.
    missingId: {
      // Lookups run in field order. findViewById searches rootView and all its descendants, so an
      // id may sit at any depth. Each cast assumes the layout declares that view type there; a
      // mismatched type throws ClassCastException instead of the missing-view exception.
      missing = "projectBack";
      ImageButton projectBack = (ImageButton) rootView.findViewById(R.id.project_back);
      if (projectBack == null) {
        break missingId;
      }

      missing = "projectDevice";
      TextView projectDevice = (TextView) rootView.findViewById(R.id.project_device);
      if (projectDevice == null) {
        break missingId;
      }

      missing = "projectEpgName";
      TextView projectEpgName = (TextView) rootView.findViewById(R.id.project_epg_name);
      if (projectEpgName == null) {
        break missingId;
      }

      missing = "projectLandscape";
      RelativeLayout projectLandscape = (RelativeLayout) rootView.findViewById(R.id.project_landscape);
      if (projectLandscape == null) {
        break missingId;
      }

      missing = "projectLandscapeAssistant";
      TextView projectLandscapeAssistant = (TextView) rootView.findViewById(R.id.project_landscape_assistant);
      if (projectLandscapeAssistant == null) {
        break missingId;
      }

      missing = "projectLandscapeChannelList";
      LinearLayout projectLandscapeChannelList = (LinearLayout) rootView.findViewById(R.id.project_landscape_channel_list);
      if (projectLandscapeChannelList == null) {
        break missingId;
      }

      missing = "projectLandscapeExit";
      TextView projectLandscapeExit = (TextView) rootView.findViewById(R.id.project_landscape_exit);
      if (projectLandscapeExit == null) {
        break missingId;
      }

      missing = "projectLandscapeExpandable";
      ImageView projectLandscapeExpandable = (ImageView) rootView.findViewById(R.id.project_landscape_expandable);
      if (projectLandscapeExpandable == null) {
        break missingId;
      }

      missing = "projectLandscapeRetry";
      TextView projectLandscapeRetry = (TextView) rootView.findViewById(R.id.project_landscape_retry);
      if (projectLandscapeRetry == null) {
        break missingId;
      }

      // Example: if project_landscape_rv is absent, missing already reads projectLandscapeRv when
      // the null check breaks. bind then throws "Missing required view with ID:
      // projectLandscapeRv", and the later ids are never looked up.
      missing = "projectLandscapeRv";
      RecyclerView projectLandscapeRv = (RecyclerView) rootView.findViewById(R.id.project_landscape_rv);
      if (projectLandscapeRv == null) {
        break missingId;
      }

      missing = "projectLandscapeState";
      LinearLayout projectLandscapeState = (LinearLayout) rootView.findViewById(R.id.project_landscape_state);
      if (projectLandscapeState == null) {
        break missingId;
      }

      missing = "projectLandscapeStateImg";
      ImageView projectLandscapeStateImg = (ImageView) rootView.findViewById(R.id.project_landscape_state_img);
      if (projectLandscapeStateImg == null) {
        break missingId;
      }

      missing = "projectLandscapeStateSwitchChannelTip";
      TextView projectLandscapeStateSwitchChannelTip = (TextView) rootView.findViewById(R.id.project_landscape_state_switch_channel_tip);
      if (projectLandscapeStateSwitchChannelTip == null) {
        break missingId;
      }

      missing = "projectLandscapeStateTip";
      TextView projectLandscapeStateTip = (TextView) rootView.findViewById(R.id.project_landscape_state_tip);
      if (projectLandscapeStateTip == null) {
        break missingId;
      }

      missing = "projectPortrait";
      LinearLayout projectPortrait = (LinearLayout) rootView.findViewById(R.id.project_portrait);
      if (projectPortrait == null) {
        break missingId;
      }

      missing = "projectPortraitAssistant";
      TextView projectPortraitAssistant = (TextView) rootView.findViewById(R.id.project_portrait_assistant);
      if (projectPortraitAssistant == null) {
        break missingId;
      }

      missing = "projectPortraitBtnContainer";
      LinearLayout projectPortraitBtnContainer = (LinearLayout) rootView.findViewById(R.id.project_portrait_btn_container);
      if (projectPortraitBtnContainer == null) {
        break missingId;
      }

      missing = "projectPortraitControlContainer";
      RelativeLayout projectPortraitControlContainer = (RelativeLayout) rootView.findViewById(R.id.project_portrait_control_container);
      if (projectPortraitControlContainer == null) {
        break missingId;
      }

      missing = "projectPortraitControlTip";
      TextView projectPortraitControlTip = (TextView) rootView.findViewById(R.id.project_portrait_control_tip);
      if (projectPortraitControlTip == null) {
        break missingId;
      }

      missing = "projectPortraitExit";
      TextView projectPortraitExit = (TextView) rootView.findViewById(R.id.project_portrait_exit);
      if (projectPortraitExit == null) {
        break missingId;
      }

      missing = "projectPortraitNextChannel";
      TextView projectPortraitNextChannel = (TextView) rootView.findViewById(R.id.project_portrait_next_channel);
      if (projectPortraitNextChannel == null) {
        break missingId;
      }

      missing = "projectPortraitPrevChannel";
      TextView projectPortraitPrevChannel = (TextView) rootView.findViewById(R.id.project_portrait_prev_channel);
      if (projectPortraitPrevChannel == null) {
        break missingId;
      }

      missing = "projectPortraitRetry";
      TextView projectPortraitRetry = (TextView) rootView.findViewById(R.id.project_portrait_retry);
      if (projectPortraitRetry == null) {
        break missingId;
      }

      missing = "projectPortraitState";
      LinearLayout projectPortraitState = (LinearLayout) rootView.findViewById(R.id.project_portrait_state);
      if (projectPortraitState == null) {
        break missingId;
      }

      missing = "projectPortraitStateImg";
      ImageView projectPortraitStateImg = (ImageView) rootView.findViewById(R.id.project_portrait_state_img);
      if (projectPortraitStateImg == null) {
        break missingId;
      }

      missing = "projectPortraitStateTip";
      TextView projectPortraitStateTip = (TextView) rootView.findViewById(R.id.project_portrait_state_tip);
      if (projectPortraitStateTip == null) {
        break missingId;
      }

      missing = "projectTitle";
      RelativeLayout projectTitle = (RelativeLayout) rootView.findViewById(R.id.project_title);
      if (projectTitle == null) {
        break missingId;
      }

      missing = "tips";
      TextView tips = (TextView) rootView.findViewById(R.id.tips);
      if (tips == null) {
        break missingId;
      }

      // The root cast happens only here, once all 28 lookups have succeeded. The arguments follow
      // the constructor's parameter list position by position.
      return new DlnaPanelBinding((RelativeLayout) rootView, projectBack, projectDevice,
          projectEpgName, projectLandscape, projectLandscapeAssistant, projectLandscapeChannelList,
          projectLandscapeExit, projectLandscapeExpandable, projectLandscapeRetry, projectLandscapeRv,
          projectLandscapeState, projectLandscapeStateImg, projectLandscapeStateSwitchChannelTip,
          projectLandscapeStateTip, projectPortrait, projectPortraitAssistant,
          projectPortraitBtnContainer, projectPortraitControlContainer, projectPortraitControlTip,
          projectPortraitExit, projectPortraitNextChannel, projectPortraitPrevChannel,
          projectPortraitRetry, projectPortraitState, projectPortraitStateImg,
          projectPortraitStateTip, projectTitle, tips);
    }
    // Reached only through a break. The message ends in the field name, not the XML id, for
    // example projectEpgName rather than project_epg_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
