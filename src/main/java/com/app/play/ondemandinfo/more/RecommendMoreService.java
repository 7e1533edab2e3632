/*
 * Posts the id, type and page number as a request body to the perifMore call and hands the result
 * to the callback through BaseService.call.
 */
package com.app.play.ondemandinfo.more;

import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspPerifMore;

public final class RecommendMoreService extends BaseService {
    public final void fetchMore(int id, int type, int page, final CallBack<RspPerifMore> callBack) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("id", id);
        builder.add("type", type);
        builder.add("page", page);

        call(request().perifMore(builder.getRequestBody()), callBack);
    }
}
