/*
 * Holds non-null references to the views of the activity_main layout. These include a bottom
 * navigation bar, a content container, a floating ad frame, a last-viewed strip with a tip and a
 * close button, and an included no-data layout wrapped as ViewNullDataBinding. It is a plain
 * ViewBinding with no rebind cycle. inflate creates the view tree and passes it to bind, and bind
 * looks up each view by id. If a view is missing, bind throws a NullPointerException that names
 * the first one it could not find.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.app.customview.bottomtab.BottomNavigationBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adFloat;

  @NonNull
  public final BottomNavigationBar bottomNavigationBar;

  @NonNull
  public final ImageView btnControl;

  @NonNull
  public final ImageView closeTip;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView lastViewTip;

  /**
   * This is the binding of the included no-data layout, not the included view itself.
   */
  @NonNull
  public final ViewNullDataBinding layoutNoData;

  @NonNull
  public final LinearLayout llLastView;

  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adFloat,
      @NonNull BottomNavigationBar bottomNavigationBar, @NonNull ImageView btnControl,
      @NonNull ImageView closeTip, @NonNull FrameLayout contentContainer, @NonNull View divider,
      @NonNull TextView lastViewTip, @NonNull ViewNullDataBinding layoutNoData,
      @NonNull LinearLayout llLastView) {
    this.rootView = rootView;
    this.adFloat = adFloat;
    this.bottomNavigationBar = bottomNavigationBar;
    this.btnControl = btnControl;
    this.closeTip = closeTip;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.lastViewTip = lastViewTip;
    this.layoutNoData = layoutNoData;
    this.llLastView = llLastView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards. That way bind receives the
    // layout's own root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String missingName;
    // Each lookup records its field name before searching, so a break out of this labeled block
    // leaves behind the name of the first missing view. The lookups run in field order.
    missingId: {
      missingName = "adFloat";
      FrameLayout adFloat = rootView.findViewById(R.id.ad_float);
      if (adFloat == null) {
        break missingId;
      }

      missingName = "bottomNavigationBar";
      BottomNavigationBar bottomNavigationBar = rootView.findViewById(R.id.bottom_navigation_bar);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      missingName = "btnControl";
      ImageView btnControl = rootView.findViewById(R.id.btn_control);
      if (btnControl == null) {
        break missingId;
      }

      missingName = "closeTip";
      // If R.id.close_tip is absent, the block ends here with missingName set to "closeTip", and
      // the views after it are never looked up.
      ImageView closeTip = rootView.findViewById(R.id.close_tip);
      if (closeTip == null) {
        break missingId;
      }

      missingName = "contentContainer";
      FrameLayout contentContainer = rootView.findViewById(R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      missingName = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingName = "lastViewTip";
      TextView lastViewTip = rootView.findViewById(R.id.last_view_tip);
      if (lastViewTip == null) {
        break missingId;
      }

      missingName = "layoutNoData";
      View layoutNoData = rootView.findViewById(R.id.layout_no_data);
      if (layoutNoData == null) {
        break missingId;
      }
      // Only the root of the included layout is found here; its inner views are reached through
      // ViewNullDataBinding.
      ViewNullDataBinding binding_layoutNoData = ViewNullDataBinding.bind(layoutNoData);

      missingName = "llLastView";
      LinearLayout llLastView = rootView.findViewById(R.id.ll_last_view);
      if (llLastView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // rather than the missing-view error.
      return new ActivityMainBinding((RelativeLayout) rootView, adFloat, bottomNavigationBar,
          btnControl, closeTip, contentContainer, divider, lastViewTip, binding_layoutNoData,
          llLastView);
    }
    // This line is only reached through a break, so missingName is always set; for example, the
    // message reads "Missing required view with ID: closeTip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
