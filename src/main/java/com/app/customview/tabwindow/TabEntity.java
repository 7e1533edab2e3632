/*
 * Adapts a Page to TabInterface for the tab grid, returning 0 or null from each getter when no
 * page was given.
 */
package com.app.customview.tabwindow;

import androidx.annotation.Nullable;

import com.app.data.entity.Page;

public class TabEntity implements TabInterface {
  public final Page mPage;

  public TabEntity(Page page) {
    this.mPage = page;
  }

  @Override
  @Nullable
  public long getId() {
    // 0 is returned when there is no page.
    return mPage == null ? 0 : mPage.getId();
  }

  public Page getMenu() {
    return mPage;
  }

  @Override
  @Nullable
  public String getIcon() {
    return mPage == null ? null : mPage.getIcon();
  }

  @Override
  @Nullable
  public String getName() {
    return mPage == null ? null : mPage.getName();
  }
}
