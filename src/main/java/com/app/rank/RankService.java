/*
 * Requests the ranking for one source type: the type goes into the request body as "source_type",
 * and BaseService.call delivers the RspRank response to callBack.
 */
package com.app.rank;

import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspRank;

public final class RankService extends BaseService {
    public final void getRank(int type, CallBack<RspRank> callBack) {
        ParamsBuilder param = new ParamsBuilder();
        param.add("source_type", type);
        call(this.request().rank(param.getRequestBody()), callBack);
    }
}
