/*
 * Wraps the RelativeLayout root of menu_playview together with two LinearLayouts, a RecyclerView
 * and two TextViews found by id. The inflate overloads lead into bind. bind looks up the five
 * views in a fixed order and either builds the binding with all of them or throws a
 * NullPointerException carrying the first missing field's name.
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

public final class MenuPlayviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titile;

  @NonNull
  public final TextView tvBottom;

  /**
   * Views are stored as given; bind is the only code here that checks they are non-null.
   */
  public MenuPlayviewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llLevel,
      @NonNull LinearLayout llMenu, @NonNull RecyclerView recyclerview, @NonNull TextView titile,
      @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.llLevel = llLevel;
    this.llMenu = llMenu;
    this.recyclerview = recyclerview;
    this.titile = titile;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPlayviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPlayviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does it when asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.menu_playview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPlayviewBinding bind(@NonNull View rootView) {
    // A missing view is reported by its field name.
    String missingName;
    // Lookup order is llLevel, llMenu, recyclerview, titile, tvBottom; if only R.id.recyclerview
    // is missing, the first two lookups succeed and the message ends with recyclerview.
    missingId: {
      missingName = "llLevel";
      LinearLayout llLevel = rootView.findViewById(R.id.ll_level);
      if (llLevel == null) {
        break missingId;
      }

      missingName = "llMenu";
      LinearLayout llMenu = rootView.findViewById(R.id.ll_menu);
      if (llMenu == null) {
        break missingId;
      }

      missingName = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingName = "titile";
      TextView titile = rootView.findViewById(R.id.titile);
      if (titile == null) {
        break missingId;
      }

      missingName = "tvBottom";
      TextView tvBottom = rootView.findViewById(R.id.tv_bottom);
      if (tvBottom == null) {
        break missingId;
      }

      // All five views were found; the root cast assumes a RelativeLayout.
      return new MenuPlayviewBinding((RelativeLayout) rootView, llLevel, llMenu, recyclerview,
          titile, tvBottom);
    }
    // Only a break reaches this line, so missingName is always set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
