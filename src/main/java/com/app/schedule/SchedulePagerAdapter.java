/*
 * Builds one SchedulePageFragment for each entry in mPages and titles its tab. mPages is set from
 * outside through setMPages, and the page count is zero while it is null.
 */
package com.app.schedule;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.service.response.RspScheduleList;

import java.util.List;

/** One SchedulePageFragment per schedule day; the tab title is the day's label. */
public final class SchedulePagerAdapter extends FragmentStatePagerAdapter {
    public List<RspScheduleList.Data> mPages;

    public SchedulePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public final List<RspScheduleList.Data> getMPages() {
        return mPages;
    }

    public final void setMPages(List<RspScheduleList.Data> mPages) {
        this.mPages = mPages;
    }

    @Override
    public int getCount() {
        return mPages != null ? mPages.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        SchedulePageFragment fragment = new SchedulePageFragment();
        // Each fragment gets the feeds of its own day at creation.
        fragment.setFeeds(mPages.get(position).getFeeds());
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mPages == null) {
            return "";
        }
        RspScheduleList.Data page = mPages.get(position);
        String day = page.getDay();
        // A non-empty day label is preferred; otherwise the date is used, and if that is missing
        // too the title is empty.
        return day != null && !day.isEmpty() ? day : (page.getDate() != null ? page.getDate() : "");
    }
}
