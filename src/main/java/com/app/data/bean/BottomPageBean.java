/*
 * Describes one bottom navigation tab built from a Page: the constructor picks a fragment class
 * from the page's type and alias and copies its name, id and icon URLs. The tab is later shown,
 * labelled and tagged from these fields, and getTag prefers the tab name, falling back to the
 * fragment class name. A null Page leaves every field at its initial value.
 */
package com.app.data.bean;

import android.text.TextUtils;

import com.app.R;
import com.app.data.entity.Page;
import com.app.discover.DiscoverPageFragment;
import com.app.flexNav.FlexNavFragment;
import com.app.home.HomePageFragment;
import com.app.mine.MineFragment;
import com.app.slide.ShortVideoTabFragment;
import com.app.starRank.StarRankFragment;
import com.app.thread.ThreadFragment;
import com.app.topic.TopicFragment;
import com.app.vip.VipFragment;

public final class BottomPageBean {

    /**
     * Null when getFragmentClass matched no case, or when the bean was built from a null Page.
     */
    public Class<?> fragmentCls;

    public String tabName;

    //Tab选中之后的图标
    public String tabSelectUrl;

    //Tab未选中之后的图标
    public String tabUnSelectUrl;

    //底部图标资源
    public int tabIcon = R.drawable.bottom_tab_default_bg;
    //是否使用固定的底部图标
    public boolean isUseFixIcon;

    /**
     * -1 marks a bean built without a Page; otherwise it holds page.getId().
     */
    public int moduleId = -1;

    public Page mPage;

    public BottomPageBean(Page page) {
        if (page != null) {
            fragmentCls = getFragmentClass(page.getType(), page.getAlias());
            tabName = page.getName();
            moduleId = page.getId();
            tabUnSelectUrl = page.getIcon();
            tabSelectUrl = page.getIcon_selected();
            mPage = page;
        }
    }

    /**
     * Types 1 and 2 resolve by alias among fixed fragments, type 3 maps to FlexNavFragment for any
     * alias, and every other type or unknown alias returns null. For example type 2 with alias
     * "forum" returns TopicFragment, the same as "topic", while type 1 with "thread" returns null
     * because thread is listed only under type 2.
     */
    private Class<?> getFragmentClass(int type, String alias) {
        switch (type) {
            case 1:
                // A switch on a null String throws NullPointerException, so a null alias breaks
                // out to the null result first.
                if (alias == null) {
                    break;
                }
                switch (alias) {
                    case "home":
                        return HomePageFragment.class;
                    case "discover":
                        return DiscoverPageFragment.class;
                    case "vip":
                        return VipFragment.class;
                }
                break;
            case 2:
                if (alias == null) {
                    break;
                }
                switch (alias) {
                    case "thread":
                        return ThreadFragment.class;
                    case "forum":
                    case "topic":
                        return TopicFragment.class;
                    case "person":
                        return StarRankFragment.class;
                    case "mine":
                        return MineFragment.class;
                    case "shortvideo":
                        return ShortVideoTabFragment.class;
                }
                break;
            case 3:
                return FlexNavFragment.class;
        }
        return null;
    }

    public final Class<?> getFragmentCls() {
        return fragmentCls;
    }

    private String getFragmentClassName() {
        return fragmentCls != null ? fragmentCls.getName() : null;
    }

    public final String getTabName() {
        return tabName;
    }

    public final void setTabName(String name) {
        tabName = name;
    }

    public final String getTabSelectUrl() {
        return tabSelectUrl;
    }

    public final String getTabUnSelectUrl() {
        return tabUnSelectUrl;
    }

    private int getIcon(String alias) {
        return R.drawable.bottom_tab_default_bg;
    }

    public final int getModuleId() {
        return moduleId;
    }

    public final String getAlias() {
        return mPage != null ? mPage.getAlias() : null;
    }

    public final boolean isShowTabName() {
        return isShowTabName;
    }

    public final void setShowTabName(boolean showTabName) {
        isShowTabName = showTabName;
    }

    public final boolean isShowTab() {
        return isShowTab;
    }

    public final void setShowTab(boolean showTab) {
        isShowTab = showTab;
    }

    public final int getTabIcon() {
        return tabIcon;
    }

    public final void setIcon(int icon) {
        this.tabIcon = icon;
    }

    public final boolean isUseFixIcon() {
        return isUseFixIcon;
    }

    public final void setUseFixIcon(boolean useFixIcon) {
        isUseFixIcon = useFixIcon;
    }

    /**
     * Declared after the methods yet set at construction like any field initialiser, so each tab
     * starts visible with its name shown.
     */
    public boolean isShowTab = true;
    public boolean isShowTabName = true;

    public final Page getMPage() {
        return mPage;
    }

    /**
     * For example tabName "Home" gives "Home"; an empty or null name with fragmentCls
     * HomePageFragment gives com.app.home.HomePageFragment, and with no fragment class gives null.
     */
    public final String getTag() {
        return !TextUtils.isEmpty(tabName) ? tabName : getFragmentClassName();
    }
}
