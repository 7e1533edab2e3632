/*
 * Holds the ranking tabs as LiveData; initPage fills it with four fixed pages whose ids 1 to 4
 * become each RankPageFragment's category id through RankPagerAdapter and are then passed to
 * RankPageVM.loadData on refresh.
 */
package com.app.rank;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public final class RankVM extends AndroidViewModel {
    public final MutableLiveData<List<RankPage>> mPages = new MutableLiveData<List<RankPage>>();

    public final MutableLiveData<List<RankPage>> getMPages() {
        return mPages;
    }

    public RankVM(Application application) {
        super(application);
    }


    public final void initPage() {
        ArrayList<RankPage> page = new ArrayList<>();

        RankPage rankPage = new RankPage("日播榜",1);
        page.add(rankPage);

        rankPage = new RankPage("月播榜",2);
        page.add(rankPage);

        rankPage = new RankPage("高分榜",3);
        page.add(rankPage);

        rankPage = new RankPage("2019年榜",4);
        page.add(rankPage);


        // setValue must run on the main thread and replaces any list published before.
        this.mPages.setValue(page);
    }
}
