/*
 * Builds the child fragment for one home tab: a web fragment for some pages, a native page
 * fragment for the rest. Both kinds get the same argument bundle, built from the tab's Page and
 * the optional api name. Callers use the shared INSTANCE, and the position key comes from the
 * static ARG_POSITION that the static block sets.
 */
package com.app.home.lehoo;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.app.data.entity.Page;
import com.app.home.WebFragment;
import com.app.page.PageFragment;

public final class HomeChildFragmentFactory {
    public static final String TAG = "HomeChildFragmentFactory";
    public static String ARG_POSITION;
    public static final HomeChildFragmentFactory INSTANCE;

    public final String getARG_POSITION() {
        return ARG_POSITION;
    }

    public final Fragment newInstance(int position, Page bean, String apiName) {
        Fragment fragment;
        // Type 3 pages are web pages, everything else is a native page
        if (bean.getType() == 3) {
            fragment = new WebFragment();
        } else {
            fragment = new PageFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putInt(ARG_POSITION, position);
        bundle.putString("tabName", bean.getName());
        String apiNameValue;
        // A null or empty apiName is stored as an empty string, so the "apiName" key is never null
        // in the bundle.
        if (TextUtils.isEmpty(apiName)) {
            apiNameValue = "";
        } else {
            apiNameValue = apiName;
        }

        bundle.putString("apiName", apiNameValue);
        bundle.putInt("tabletCategoryId", bean.getPageId());
        // HomeChildRepository reads "tabletId" as the menu id it requests, so this key and the
        // Page id feed that request.
        bundle.putInt("tabletId", bean.getId());
        bundle.putString("tabUrl", bean.getUrl());
        fragment.setArguments(bundle);
        return fragment;
    }

    static {
        ARG_POSITION = "position";
        INSTANCE = new HomeChildFragmentFactory();
        ARG_POSITION = "position";
    }
}
