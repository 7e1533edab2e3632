/*
 * Supplies one child fragment per Page to a view pager, built by HomeChildFragmentFactory from the
 * position, the page and the module name. Callers set the page list with setMPages and the name
 * with setMoudleName before the pager asks for items, and getCount is 0 while the list is null.
 * Each created fragment is kept by position so getSelectedFragment can return it later.
 */
package com.app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.jvm.internal.Intrinsics;
import com.app.data.entity.Page;
import com.app.home.lehoo.HomeChildFragmentFactory;

import java.util.HashMap;
import java.util.List;

public final class MenuPagerAdapter extends FragmentStatePagerAdapter {
    public List<Page> mPages;
    public String mModuleName;
    /**
     * Filled by getItem, where a recreated position overwrites its old entry; nothing in this
     * class removes entries.
     */
    public final HashMap<Integer, Fragment> mFragments = new HashMap<>();

    public MenuPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return mPages != null ? mPages.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list or a null element at this position ends in a NullPointerException, and a
        // position past the list end throws from List.get.
        Page page = mPages != null ? mPages.get(position) : null;
        if (page == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // mModuleName is read at creation time, so changing it later does not affect fragments
        // that already exist.
        Fragment fragment = HomeChildFragmentFactory.INSTANCE.newInstance(position, page, mModuleName);
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        if (mPages != null) {
            Page page = this.mPages.get(position);
            if (page != null) {
                title = page.getName();
            }
        }
        // A missing list, a null page or a null name all give an empty title rather than null.
        return title != null ? title : "";
    }

    public final Fragment getSelectedFragment(int position) {
        return mFragments.get(position);
    }

    public final void setMPages(List<Page> mPages) {
        this.mPages = mPages;
    }

    public final List<Page> getMPages() {
        return mPages;
    }

    public final void setMoudleName(String moudleName) {
        mModuleName = moudleName;
    }
}
