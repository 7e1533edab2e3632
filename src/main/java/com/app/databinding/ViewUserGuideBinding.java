/*
 * Holds direct references to the views of the user guide layout: a RelativeLayout root, two image
 * buttons, three tip containers, two RelativeLayout sections and several text views. inflate
 * creates the layout and hands it to bind. bind looks up each view by id once, so callers can use
 * the fields without repeated lookups, and it throws rather than return a partly filled object if
 * any view is absent.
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
import androidx.viewbinding.ViewBinding;

import com.app.R;

/**
 * Every field is final and set once in the constructor.
 */
public final class ViewUserGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnGif;

  @NonNull
  public final ImageView btnScreenShot;

  @NonNull
  public final LinearLayout gifTipContainer;

  @NonNull
  public final LinearLayout icnContainer;

  @NonNull
  public final LinearLayout screenShotTipContainer;

  @NonNull
  public final RelativeLayout switchDefinition;

  @NonNull
  public final LinearLayout switchDefinitionBelow;

  @NonNull
  public final TextView switchDefinitionNextStep;

  @NonNull
  public final TextView switchDefinitionTip;

  @NonNull
  public final RelativeLayout userGuide;

  @NonNull
  public final TextView userGuideNextStep;

  @NonNull
  public final TextView userGuideNotNotice;

  /**
   * Stores the views as given without checking them, so any caller other than bind must pass the
   * matching views itself.
   */
  public ViewUserGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnGif,
      @NonNull ImageView btnScreenShot, @NonNull LinearLayout gifTipContainer,
      @NonNull LinearLayout icnContainer, @NonNull LinearLayout screenShotTipContainer,
      @NonNull RelativeLayout switchDefinition, @NonNull LinearLayout switchDefinitionBelow,
      @NonNull TextView switchDefinitionNextStep, @NonNull TextView switchDefinitionTip,
      @NonNull RelativeLayout userGuide, @NonNull TextView userGuideNextStep,
      @NonNull TextView userGuideNotNotice) {
    this.rootView = rootView;
    this.btnGif = btnGif;
    this.btnScreenShot = btnScreenShot;
    this.gifTipContainer = gifTipContainer;
    this.icnContainer = icnContainer;
    this.screenShotTipContainer = screenShotTipContainer;
    this.switchDefinition = switchDefinition;
    this.switchDefinitionBelow = switchDefinitionBelow;
    this.switchDefinitionNextStep = switchDefinitionNextStep;
    this.switchDefinitionTip = switchDefinitionTip;
    this.userGuide = userGuide;
    this.userGuideNextStep = userGuideNextStep;
    this.userGuideNotNotice = userGuideNotNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ViewUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand when attachToParent is true;
    // in that case parent must be non-null.
    View root = inflater.inflate(R.layout.view_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserGuideBinding bind(@NonNull View rootView) {
    // Holds the name of the view looked up last, reported if it is missing
    String missingId;
    // Views are looked up in a fixed order, and the first one that is missing breaks out of the
    // labelled block with missingId still naming it. For example, if btn_gif exists but
    // btn_screen_shot does not, the lookups stop at the second one and the message ends with
    // btnScreenShot.
    missingId: {
      missingId = "btnGif";
      ImageView btnGif = rootView.findViewById(R.id.btn_gif);
      if (btnGif == null) {
        break missingId;
      }

      missingId = "btnScreenShot";
      ImageView btnScreenShot = rootView.findViewById(R.id.btn_screen_shot);
      if (btnScreenShot == null) {
        break missingId;
      }

      missingId = "gifTipContainer";
      LinearLayout gifTipContainer = rootView.findViewById(R.id.gif_tip_container);
      if (gifTipContainer == null) {
        break missingId;
      }

      missingId = "icnContainer";
      LinearLayout icnContainer = rootView.findViewById(R.id.icn_container);
      if (icnContainer == null) {
        break missingId;
      }

      missingId = "screenShotTipContainer";
      LinearLayout screenShotTipContainer = rootView.findViewById(R.id.screen_shot_tip_container);
      if (screenShotTipContainer == null) {
        break missingId;
      }

      missingId = "switchDefinition";
      RelativeLayout switchDefinition = rootView.findViewById(R.id.switch_definition);
      if (switchDefinition == null) {
        break missingId;
      }

      missingId = "switchDefinitionBelow";
      LinearLayout switchDefinitionBelow = rootView.findViewById(R.id.switch_definition_below);
      if (switchDefinitionBelow == null) {
        break missingId;
      }

      missingId = "switchDefinitionNextStep";
      TextView switchDefinitionNextStep = rootView.findViewById(R.id.switch_definition_next_step);
      if (switchDefinitionNextStep == null) {
        break missingId;
      }

      missingId = "switchDefinitionTip";
      TextView switchDefinitionTip = rootView.findViewById(R.id.switch_definition_tip);
      if (switchDefinitionTip == null) {
        break missingId;
      }

      missingId = "userGuide";
      RelativeLayout userGuide = rootView.findViewById(R.id.user_guide);
      if (userGuide == null) {
        break missingId;
      }

      missingId = "userGuideNextStep";
      TextView userGuideNextStep = rootView.findViewById(R.id.user_guide_next_step);
      if (userGuideNextStep == null) {
        break missingId;
      }

      missingId = "userGuideNotNotice";
      TextView userGuideNotNotice = rootView.findViewById(R.id.user_guide_not_notice);
      if (userGuideNotNotice == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new ViewUserGuideBinding((RelativeLayout) rootView, btnGif, btnScreenShot,
          gifTipContainer, icnContainer, screenShotTipContainer, switchDefinition,
          switchDefinitionBelow, switchDefinitionNextStep, switchDefinitionTip, userGuide,
          userGuideNextStep, userGuideNotNotice);
    }
    // Reached only through a break, so missingId is always set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
