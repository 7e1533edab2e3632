/*
 * Loads search results for one keyword and content type. requestData sends both through
 * ResultOfSearchService, passes the non-null items as a mutable list to ListPageVM.onResponse, and
 * calls onError on failure. ResultOfVideoFragment sets both fields before loading, and each search
 * event replaces the keyword.
 */
package com.app.search.result;

import android.app.Application;

import com.app.base.fragment.ListPageVM;
import com.app.service.CallBack;
import com.app.service.response.RspSearchResult;
import kotlin.collections.CollectionsKt;
import com.app.utils.Log;

import java.util.Collection;
import java.util.List;

public final class ResultOfVideoVM extends ListPageVM<RspSearchResult.Data> {
    public String mKeyword = "";
    public int mPageType;

    public final String getMKeyword() {
        return this.mKeyword;
    }

    public final int getMPageType() {
        return this.mPageType;
    }

    @Override
    public void requestData() {
        // Logs the keyword and type with every request.
        Log.i("ResultOfVideoVM", "mKeyword = " + this.mKeyword + ", mPageType = " + this.mPageType);
        new ResultOfSearchService().getSearchResult(this.mKeyword, this.mPageType, new CallBack<RspSearchResult>() {
            @Override
            public void onError(Throwable throwable) {
                ResultOfVideoVM.this.onError();
            }

            @Override
            public void response(RspSearchResult t) {
                List<RspSearchResult.Data> data = t.getData();
                List list;
                List result;
                // A null data list passes null on to onResponse. Otherwise the list goes through
                // CollectionsKt.b twice first.
                if (data != null && (list = CollectionsKt.filterNotNull((Iterable) data)) != null) {
                    result = CollectionsKt.toMutableList((Collection) list);
                } else {
                    result = null;
                }
                ResultOfVideoVM.this.onResponse(result, 0, false);
            }
        });
    }

    public final void setMKeyword(String str) {
        this.mKeyword = str;
    }

    public final void setMPageType(int i) {
        this.mPageType = i;
    }

    public ResultOfVideoVM(Application application) {
        super(application);
    }
}
