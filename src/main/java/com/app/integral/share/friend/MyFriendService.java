package com.app.integral.share.friend;

import com.app.j41;
import com.app.q21;
import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspInvitationList;

@q21
public final class MyFriendService extends BaseService {

    /**
     * Requests one page of the invitation list; the page number goes out as the "page"
     * request-body parameter.
     */
    public final void fetch(int page, CallBack<RspInvitationList> callBack) {
        j41.b(callBack, "callBack");
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("page", page);
        call(request().invitationList(paramsBuilder.getRequestBody()), callBack);
    }
}
