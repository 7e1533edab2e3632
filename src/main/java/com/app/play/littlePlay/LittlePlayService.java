/*
 * Fetches the detail of one short video: the id goes into a request body built by ParamsBuilder,
 * and the shortVideo request's result is handed to the caller's callback through the inherited
 * call helper.
 */
package com.app.play.littlePlay;

import kotlin.jvm.internal.Intrinsics;
import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspLittleVideoDetail;

public final class LittlePlayService extends BaseService {
    public final void getLittleVideoDetail(int i, CallBack<RspLittleVideoDetail> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("id", i);
        call(request().shortVideo(paramsBuilder.getRequestBody()), callBack);
    }
}
