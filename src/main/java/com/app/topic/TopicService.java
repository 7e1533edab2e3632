/*
 * Wraps two topic endpoints. Each method packs its arguments into a ParamsBuilder, turns them into
 * a request body, and hands the built request plus the callback to the inherited call().
 */
package com.app.topic;

import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspTopic;
import com.app.service.response.RspTopicList;

public final class TopicService extends BaseService {
    public final void getTopicList(int source, int page, CallBack<RspTopicList> callBack) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("source", source);
        paramsBuilder.add("page", page);
        call(request().topicList(paramsBuilder.getRequestBody()), callBack);
    }
    
    public final void getTopic(int id, CallBack<RspTopic> callBack) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("id", id);
        call(request().topic(paramsBuilder.getRequestBody()), callBack);
    }
}
