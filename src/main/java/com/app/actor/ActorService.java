/*
 * Sends person and person-content requests by id: each method puts the id into a ParamsBuilder,
 * builds the matching request from its body, and hands that request and the caller's CallBack to
 * the inherited call method.
 */
package com.app.actor;

import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspPerson;
import com.app.service.response.RspPersonContent;

public final class ActorService extends BaseService {

    public final void getPerson(int id, CallBack<RspPerson> callBack) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("id", id);
        call(request().person(builder.getRequestBody()), callBack);
    }

    public final void getPersonContent(int id, CallBack<RspPersonContent> callBack) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("id", id);
        call(request().personContent(builder.getRequestBody()), callBack);
    }

}
