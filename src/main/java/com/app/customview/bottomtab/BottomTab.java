/*
 * Wraps a BottomPageBean together with the two tab-name colours. Every page getter reads straight
 * through to the bean, and setShow writes into it, so the bean is shared state: changes made
 * through this tab or through the bean show in both.
 */
package com.app.customview.bottomtab;

import com.app.data.bean.BottomPageBean;

/** One tab of the BottomNavigationBar: the page's name, icons and visibility plus the two name colours. */
public class BottomTab {
    private final int tabNameUnSelectColor;
    private final int tabNameSelectColor;
    private final BottomPageBean page;

    public BottomTab(int tabNameUnSelectColor, int tabNameSelectColor, BottomPageBean page) {
        this.tabNameUnSelectColor = tabNameUnSelectColor;
        this.tabNameSelectColor = tabNameSelectColor;
        this.page = page;
    }

    public int getTabNameUnSelectColor() {
        return tabNameUnSelectColor;
    }

    public int getTabNameSelectColor() {
        return tabNameSelectColor;
    }

    public String getTabName() {
        return page.getTabName();
    }

    public int getTabIcon() {
        return page.getTabIcon();
    }

    public String getTabSelectUrl() {
        return page.getTabSelectUrl();
    }

    public String getTabUnSelectUrl() {
        return page.getTabUnSelectUrl();
    }

    public boolean isShow() {
        return page.isShowTab();
    }

    /**
     * Changes the wrapped bean itself; this tab keeps no visibility flag of its own.
     */
    public void setShow(boolean show) {
        page.setShowTab(show);
    }

    public boolean isShowTabName() {
        return page.isShowTabName();
    }

    public boolean isUseLocalIcon() {
        return page.isUseFixIcon();
    }
}
