/*
 * Supplies one page fragment per MallPage to a ViewPager, plus the titles for its tab strip. The
 * page list is set from outside through setMPages. FragmentStatePagerAdapter calls getItem only
 * when it has no saved fragment for a position. The adapter records each fragment it creates by
 * position so getSelectedFragment can return it.
 */
package com.app.mall;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.jvm.internal.Intrinsics;
import com.app.mall.page.MallPageFragment;
import com.app.mall.page.MallProductRankFragment;
import com.app.mall.page.NewMallPageFragment;
import kotlin.Metadata;

import java.util.HashMap;
import java.util.List;

@Metadata
public final class MallMenuPageAdapter extends FragmentStatePagerAdapter {
    public final HashMap<Integer, Fragment> mFragments = new HashMap<>();
    public String mModuleName;
    public List<MallPage> mPages;

    public MallMenuPageAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fm");
    }

    /**
     * The name is tested before the alias, so a page matching both gets MallPageFragment; every
     * other page gets NewMallPageFragment. The id is passed as a string, and it is "0" when the
     * page has none.
     */
    private final Fragment getFragment(MallPage mallPage) {
        Fragment fragment;
        if (Intrinsics.areEqual((Object) "推荐", (Object) mallPage.getName())) {
            fragment = new MallPageFragment();
        } else if (Intrinsics.areEqual((Object) "hotsale", (Object) mallPage.getAlias())) {
            fragment = new MallProductRankFragment();
        } else {
            fragment = new NewMallPageFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("tabName", mallPage.getName());
        bundle.putString("tabletId", String.valueOf(mallPage.getId()));
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getCount() {
        List<MallPage> list = this.mPages;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * A null list or a null element throws NullPointerException. An index beyond the list throws
     * from List.get.
     */
    public Fragment getItem(int i) {
        List<MallPage> list = this.mPages;
        MallPage mallPage = list != null ? list.get(i) : null;
        if (mallPage != null) {
            Fragment fragment = getFragment(mallPage);
            this.mFragments.put(Integer.valueOf(i), fragment);
            return fragment;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final List<MallPage> getMPages() {
        return this.mPages;
    }

    public CharSequence getPageTitle(int i) {
        String name;
        List<MallPage> list = this.mPages;
        MallPage mallPage = list != null ? list.get(i) : null;
        return (mallPage == null || (name = mallPage.getName()) == null) ? "" : name;
    }

    /**
     * Returns null for a position whose fragment was never created. Entries are overwritten when a
     * position is created again but are never removed.
     */
    public final Fragment getSelectedFragment(int i) {
        return this.mFragments.get(Integer.valueOf(i));
    }

    public final void setMPages(List<MallPage> list) {
        this.mPages = list;
    }

    public final void setMoudleName(String moudleName) {
        Intrinsics.checkParameterIsNotNull(moudleName, "moudleName");
        this.mModuleName = moudleName;
    }
}
