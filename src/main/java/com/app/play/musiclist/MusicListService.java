/*
 * Sends the album id in a request body to the base service's ost endpoint and passes the RspOst
 * reply to the callback.
 */
package com.app.play.musiclist;

import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspOst;

public final class MusicListService extends BaseService {
    public final void getOst(Integer id, CallBack<RspOst> callBack) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("id", id);
        call(request().ost(builder.getRequestBody()), callBack);
    }
}
