/*
 * Loads one page of threads through ThreadService, keyed by mSource, the page number and mId. The
 * result goes to ListPageVM through onResponse, and a failure through onError.
 */
package com.app.thread;

import android.app.Application;

import kotlin.collections.CollectionsKt;
import com.app.base.fragment.ListPageVM;
import com.app.service.CallBack;
import com.app.service.response.RspThreadList;

import java.util.List;

/**
 * Pages of threads of one source; mId is the topic id (0 for none).
 */
public final class ThreadListPageVM extends ListPageVM<RspThreadList.Data> {
    /**
     * Source passed first to getThreadList. It starts at 0, so it must be set before requestData
     * runs if another source is wanted.
     */
    private int mSource;

    public ThreadListPageVM(Application application) {
        super(application);
    }

    public final int getMSource() {
        return mSource;
    }

    public final void setMSource(int mSource) {
        this.mSource = mSource;
    }

    @Override
    public void requestData() {
        new ThreadService().getThreadList(mSource, getMPage(), getMId(), new CallBack<RspThreadList>() {
            @Override
            public void onError(Throwable throwable) {
                ThreadListPageVM.this.onError();
            }

            @Override
            public void response(RspThreadList t) {
                List<RspThreadList.Data> data = t.getData();
                // A null data list gives null items and lastId 0. Otherwise nulls are removed from
                // the items, while lastId reads the last raw entry and is 0 when that entry or its
                // id is null.
                List<RspThreadList.Data> items = data != null ? CollectionsKt.toMutableList(CollectionsKt.filterNotNull(data)) : null;
                RspThreadList.Data last = data != null ? CollectionsKt.lastOrNull(data) : null;
                int lastId = last != null && last.getId() != null ? last.getId() : 0;
                Boolean hasMore = t.getHas_more();
                // A null has_more is read as false, so paging stops.
                onResponse(items, lastId, hasMore != null && hasMore);
            }
        });
    }
}
