/*
 * Supplies a ViewPager with one RankPageFragment per RankPage in mPages, passing each page's id
 * under the "tabletCategoryId" argument that the fragment reads as its category. The page count
 * and titles come from mPages, which must be set through setMPages before the pager asks for
 * items; with no list the count is 0. Each fragment built by getItem is also stored by position so
 * getSelectedFragment can return it.
 */
package com.app.rank;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.List;

public final class RankPagerAdapter extends FragmentStatePagerAdapter {
    public List<RankPage> mPages;
    public String mModuleName;
    /**
     * Holds the last fragment created for each position; FragmentStatePagerAdapter may call
     * getItem again for a position after destroying its fragment, which overwrites the entry, and
     * nothing here removes entries.
     */
    public final HashMap<Integer, Fragment> mFragments = new HashMap<Integer, Fragment>();

    public RankPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public final void setMoudleName(String moudleName) {
        mModuleName = moudleName;
    }


    public final List<RankPage> getMPages() {
        return mPages;
    }

    public final void setMPages(List<RankPage> mPages) {
        this.mPages = mPages;
    }

    @Override
    public int getCount() {
        int count = 0;
        List<RankPage> pages = this.mPages;
        if (pages != null) {
            count = pages.size();
        }

        return count;
    }

    @Override
    public Fragment getItem(int position) {
        List<RankPage> pages = this.mPages;
        // mPages must be non-null here, because with a null list it stays null and getId below
        // throws; getCount returns 0 in that case, so the pager does not normally ask.
        RankPage it = pages != null ? pages.get(position) : null;

        Fragment fragment = (Fragment)(new RankPageFragment());

        Bundle bundle = new Bundle();
        bundle.putInt("tabletCategoryId", it.getId());
        fragment.setArguments(bundle);
        this.mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        List<RankPage> pages = this.mPages;
        if (pages != null) {
            RankPage page = pages.get(position);
            if (page != null && page.getName() != null) {
                return page.getName();
            }
        }

        // A missing list, page or name yields an empty title.
        return "";
    }


    /**
     * Returns null for a position that getItem has not yet built.
     */
    public final Fragment getSelectedFragment(int position) {
        return  this.mFragments.get(position);
    }
}
