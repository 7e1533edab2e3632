/*
 * Binds the views of the fragment_acms layout to typed fields so callers can reach them without
 * doing their own lookups. Either inflate overload creates the layout and passes its root to bind.
 * bind looks up eight child views in a fixed order and builds the instance only when all of them
 * are found. Every field is final and set once in the constructor, and getRoot returns the
 * layout's top RelativeLayout.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.app.customview.SwipeToRefreshView;
import com.app.customview.swipetoload.SwipeToLoadLayout;

public final class FragmentAcmsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imgNodate;

  @NonNull
  public final ProgressBar pro;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressbarZy;

  @NonNull
  public final SwipeToRefreshView swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public final TextView zyTip;

  public FragmentAcmsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout imgNodate,
      @NonNull ProgressBar pro, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressbarZy, @NonNull SwipeToRefreshView swipeRefreshHeader,
      @NonNull RecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout,
      @NonNull TextView zyTip) {
    this.rootView = rootView;
    this.imgNodate = imgNodate;
    this.pro = pro;
    this.progressBar = progressBar;
    this.progressbarZy = progressbarZy;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.zyTip = zyTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcmsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's own root as the returned view, which
    // bind needs, while a given parent still supplies layout params. Attaching happens by hand
    // below, so attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_acms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcmsBinding bind(@NonNull View rootView) {
    // The name of the first view that is not found is reported in the exception.
    String missingView;
    // Each step records its field name before searching, so a break leaves missingView naming the
    // absent view. The throw after this block is reached only through a break. Example: if
    // img_nodate and pro are found but progress_bar is not, the message ends with progressBar.
    missingId: {
      missingView = "imgNodate";
      LinearLayout imgNodate = (LinearLayout) rootView.findViewById(R.id.img_nodate);
      if (imgNodate == null) {
        break missingId;
      }

      missingView = "pro";
      ProgressBar pro = (ProgressBar) rootView.findViewById(R.id.pro);
      if (pro == null) {
        break missingId;
      }

      missingView = "progressBar";
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingView = "progressbarZy";
      RelativeLayout progressbarZy = (RelativeLayout) rootView.findViewById(R.id.progressbar_Zy);
      if (progressbarZy == null) {
        break missingId;
      }

      missingView = "swipeRefreshHeader";
      SwipeToRefreshView swipeRefreshHeader =
          (SwipeToRefreshView) rootView.findViewById(R.id.swipe_refresh_header);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      missingView = "swipeTarget";
      // This id is read from com.evrovex.hmsq.R rather than com.app.R, so the layout's swipe_target
      // id must match the value in that class.
      RecyclerView swipeTarget =
          (RecyclerView) rootView.findViewById(com.evrovex.hmsq.R.id.swipe_target);
      if (swipeTarget == null) {
        break missingId;
      }

      missingView = "swipeToLoadLayout";
      SwipeToLoadLayout swipeToLoadLayout =
          (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      missingView = "zyTip";
      TextView zyTip = (TextView) rootView.findViewById(R.id.zy_tip);
      if (zyTip == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if bind gets a view whose
      // root is another type.
      return new FragmentAcmsBinding((RelativeLayout) rootView, imgNodate, pro, progressBar,
          progressbarZy, swipeRefreshHeader, swipeTarget, swipeToLoadLayout, zyTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
