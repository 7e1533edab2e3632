/*
 * Loads short videos from VideoService for the current page number and id. On success it hands the
 * items, the first item's id and the has-more flag to the ListPageVM onResponse. On failure it
 * calls onError and logs the message.
 */
package com.app.slide;

import android.app.Application;

import kotlin.collections.CollectionsKt;
import com.app.base.fragment.ListPageVM;
import com.app.service.CallBack;
import com.app.service.VideoService;
import com.app.service.response.RspShortVideos;
import com.app.util.Log;

public final class ShortVideoListPageVM extends ListPageVM<RspShortVideos.Data> {
    public ShortVideoListPageVM(Application application) {
        super(application);
    }

    @Override
    public void requestData() {
        new VideoService().shortVideo(getMPage(), getMId(), new CallBack<RspShortVideos>() {
            @Override
            public void response(RspShortVideos t) {
                // For example, data [{id 42}, {id 7}] with has_more true gives a copied list, 42
                // and true. An empty or null list, or a first item with a null id, gives 0. A null
                // has_more becomes false.
                RspShortVideos.Data first = t.getData() != null ? CollectionsKt.firstOrNull(t.getData()) : null;
                onResponse(t.getData() != null ? CollectionsKt.toMutableList(CollectionsKt.toList(t.getData())) : null
                        , first != null && first.getId() != null ? first.getId() : 0
                        , t.getHas_more() != null ? t.getHas_more() : false);
            }

            @Override
            public void onError(Throwable throwable) {
                ShortVideoListPageVM.this.onError();
                Log.INSTANCE.i("SlideViewModel", "error! msg = " + throwable.getMessage());
            }
        });
    }
}
