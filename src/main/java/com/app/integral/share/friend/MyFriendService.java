/*
 * Requests one page of the invitation list: fetch puts the page number into a request body, sends
 * it through the inherited invitationList endpoint and hands the reply or error to the given
 * callback.
 */
package com.app.integral.share.friend;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspInvitationList;

@Metadata
public final class MyFriendService extends BaseService {

    public final void fetch(int page, CallBack<RspInvitationList> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("page", page);
        call(request().invitationList(paramsBuilder.getRequestBody()), callBack);
    }
}
