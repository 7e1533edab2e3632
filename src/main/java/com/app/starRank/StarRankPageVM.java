/*
 * Supplies the star-ranking list page with data: requestData asks StarRankService for the ranking
 * of the current mType, which starts as WEEK_TYPE. On success the persons list, copied into a
 * mutable list or null when absent, goes to ListPageVM.onResponse, and the whole data object is
 * then posted on the default EventBus for the header; on failure onError is called.
 */
package com.app.starRank;

import android.app.Application;

import kotlin.collections.CollectionsKt;
import com.app.base.fragment.ListPageVM;
import com.app.event.EventMessage;
import com.app.service.CallBack;
import com.app.service.response.RspPersonRank;
import com.app.service.response.RspPersonRank.DataBean.PersonsBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class StarRankPageVM extends ListPageVM<PersonsBean> {
    public static final Companion Companion = new Companion();
    public static final int WEEK_TYPE = 1;
    public static final int MONTH_TYPE = 2;
    /**
     * Read on each requestData call, so setMType must run before a reload for the other period to
     * be fetched.
     */
    public int mType;

    public StarRankPageVM(Application application) {
        super(application);
        this.mType = WEEK_TYPE;
    }

    @Override
    public void requestData() {
        (new StarRankService()).getPersonRank(this.mType, new CallBack<RspPersonRank>() {
            @Override
            public void onError(Throwable throwable) {
                StarRankPageVM.this.onError();
            }

            @Override
            public void response(RspPersonRank t) {
                ListPageVM vm = StarRankPageVM.this;
                RspPersonRank.DataBean data = t.getData();
                List persons = null;
                if (data != null) {
                    List personList = data.getPersons();
                    if (personList != null) {
                        persons = CollectionsKt.toMutableList(personList);
                    }
                }

                vm.onResponse(persons, 0, false);
                // Posted even when the data object is null, and only after the list has been
                // passed to onResponse.
                EventBus.getDefault().post(new EventMessage("message_person_rank_header", t.getData()));
            }
        });
    }

    public final int getMType() {
        return this.mType;
    }

    public final void setMType(int mType) {
        this.mType = mType;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
