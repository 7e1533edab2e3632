/*
 * View-binding holder for the player_loginview layout. inflate loads the layout and hands the root
 * to bind, which looks up five required child views by id and wraps them with the root
 * RelativeLayout. Lookups run in a fixed order inside a labelled block. The first lookup that
 * returns null breaks out, and bind throws a NullPointerException naming that view's field, so a
 * binding is built only when all five views exist.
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

public final class PlayerLoginviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView centerLine;

  @NonNull
  public final LinearLayout loginToQq;

  @NonNull
  public final LinearLayout loginToSina;

  @NonNull
  public final LinearLayout loginToWeixin;

  @NonNull
  public final RelativeLayout shareLy;

  public PlayerLoginviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView centerLine,
      @NonNull LinearLayout loginToQq, @NonNull LinearLayout loginToSina,
      @NonNull LinearLayout loginToWeixin, @NonNull RelativeLayout shareLy) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.loginToQq = loginToQq;
    this.loginToSina = loginToSina;
    this.loginToWeixin = loginToWeixin;
    this.shareLy = shareLy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLoginviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLoginviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. Attaching is done separately below, because
    // inflating with attach set would return the parent instead of the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.player_loginview, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, or addView here throws
      // NullPointerException; the one-argument inflate always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLoginviewBinding bind(@NonNull View rootView) {
    // name of the first required view that is not found
    String missingId;
    // missingId is set before each lookup, so when break leaves the block it holds the field name
    // of the view that was not found.
    missingId: {
      missingId = "centerLine";
      TextView centerLine = rootView.findViewById(R.id.center_line);
      if (centerLine == null) {
        break missingId;
      }

      missingId = "loginToQq";
      LinearLayout loginToQq = rootView.findViewById(R.id.login_to_qq);
      if (loginToQq == null) {
        break missingId;
      }

      missingId = "loginToSina";
      LinearLayout loginToSina = rootView.findViewById(R.id.login_to_sina);
      if (loginToSina == null) {
        break missingId;
      }

      missingId = "loginToWeixin";
      LinearLayout loginToWeixin = rootView.findViewById(R.id.login_to_weixin);
      if (loginToWeixin == null) {
        break missingId;
      }

      missingId = "shareLy";
      RelativeLayout shareLy = rootView.findViewById(R.id.share_ly);
      if (shareLy == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout after all lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new PlayerLoginviewBinding((RelativeLayout) rootView, centerLine, loginToQq,
          loginToSina, loginToWeixin, shareLy);
    }
    // Reached only through a break. For example, if center_line is absent, the message ends in
    // "centerLine" and the other four lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
