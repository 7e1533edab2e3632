/*
 * Loads one page of a thread's replies through ThreadService, using the id and page number kept by
 * ListPageVM. The result goes back through onResponse, and any failure through onError.
 */
package com.app.thread;

import android.app.Application;

import kotlin.collections.CollectionsKt;
import com.app.base.fragment.ListPageVM;
import com.app.service.CallBack;
import com.app.service.response.RspPostList;

import java.util.List;

/**
 * Pages of replies of one thread; mId is the thread id.
 */
public final class ThreadDetailPageVM extends ListPageVM<RspPostList.Data> {

    public ThreadDetailPageVM(Application application) {
        super(application);
    }

    @Override
    public void requestData() {
        new ThreadService().getPostList(getMId(), getMPage(), new CallBack<RspPostList>() {
            @Override
            public void onError(Throwable throwable) {
                ThreadDetailPageVM.this.onError();
            }

            @Override
            public void response(RspPostList t) {
                List<RspPostList.Data> data = t.getData();
                // Null entries are dropped from the items, but lastId below comes from the
                // unfiltered last element. For [id 7, null], items are [id 7] and lastId is 0.
                List<RspPostList.Data> items = data != null ? CollectionsKt.toMutableList(CollectionsKt.filterNotNull(data)) : null;
                RspPostList.Data last = data != null ? CollectionsKt.lastOrNull(data) : null;
                int lastId = last != null && last.getId() != null ? last.getId() : 0;
                Boolean hasMore = t.getHas_more();
                // A missing has_more counts as false, which tells the base class no further page
                // exists.
                onResponse(items, lastId, hasMore != null && hasMore);
            }
        });
    }
}
