/*
 * Receives the hot-word reply and, when it reports success, publishes its data on the default
 * EventBus under the search model's hot-response key; failures are only null-checked.
 */
package com.app.search;

import kotlin.jvm.internal.Intrinsics;
import com.app.event.EventMessage;
import com.app.service.CallBack;
import com.app.service.response.RspHotWord;

import org.greenrobot.eventbus.EventBus;

public final class HotWordCallback implements CallBack<RspHotWord> {
    @Override
    public void response(RspHotWord t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        // Only err_code 0 posts data. Any other code, or onError, posts nothing.
        if (t.getErr_code() == 0) {
            // A plain, non-sticky post reaches only subscribers that are registered at this
            // moment.
            EventBus.getDefault()
                    .post(new EventMessage<>(SearchModel.Companion.getON_HOT_RESPONSE_VIEW_MODEL(), t.getData()));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
    }
}
