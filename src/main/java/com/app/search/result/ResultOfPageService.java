package com.app.search.result;

import com.app.j41;
import com.app.q21;
import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspSearchResult;

@q21
public final class ResultOfPageService extends BaseService {

    /**
     * The body keys title, content_type and position are the names sent. Renaming them changes the
     * request. The result or error arrives on callBack.
     */
    public final void getSearchResult(String key, int contentType, String location,
                                      CallBack<RspSearchResult> callBack) {
        j41.b(key, "key");
        j41.b(location, "location");
        j41.b(callBack, "callback");
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("title", key);
        paramsBuilder.add("content_type", contentType);
        paramsBuilder.add("position", location);
        call(request().searchResult(paramsBuilder.getRequestBody()), callBack);
    }
}
