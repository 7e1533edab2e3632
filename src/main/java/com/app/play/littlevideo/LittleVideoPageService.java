/*
 * Requests videoPerif data for one id: the id goes into a request body built by ParamsBuilder, and
 * the result is passed to the caller's callback through the inherited call helper.
 */
package com.app.play.littlevideo;

import kotlin.jvm.internal.Intrinsics;
import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspVideoPerif;

public final class LittleVideoPageService extends BaseService {
    public final void getVideoPerif(int i, CallBack<RspVideoPerif> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("id", i);
        call(request().videoPerif(paramsBuilder.getRequestBody()), callBack);
    }
}
