/*
 * Keeps a caller-set flag for whether paged loading has run out. On loadMore it posts an event on
 * the default EventBus keyed NO_MORE_DATA, with the request code as the payload.
 */
package com.app.page.viewmodel;

import android.os.Bundle;

import com.app.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

public final class PageLoadMoreRepository {
    
    public boolean mNoMore;

    public final void loadMore(int requestCode, Bundle params) {
        EventBus.getDefault()
                .post(new EventMessage<>(NO_MORE_DATA, requestCode));
    }

    /**
     * 没有更多数据
     */
    public final boolean noMore() {
        return mNoMore;
    }

    /**
     * noMore returns whatever was last set here or on the public field.
     */
    public final void setNoMore(boolean flag) {
        mNoMore = flag;
    }

    public static final String NO_MORE_DATA = "no_feed_data";
    public static final String ON_MORE_DATA_RESPONSE =
            "on_more_data_response";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {}

    }
}
