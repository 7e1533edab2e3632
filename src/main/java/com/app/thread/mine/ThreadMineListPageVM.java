/*
 * Loads one page of the user's threads: requestData asks ThreadService for the page from getMPage
 * and either reports failure through onError or passes the result to ListPageVM.onResponse. The
 * list has null entries removed and is copied into a mutable list, and is sent with the id of the
 * page's last item and the has-more flag.
 */
package com.app.thread.mine;

import android.app.Application;

import kotlin.collections.CollectionsKt;
import com.app.base.fragment.ListPageVM;
import com.app.service.CallBack;
import com.app.service.response.RspMyThreadList;
import com.app.thread.ThreadService;

import java.util.Collection;
import java.util.List;

public final class ThreadMineListPageVM extends ListPageVM<RspMyThreadList.Data> {
    public ThreadMineListPageVM(Application application) {
        super(application);
    }

    @Override
    public void requestData() {
        ThreadService service = new ThreadService();
        service.getMyThreadList(this.getMPage(), new CallBack<RspMyThreadList>() {
            @Override
            public void onError(Throwable throwable) {
                ThreadMineListPageVM.this.onError();
            }

            @Override
            public void response(RspMyThreadList t) {
                List<RspMyThreadList.Data> data = t.getData();
                // filterNotNull drops null entries; a null list stays null and reaches onResponse
                // as null.
                List list = data != null ? CollectionsKt.filterNotNull((Iterable) data) : null;
                List items = list != null ? CollectionsKt.toMutableList((Collection) list) : null;
                ThreadMineListPageVM vm = ThreadMineListPageVM.this;

                // id of the item picked from the returned page, 0 when absent
                int itemId = 0;
                List<RspMyThreadList.Data> current = t.getData();
                if (current != null) {
                    // Reads the unfiltered list, so a null last entry gives 0 even when earlier
                    // entries exist; e.g. ids 42, 41, 40 give 40, while an empty or null list, or
                    // a null id, leaves 0.
                    RspMyThreadList.Data item = CollectionsKt.lastOrNull(current);
                    if (item != null) {
                        Integer id = item.getId();
                        if (id != null) {
                            itemId = id;
                        }
                    }
                }

                Boolean hasMore = t.getHas_more();
                // A missing has_more flag counts as false, meaning no further pages.
                boolean more = hasMore != null ? hasMore : false;

                vm.onResponse(items, itemId, more);
            }
        });
    }

}
