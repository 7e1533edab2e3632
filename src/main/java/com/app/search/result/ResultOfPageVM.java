/*
 * Loads one tab of search results. requestData reads the current keyword, page type and location,
 * asks ResultOfPageService, and feeds the reply into the ListPageVM base through onResponse or
 * onError. Set the three fields before calling requestData, because they are read only at call
 * time.
 */
package com.app.search.result;

import android.app.Application;

import com.app.base.fragment.ListPageVM;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Metadata;
import com.app.service.CallBack;
import com.app.service.response.RspSearchResult;
import com.app.utils.Log;

import java.util.Collection;
import java.util.List;

@Metadata
public final class ResultOfPageVM extends ListPageVM<RspSearchResult.Data> {

    public int mPageType;

    /**
     * Starts empty, so a request sent before setMKeyword searches with an empty title.
     */
    public String mKeyword = "";

    public String mLocation = "";

    public ResultOfPageVM(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
    }

    public final int getMPageType() {
        return this.mPageType;
    }

    /**
     * The page type is sent to the service as content_type.
     */
    public final void setMPageType(int mPageType) {
        this.mPageType = mPageType;
    }

    public final String getMKeyword() {
        return this.mKeyword;
    }

    public final void setMKeyword(String mKeyword) {
        Intrinsics.checkParameterIsNotNull(mKeyword, "<set-?>");
        this.mKeyword = mKeyword;
    }

    public final String getMLocation() {
        return this.mLocation;
    }

    public final void setMLocation(String mLocation) {
        Intrinsics.checkParameterIsNotNull(mLocation, "<set-?>");
        this.mLocation = mLocation;
    }

    public void requestData() {
        Log.i("ResultOfPageVM", "mKeyword = " + this.mKeyword + ", mPageType = " + this.mPageType + ", mLocation = " + this.mLocation);
        new ResultOfPageService().getSearchResult(this.mKeyword, this.mPageType, this.mLocation, new CallBack<RspSearchResult>() {

            @Override
            public void response(RspSearchResult rspSearchResult) {
                Intrinsics.checkParameterIsNotNull(rspSearchResult, "t");
                ListPageVM vm = ResultOfPageVM.this;
                List<RspSearchResult.Data> data = rspSearchResult.getData();
                List list;
                List result = null;
                // Null entries are dropped and the rest are copied into a mutable list, so [a,
                // null, b] becomes [a, b]. If the reply has no data list, null is passed on
                // instead.
                if (data != null && (list = CollectionsKt.filterNotNull((Iterable) data)) != null) {
                    result = CollectionsKt.toMutableList((Collection) list);
                }
                vm.onResponse(result, 0, false);
            }

            @Override
            public void onError(Throwable throwable) {
                Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                // Every failure, whatever its throwable, maps to the base class's argument-free
                // onError.
                ResultOfPageVM.this.onError();
            }
        });
    }
}
