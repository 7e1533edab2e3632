/*
 * Builds request bodies for the live comment endpoints and hands each call, with its callback, to
 * the inherited call method. One method fetches the comment list from a start time, one posts a
 * new comment, and one asks for related video items by id and type. Each method creates a fresh
 * ParamsBuilder, so no request state is shared between calls.
 */
package com.app.play.live.comment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspComments;
import com.app.service.response.RspGeneral;
import com.app.service.response.RspVideoPerif;

@Metadata
public final class LiveCommentService extends BaseService {
    public final void getLiveCommentList(int contentId, long time, boolean pageMode, CallBack<RspComments> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("content_type", 4);
        paramsBuilder.add("content_id", contentId);
        // The millisecond timestamp is sent in whole seconds and cast to int; for example,
        // 1,234,567,890,123 ms becomes 1,234,567,890.
        paramsBuilder.add("start_time", (int) (time / 1000));
        paramsBuilder.add("page_mode", pageMode);
        paramsBuilder.add("live", true);
        this.call(request().commentList(paramsBuilder.getRequestBody()), callBack);
    }

    public final void requestSendComment(int contentId, String content, String contentTitle, String color, CallBack<RspGeneral> callBack) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(contentTitle, "contentTitle");
        Intrinsics.checkParameterIsNotNull(color, "color");
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("content_type", 4);
        paramsBuilder.add("content_id", contentId);
        // posted_at is read from the device clock at send time, also in whole seconds, but it
        // stays a long here.
        paramsBuilder.add("posted_at", System.currentTimeMillis() / ((long) 1000));
        paramsBuilder.add("content_title", contentTitle);
        paramsBuilder.add("content", content);
        paramsBuilder.add("gravity", 1);
        paramsBuilder.add("color", color);
        this.call(request().saveComment(paramsBuilder.getRequestBody()), callBack);
    }

    public final void requestVideoPerif(int id, int type, CallBack<RspVideoPerif> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("id", id);
        paramsBuilder.add("type", type);
        this.call(request().videoPerif(paramsBuilder.getRequestBody()), callBack);
    }
}
