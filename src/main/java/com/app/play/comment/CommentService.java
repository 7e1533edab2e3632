/*
 * Wraps two topic requests: each method puts its arguments into a ParamsBuilder, turns them into a
 * request body, and passes the resulting call together with the callback to the inherited call
 * method.
 */
package com.app.play.comment;

import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspTopic;
import com.app.service.response.RspTopicList;

public final class CommentService extends BaseService {
    public final void getTopic(int id, CallBack<RspTopic> callBack) {
        ParamsBuilder params = new ParamsBuilder();
        params.add("id", id);
        call(request().topic(params.getRequestBody()), callBack);
    }

    public final void getTopicList(int source, int lastId, CallBack<RspTopicList> callBack) {
        ParamsBuilder params = new ParamsBuilder();
        params.add("source", source);
        params.add("last_id", lastId);
        call(request().topicList(params.getRequestBody()), callBack);
    }
}
