/*
 * Loads pages of topics for a list screen. requestData sends the current mSource and the base
 * class's page number through TopicService. The callback turns the reply into the form the
 * inherited onResponse or onError expects. mSource is the only state added here and should be set
 * before a request is made.
 */
package com.app.topic;

import android.app.Application;

import com.app.base.fragment.ListPageVM;
import com.app.service.CallBack;
import com.app.service.response.RspTopicList;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class TopicPageVM extends ListPageVM<RspTopicList.Data> {
    public static String TAG = "PageViewModel";
    public static final Companion Companion = new Companion();
    public int mSource;

    public static final class Companion {
        public Companion() {
        }
    }
    public TopicPageVM(Application application) {
        super(application);
    }
    
    public final int getMSource() {
        return this.mSource;
    }
    
    public final void setMSource(int source) {
        this.mSource = source;
    }
    
    @Override
    public void requestData() {
        // Each request builds a fresh TopicService, so no client state carries over between pages,
        // and results come back only through this callback.
        new TopicService().getTopicList(this.mSource, getMPage(), new CallBack<RspTopicList>() {
            @Override
            public void onError(Throwable throwable) {
                TopicPageVM.this.onError();
            }

            @Override
            public void response(RspTopicList t) {
                List<RspTopicList.Data> data = t.getData();
                List list;
                List items;
                // The response list is copied into a new mutable list. A null data field is passed
                // on as null, not as an empty list.
                if (data != null && (list = CollectionsKt.toList(data)) != null) {
                    items = CollectionsKt.toMutableList(list);
                } else {
                    items = null;
                }
                int lastId = TopicPageVM.this.getMLastId();
                // A missing has_more counts as false, which ends paging. The base class's last id
                // is passed back unchanged.
                Boolean hasMore = t.getHas_more();
                TopicPageVM.this.onResponse(items, lastId, hasMore != null ? hasMore.booleanValue() : false);
            }
        });
    }
}
