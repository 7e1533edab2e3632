/*
 * Builds the search request body from the keyword, content type and location, then passes it with
 * the callback to the inherited call.
 */
package com.app.search.result;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspSearchResult;

@Metadata
public final class ResultOfPageService extends BaseService {

    public final void getSearchResult(String key, int contentType, String location,
                                      CallBack<RspSearchResult> callBack) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(location, "location");
        Intrinsics.checkParameterIsNotNull(callBack, "callback");
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // The keyword is sent under title and the location under position. A null key, location or
        // callback throws before any request is built.
        paramsBuilder.add("title", key);
        paramsBuilder.add("content_type", contentType);
        paramsBuilder.add("position", location);
        call(request().searchResult(paramsBuilder.getRequestBody()), callBack);
    }
}
