/*
 * Supplies the paged list for ProductionListFragment. requestData fetches the person content for
 * the inherited getMId(), then hands the list to onResponse with 0 and false. On failure it calls
 * the inherited onError.
 */
package com.app.actor;

import android.app.Application;

import com.app.base.fragment.ListPageVM;
import kotlin.collections.CollectionsKt;
import com.app.service.CallBack;
import com.app.service.response.RspPersonContent;

import java.util.List;

public final class ProductionListPageVM extends ListPageVM<RspPersonContent.Data> {

    public ProductionListPageVM(Application application) {
        super(application);
    }


    @Override
    public void requestData() {
        ActorService actorService = new ActorService();
        actorService.getPersonContent(getMId(),new CallBack<RspPersonContent>() {
            @Override
            public void response(RspPersonContent t) {
                List<RspPersonContent.Data> data1 = t.getData();
                // Null data passes through as null; otherwise the list is copied twice with toList
                // before reaching onResponse.
                List<RspPersonContent.Data> newList = data1 != null ? CollectionsKt.toList(data1) : null;
                onResponse(newList != null ? CollectionsKt.toList(newList) : null,0,false);
            }

            @Override
            public void onError(Throwable throwable) {
                ProductionListPageVM.this.onError();
            }
        });

    }
}
