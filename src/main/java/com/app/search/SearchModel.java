/*
 * Single shared service that keeps search-keyword history in the local database and requests hot
 * words from the network. Its static strings and the display cap of 5 are read through the
 * Companion getters. deleteHistory and emptyHistory change the store and, on success, call
 * queryHistory; saveKeyword does the same when it inserts a keyword. queryHistory reads keywords
 * back by time and hands them to QueryHistoryCallback to publish. requestHotWord sends its request
 * through the inherited call, and HotWordCallback handles the reply.
 */
package com.app.search;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NotImplementedError;
import com.app.db.DbBizService;
import com.app.service.BaseService;
import com.app.service.BizCallback;
import com.app.service.BizResult;
import com.app.service.ParamsBuilder;
import com.app.util.Log;

public final class SearchModel extends BaseService {
    /**
     * Gives static-style access to the string keys, the cap and the shared instance through
     * getters.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static String ON_COMPLETE_QUERYING_HISTORY = "on_complete_query_history";
    public static String ON_HISTORY_VIEW_MODEL = "on_history_view_model";
    public static String ON_HOT_RESPONSE = "on_hot_response";
    public static String ON_HOT_RESPONSE_VIEW_MODEL = "on_hot_response_view_model";
    public static String TAG = "SearchModel";
    /**
     * The cap QueryHistoryCallback applies: at most this many history keywords are posted for
     * display.
     */
    public static int MAXIMUM_HISTORY_ITEM_SHOWN = 5;

    // Holder of the single shared instance
    public static final class Inner {
        public static final Inner INSTANCE = new Inner();
        /**
         * Built when Inner is first initialised, which happens on the first get(), so the instance
         * is created lazily and only once without explicit locking.
         */
        public static final SearchModel instance = new SearchModel();

        public final SearchModel getInstance() {
            return instance;
        }
    }

    /**
     * Both entry points, this method and Companion.get(), return the same Inner instance.
     */
    public static SearchModel get() { return Companion.get(); }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getON_COMPLETE_QUERYING_HISTORY() {
            return SearchModel.ON_COMPLETE_QUERYING_HISTORY;
        }

        public final String getON_HISTORY_VIEW_MODEL() {
            return SearchModel.ON_HISTORY_VIEW_MODEL;
        }

        public final String getON_HOT_RESPONSE() {
            return SearchModel.ON_HOT_RESPONSE;
        }

        public final String getON_HOT_RESPONSE_VIEW_MODEL() {
            return SearchModel.ON_HOT_RESPONSE_VIEW_MODEL;
        }

        public final int getMAXIMUM_HISTORY_ITEM_SHOWN() {
            return SearchModel.MAXIMUM_HISTORY_ITEM_SHOWN;
        }

        public final SearchModel get() {
            return Inner.INSTANCE.getInstance();
        }
    }

    /**
     * The insert sits in onFailed, so any failed lookup, not only an absent keyword, leads to an
     * insert, while onSucceed only logs.
     */
    public final void saveKeyword(String keyword) {
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        // Only insert the keyword when it is not stored yet
        DbBizService.Companion.get().isKeywordsSaved(keyword, new BizCallback<Object>() {
            @Override
            public void onFailed(String errorMsg, BizResult bizResult) {
                Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
                Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
                SearchModel.this.insertSearchKeyword(keyword);
            }

            @Override
            public void onSucceed(Object result, BizResult bizResult) {
                Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
                Log.INSTANCE.i(SearchModel.TAG, "SearchModel saveKeyword! isKeywordsSaved() have been saved!");
            }
        });
    }

    public final void queryHistory() {
        DbBizService.Companion.get().queryKeywordsByTimeDesc(new QueryHistoryCallback());
    }

    /**
     * Stores the keyword stamped with System.currentTimeMillis(). On success it re-queries so the
     * displayed history picks up the new word; a failure does nothing.
     */
    private final void insertSearchKeyword(String keyword) {
        DbBizService.Companion.get().insertSearchKeyword(System.currentTimeMillis(), keyword, new BizCallback<Object>() {
            @Override
            public void onSucceed(Object result, BizResult bizResult) {
                Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
                SearchModel.this.queryHistory();
            }

            @Override
            public void onFailed(String errorMsg, BizResult bizResult) {
                Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
                Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
            }
        });
        // This log line runs once the insert call returns, whatever the insert's result.
        Log.INSTANCE.i(TAG, "[SaveKeywordTask/doInBackground]");
    }

    /**
     * Deletes every stored keyword, then re-queries so subscribers receive the current, emptied
     * history.
     */
    public final void emptyHistory() {
        DbBizService.Companion.get().deleteAllKeywords(new BizCallback<Object>() {
            @Override
            public void onSucceed(Object result, BizResult bizResult) {
                Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
                SearchModel.this.queryHistory();
            }

            @Override
            public void onFailed(String errorMsg, BizResult bizResult) {
                Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
                Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
            }
        });
    }

    /**
     * Removes one keyword and, on success, re-queries so the displayed list no longer shows it.
     */
    public final void deleteHistory(String keyword) {
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        DbBizService.Companion.get().deleteKeyword(keyword, new BizCallback<Object>() {
            @Override
            public void onFailed(String errorMsg, BizResult bizResult) {
                Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
                Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
                throw new NotImplementedError(new StringBuilder().append("An operation is not implemented: ").append("not implemented").toString());
            }

            @Override
            public void onSucceed(Object result, BizResult bizResult) {
                Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
                SearchModel.this.queryHistory();
            }
        });
    }

    /**
     * Uses a fresh ParamsBuilder with no parameters added to build the request body.
     */
    public final void requestHotWord() {
        call(request().getHotWord(new ParamsBuilder().getRequestBody()), new HotWordCallback());
    }
}
