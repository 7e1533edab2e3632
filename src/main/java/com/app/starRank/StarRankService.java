/*
 * Requests the person ranking by putting the period type into a request body and passing the
 * resulting call, with the caller's callback, to BaseService.call.
 */
package com.app.starRank;

import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspPersonRank;

public final class StarRankService extends BaseService {
    public final void getPersonRank(int type, CallBack<RspPersonRank> callBack) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("type", type);
        this.call(this.request().personRank(builder.getRequestBody()), callBack);
    }
}
