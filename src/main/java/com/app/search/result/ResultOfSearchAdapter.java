/*
 * Supplies one ResultOfPageFragment per ResultPage in the array, taking the page count and titles
 * from that array. Each new fragment gets a Bundle holding the page's type and the keyword and
 * location as they stand when getItem runs. The setters therefore have to be called before pages
 * are created, and fragments already made keep their old arguments.
 */
package com.app.search.result;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class ResultOfSearchAdapter extends FragmentStatePagerAdapter {

    /**
     * Array order sets page order. Positions index it directly, so an out-of-range position throws
     * ArrayIndexOutOfBoundsException.
     */
    public final ResultPage[] list;

    public String mKeyWord;

    public String mLocation;

    public ResultOfSearchAdapter(FragmentManager fragmentManager, ResultPage[] pages) {
        super(fragmentManager);
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fm");
        Intrinsics.checkParameterIsNotNull(pages, "list");
        this.list = pages;
        // Both start empty, so a fragment created before the setters run gets empty strings.
        this.mKeyWord = "";
        this.mLocation = "";
    }

    public final ResultPage[] getList() {
        return this.list;
    }

    public final String getMKeyWord() {
        return this.mKeyWord;
    }

    public final void setMKeyWord(String mKeyWord) {
        Intrinsics.checkParameterIsNotNull(mKeyWord, "<set-?>");
        this.mKeyWord = mKeyWord;
    }

    public final String getMLocation() {
        return this.mLocation;
    }

    public final void setMLocation(String mLocation) {
        Intrinsics.checkParameterIsNotNull(mLocation, "<set-?>");
        this.mLocation = mLocation;
    }

    public int getCount() {
        return this.list.length;
    }

    public Fragment getItem(int position) {
        Fragment resultOfPageFragment = new ResultOfPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", this.list[position].getPageType());
        bundle.putString("keyword", this.mKeyWord);
        bundle.putString("location", this.mLocation);
        resultOfPageFragment.setArguments(bundle);
        return resultOfPageFragment;
    }

    public CharSequence getPageTitle(int position) {
        return this.list[position].getPageTitle();
    }
}
