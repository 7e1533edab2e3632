/*
 * Requests the current user's invitation info with an empty parameter body and hands the request
 * to BaseService.call, which delivers the result to the given callback.
 */
package com.app.integral.share;

import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspInvitationInfo;

/**
 * description： 分享积分service
 */
public final class IntegralShareService extends BaseService {

    public final void fetchInvitationInfo(CallBack<RspInvitationInfo> callBack) {
        ParamsBuilder builder = new ParamsBuilder();
        call(request().getInvitationInfo(builder.getRequestBody()), callBack);
    }
}
