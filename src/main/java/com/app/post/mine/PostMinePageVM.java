/*
 * Loads one page of the user's replies through ThreadService.getMyPostList, using the list type
 * mId and page mPage kept by ListPageVM. The result goes back to ListPageVM through onResponse, or
 * onError on failure.
 */
package com.app.post.mine;

import android.app.Application;

import kotlin.collections.CollectionsKt;
import com.app.base.fragment.ListPageVM;
import com.app.service.CallBack;
import com.app.service.response.RspMyPostList;
import com.app.thread.ThreadService;

import java.util.List;

/**
 * Pages of my replies (mId is the list type, as for PostMineAdapter).
 */
public final class PostMinePageVM extends ListPageVM<RspMyPostList.Data> {
    public PostMinePageVM(Application application) {
        super(application);
    }

    @Override
    public void requestData() {
        new ThreadService().getMyPostList(getMId(), getMPage(), new CallBack<RspMyPostList>() {
            @Override
            public void onError(Throwable throwable) {
                PostMinePageVM.this.onError();
            }

            @Override
            public void response(RspMyPostList t) {
                List<RspMyPostList.Data> data = t.getData();
                // Null entries are dropped from the shown items, but lastId below is taken from
                // the unfiltered list, so a null last entry gives 0.
                List<RspMyPostList.Data> items = data != null ? CollectionsKt.toMutableList(CollectionsKt.filterNotNull(data)) : null;
                RspMyPostList.Data last = data != null ? CollectionsKt.lastOrNull(data) : null;
                int lastId = last != null && last.getId() != null ? last.getId() : 0;
                Boolean hasMore = t.getHas_more();
                // A missing has_more counts as no further pages.
                onResponse(items, lastId, hasMore != null && hasMore);
            }
        });
    }
}
