/*
 * Requests the quest list through BaseService's call path with an empty parameter body and passes
 * the result to the given callback.
 */
package com.app.integral;

import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspQuestList;

public final class IntegralService extends BaseService {
    public final void getIntegral(CallBack<RspQuestList> callBack) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        this.call(this.request().questList(paramsBuilder.getRequestBody()), callBack);
    }
}
