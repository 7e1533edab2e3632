/*
 * Binds the mall screen layout: a RelativeLayout root holding a tab strip, a ViewPager, search and
 * title areas, a progress bar and an included layout. inflate creates the view tree and hands it
 * to bind. bind resolves eleven child ids in order and throws, naming the first one that is
 * missing. The included layout is not stored as a raw view. Its root is found by id and then
 * wrapped by ViewNullDataBinding.bind, so callers reach its inner views through layoutNoData.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.customview.PagerSlidingTabStrip;

public final class FragmentMallBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView actionSearch;

  @NonNull
  public final ImageView btnMultiPageCategory;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageView fakeStatusBar;

  /**
   * A nested binding for the included layout, not a View. Use its getRoot to reach the included
   * block as a whole.
   */
  @NonNull
  public final ViewNullDataBinding layoutNoData;

  @NonNull
  public final RelativeLayout pageTabs;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PagerSlidingTabStrip psts;

  @NonNull
  public final RelativeLayout topSearch;

  @NonNull
  public final LinearLayout topTitleContainer;

  @NonNull
  public final ViewPager vp;

  /**
   * Takes the already wrapped included binding, not its raw root view.
   */
  public FragmentMallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionSearch,
      @NonNull ImageView btnMultiPageCategory, @NonNull ImageView divider,
      @NonNull ImageView fakeStatusBar, @NonNull ViewNullDataBinding layoutNoData,
      @NonNull RelativeLayout pageTabs, @NonNull ProgressBar progressBar,
      @NonNull PagerSlidingTabStrip psts, @NonNull RelativeLayout topSearch,
      @NonNull LinearLayout topTitleContainer, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.actionSearch = actionSearch;
    this.btnMultiPageCategory = btnMultiPageCategory;
    this.divider = divider;
    this.fakeStatusBar = fakeStatusBar;
    this.layoutNoData = layoutNoData;
    this.pageTabs = pageTabs;
    this.progressBar = progressBar;
    this.psts = psts;
    this.topSearch = topSearch;
    this.topTitleContainer = topTitleContainer;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallBinding bind(@NonNull View rootView) {
    // Each step records the field name reported if its view is missing.
    String missingId;
    missingId: {
      missingId = "actionSearch";
      ImageView actionSearch = rootView.findViewById(R.id.action_search);
      if (actionSearch == null) {
        break missingId;
      }

      missingId = "btnMultiPageCategory";
      ImageView btnMultiPageCategory = rootView.findViewById(R.id.btn_multi_page_category);
      if (btnMultiPageCategory == null) {
        break missingId;
      }

      missingId = "divider";
      ImageView divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "fakeStatusBar";
      ImageView fakeStatusBar = rootView.findViewById(R.id.fake_status_bar);
      if (fakeStatusBar == null) {
        break missingId;
      }

      missingId = "layoutNoData";
      // Found as a plain View. With an include, the id on the include tag replaces its root's id,
      // which is why the included root is found under layout_no_data.
      View layoutNoData = rootView.findViewById(R.id.layout_no_data);
      if (layoutNoData == null) {
        break missingId;
      }
      // Wraps the included root so the field holds a typed binding rather than a raw View. This
      // runs before pageTabs and the later ids are checked.
      ViewNullDataBinding binding_layoutNoData = ViewNullDataBinding.bind(layoutNoData);

      missingId = "pageTabs";
      RelativeLayout pageTabs = rootView.findViewById(R.id.page_tabs);
      if (pageTabs == null) {
        break missingId;
      }

      missingId = "progressBar";
      // This id is written progressBar, unlike the snake-case ids around it. Renaming it in the
      // layout requires changing this reference as well.
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "psts";
      PagerSlidingTabStrip psts = rootView.findViewById(R.id.psts);
      if (psts == null) {
        break missingId;
      }

      missingId = "topSearch";
      RelativeLayout topSearch = rootView.findViewById(R.id.top_search);
      if (topSearch == null) {
        break missingId;
      }

      missingId = "topTitleContainer";
      LinearLayout topTitleContainer = rootView.findViewById(R.id.top_title_container);
      if (topTitleContainer == null) {
        break missingId;
      }

      missingId = "vp";
      ViewPager vp = rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // Built only after all eleven lookups pass. layoutNoData receives the wrapped binding, not
      // the raw view.
      return new FragmentMallBinding((RelativeLayout) rootView, actionSearch, btnMultiPageCategory,
          divider, fakeStatusBar, binding_layoutNoData, pageTabs, progressBar, psts, topSearch,
          topTitleContainer, vp);
    }
    // Example: if the ViewPager is missing, every earlier lookup has passed and the message ends
    // with "vp".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
