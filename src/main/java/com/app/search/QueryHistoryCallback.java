/*
 * Receives the keyword list read from the database and posts it on the default EventBus under the
 * ON_HISTORY_VIEW_MODEL key. At most MAXIMUM_HISTORY_ITEM_SHOWN keywords are posted. When the list
 * is longer than that, the keyword just past the cap is also deleted from the store.
 */
package com.app.search;

import kotlin.jvm.internal.Intrinsics;
import com.app.db.DbBizService;
import com.app.event.EventMessage;
import com.app.service.BizCallback;
import com.app.service.BizResult;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public final class QueryHistoryCallback implements BizCallback<ArrayList<String>> {
    @Override
    public void onSucceed(ArrayList<String> list, BizResult bizResult) {
        Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
        // A null list posts nothing, so subscribers keep whatever history they last received.
        if (list == null) {
            return;
        }
        EventMessage message;
        // With the cap of 5, a list of 7 posts a copy of indices 0 to 4, and this call deletes
        // only index 5. A list of exactly 5 takes the else branch unchanged. The sublist is copied
        // into a new ArrayList so the posted list is not a view backed by the input list.
        if (list.size() > SearchModel.Companion.getMAXIMUM_HISTORY_ITEM_SHOWN()) {
            // Show only the newest entries and drop the first one past the limit
            message = new EventMessage<>(SearchModel.Companion.getON_HISTORY_VIEW_MODEL(),
                    new ArrayList<>(list.subList(0, SearchModel.Companion.getMAXIMUM_HISTORY_ITEM_SHOWN())));
            DbBizService service = DbBizService.Companion.get();
            Object extraKeyword = list.get(SearchModel.Companion.getMAXIMUM_HISTORY_ITEM_SHOWN());
            Intrinsics.checkExpressionValueIsNotNull(extraKeyword, "response[MAXIMUM_HISTORY_ITEM_SHOWN]");
            // The delete passes a null callback, so its outcome is not reported back here, and the
            // message is posted either way.
            service.deleteKeyword((String) extraKeyword, null);
        } else {
            message = new EventMessage<>(SearchModel.Companion.getON_HISTORY_VIEW_MODEL(), list);
        }
        EventBus.getDefault().post(message);
    }

    /**
     * Failures only have their arguments checked and nothing is posted, so the view keeps its
     * previous history.
     */
    @Override
    public void onFailed(String errorMsg, BizResult bizResult) {
        Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
        Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
    }
}
