/*
 * Search-related requests. Each method seeds a ParamsBuilder with the default device fields, adds
 * its own parameters, sends the JSON body through the inherited request interface and passes the
 * outcome to the caller's CallBack.
 */
package com.app.service;

import com.app.service.response.RspInterceptUrl;
import com.app.service.response.RspSearchResult;
import com.app.service.response.RspTopSearchList;

public final class SearchService extends BaseService {

    public SearchService() {
    }

    public final void getSearchResult(String key, CallBack<RspSearchResult> callback) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("title", key);
        // The same content_type value of 1 is also sent by video info requests.
        builder.add("content_type", 1);
        this.call(this.request().searchResult(builder.getRequestBody()), callback);
    }

    public final void requestInterceptUrl(CallBack<RspInterceptUrl> callback) {
        ParamsBuilder builder = new ParamsBuilder();
        this.call(this.request().castUrl(builder.getRequestBody()), callback);
    }

    public final void requestTopSearchList(CallBack<RspTopSearchList> callback) {
        ParamsBuilder builder = new ParamsBuilder();
        this.call(this.request().getTopSearchList(builder.getRequestBody()), callback);
    }
}
