/*
 * Creates a new ResultOfVideoFragment for each ResultPage position and gives it that page's type
 * as "page_type" and the current mKeyWord as "keyword". The same array supplies the page count and
 * the titles. A page reads mKeyWord only when getItem creates it, so a later setMKeyWord affects
 * only pages built after the change.
 */
package com.app.search.result;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class ResultPageAdapter extends FragmentStatePagerAdapter {
    public final ResultPage[] list;
    public String mKeyWord;

    @Override
    public int getCount() {
        return this.list.length;
    }

    @Override
    public Fragment getItem(int i) {
        ResultOfVideoFragment resultOfVideoFragment = new ResultOfVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", this.list[i].getPageType());
        bundle.putString("keyword", this.mKeyWord);
        resultOfVideoFragment.setArguments(bundle);
        return resultOfVideoFragment;
    }

    public final ResultPage[] getList() {
        return this.list;
    }

    public final String getMKeyWord() {
        return this.mKeyWord;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.list[i].getPageTitle();
    }

    public final void setMKeyWord(String str) {
        this.mKeyWord = str;
    }

    public ResultPageAdapter(FragmentManager fragmentManager, ResultPage[] resultPageArr) {
        super(fragmentManager);
        this.list = resultPageArr;
        // Pages created before setMKeyWord is called get an empty keyword.
        this.mKeyWord = "";
    }
}
