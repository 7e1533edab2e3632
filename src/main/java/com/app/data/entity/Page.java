/*
 * Wraps one page entry from the config response and reads each value from it on demand, so mData
 * must be non-null before any getter runs; serializing a Page also serializes mData.
 */
package com.app.data.entity;

import com.app.service.response.RspConfig;

import java.io.Serializable;
import java.util.ArrayList;

public final class Page implements Serializable {

    public RspConfig.DataBean.PagesBean mData;

    public final String getAlias() {
        return mData.getAlias();
    }

    public final String getIcon() {
        // Icon, name and url map null to ""; alias and the selected icon are returned as the bean
        // gives them.
        String icon = mData.getIcon();
        return icon == null ? "" : icon;
    }

    public final String getIcon_selected() {
        return mData.getIcon_selected();
    }

    public final int getId() {
        return mData.getId();
    }

    public final String getName() {
        String name = mData.getName();
        return name == null ? "" : name;
    }

    /**
     * Returns the same value as getId.
     */
    public final int getPageId() {
        return mData.getId();
    }

    /**
     * Builds new Page wrappers on each call, one per child bean in order, so callers get a fresh
     * list; a null child list gives an empty one.
     */
    public final ArrayList<Page> getPages() {
        ArrayList<Page> pages;
        Iterable<RspConfig.DataBean.PagesBean> pagesBeans = mData.getPages();
        if (pagesBeans != null) {
            pages = new ArrayList<>();
            for (RspConfig.DataBean.PagesBean bean : pagesBeans) {
                pages.add(new Page(bean));
            }
        } else {
            pages = new ArrayList<>();
        }
        return pages;
    }

    public final int getType() {
        return mData.getType();
    }

    public final String getUrl() {
        String url = mData.getUrl();
        return url == null ? "" : url;
    }

    public Page(RspConfig.DataBean.PagesBean item) {
        mData = item;
    }
}
