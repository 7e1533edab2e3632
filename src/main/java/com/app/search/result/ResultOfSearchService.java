/*
 * Sends the keyword as "title" and the content type as "content_type" in a request body through
 * the inherited request() and call(), which deliver the reply or error to callBack.
 */
package com.app.search.result;

import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspSearchResult;

public final class ResultOfSearchService extends BaseService {
    public final void getSearchResult(String str, int i, CallBack<RspSearchResult> callBack) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("title", str);
        paramsBuilder.add("content_type", i);
        call(request().searchResult(paramsBuilder.getRequestBody()), callBack);
    }
}
