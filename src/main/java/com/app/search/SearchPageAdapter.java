/*
 * Pager adapter that turns each top-search category, a DataBean, into one SearchPageFragment page
 * titled with the category name. setData replaces the whole list and notifies the pager. getItem
 * builds a new fragment and passes that category's feeds in its arguments under "list", which
 * SearchPageFragment reads in onViewCreated.
 */
package com.app.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.jvm.internal.Intrinsics;
import com.app.service.response.RspTopSearchList;

import java.util.ArrayList;
import java.util.List;

public final class SearchPageAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<RspTopSearchList.DataBean> mData = new ArrayList<>();

    public SearchPageAdapter(FragmentManager fm) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
    }

    public final void setData(List<RspTopSearchList.DataBean> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // Clearing before adding means each call replaces the pages instead of appending.
        // notifyDataSetChanged then makes the pager refresh its count and titles.
        this.mData.clear();
        this.mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on every call; FragmentStatePagerAdapter asks for one only
        // when it holds no fragment for that position.
        ArrayList<RspTopSearchList.DataBean.FeedsBean> feeds = this.mData.get(position).getFeeds();
        Fragment fragment = new SearchPageFragment();
        Bundle bundle = new Bundle();
        // This key must match the "list" key that SearchPageFragment.onViewCreated reads back.
        bundle.putParcelableArrayList("list", feeds);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return this.mData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.mData.get(position).getName();
    }
}
