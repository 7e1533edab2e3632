/*
 * Builds request bodies with ParamsBuilder and sends them through the inherited call helper,
 * passing the caller's callback along. The seven methods that post to eventSave first check login
 * and return silently when it fails, so no request is made and the callback is never invoked.
 * pinnedPost, deleteContent and banUser use the threadFlag, contentDelete and modeBan endpoints
 * instead and skip the login check. Each eventSave body carries a numeric content_type, an event
 * code and a content_id list, either built here around one id or supplied by the caller.
 */
package com.app.topic;

import com.app.libuser.bean.UserInfoUtil;
import kotlin.jvm.internal.Intrinsics;
import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspEmpty;

import java.util.ArrayList;

public final class EventService extends BaseService {
    /**
     * Records event 5 on content type 3 for a single long id; unlike the up* methods it adds the
     * id list with add instead of addAll and sends no disabled flag.
     */
    public final void buyDownload(long id, CallBack<RspEmpty> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        // When the user is not logged in the method returns here, so callBack gets neither a
        // response nor an error.
        if (!UserInfoUtil.INSTANCE.checkLogin()) {
            return;
        }
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("content_type", 3);
        // A raw list holding one boxed id; content_id is always sent as a list, even for a single
        // item.
        ArrayList contentIds = new ArrayList();
        contentIds.add(Long.valueOf(id));
        builder.add("content_id", contentIds);
        builder.add("event", 5);
        call(request().eventSave(builder.getRequestBody()), callBack);
    }

    /**
     * upThread, upPost, upComment and upShortVideo differ only in content_type and in the id type
     * (int or long). disabled goes out unchanged as "disabled".
     */
    public final void upThread(int id, boolean disabled, CallBack<RspEmpty> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        if (!UserInfoUtil.INSTANCE.checkLogin()) {
            return;
        }
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("content_type", 8);
        builder.add("event", 3);
        ArrayList contentIds = new ArrayList();
        contentIds.add(Integer.valueOf(id));
        builder.addAll("content_id", contentIds);
        builder.add("disabled", disabled);
        call(request().eventSave(builder.getRequestBody()), callBack);
    }

    public final void upPost(int id, boolean disabled, CallBack<RspEmpty> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        if (!UserInfoUtil.INSTANCE.checkLogin()) {
            return;
        }
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("content_type", 9);
        builder.add("event", 3);
        ArrayList contentIds = new ArrayList();
        contentIds.add(Integer.valueOf(id));
        builder.addAll("content_id", contentIds);
        builder.add("disabled", disabled);
        call(request().eventSave(builder.getRequestBody()), callBack);
    }

    public final void upComment(long id, boolean disabled, CallBack<RspEmpty> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        if (!UserInfoUtil.INSTANCE.checkLogin()) {
            return;
        }
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("content_type", 10);
        builder.add("event", 3);
        ArrayList contentIds = new ArrayList();
        contentIds.add(Long.valueOf(id));
        builder.addAll("content_id", contentIds);
        builder.add("disabled", disabled);
        call(request().eventSave(builder.getRequestBody()), callBack);
    }

    public final void upShortVideo(int id, boolean disabled, CallBack<RspEmpty> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        if (!UserInfoUtil.INSTANCE.checkLogin()) {
            return;
        }
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("content_type", 15);
        builder.add("event", 3);
        ArrayList contentIds = new ArrayList();
        contentIds.add(Integer.valueOf(id));
        builder.addAll("content_id", contentIds);
        builder.add("disabled", disabled);
        call(request().eventSave(builder.getRequestBody()), callBack);
    }

    /**
     * Sends the caller's ids list as content_id under event 2 and content type 1; the list's size
     * is not checked here, so an empty list goes out as it is.
     */
    public final void addFavorite(ArrayList<Integer> ids, boolean disabled, CallBack<RspEmpty> callBack) {
        Intrinsics.checkParameterIsNotNull(ids, "ids");
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        if (!UserInfoUtil.INSTANCE.checkLogin()) {
            return;
        }
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("content_type", 1);
        builder.add("content_id", ids);
        builder.add("event", 2);
        builder.add("disabled", disabled);
        call(request().eventSave(builder.getRequestBody()), callBack);
    }

    /**
     * Same shape as the up* methods but with event 1 and content type 7.
     */
    public final void followTopic(int id, boolean disabled, CallBack<RspEmpty> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        if (!UserInfoUtil.INSTANCE.checkLogin()) {
            return;
        }
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("content_type", 7);
        builder.add("event", 1);
        ArrayList contentIds = new ArrayList();
        contentIds.add(Integer.valueOf(id));
        builder.addAll("content_id", contentIds);
        builder.add("disabled", disabled);
        call(request().eventSave(builder.getRequestBody()), callBack);
    }

    /**
     * Posts to threadFlag rather than eventSave, with flag 8 and a plain int id instead of a list,
     * and makes no login check before sending.
     */
    public final void pinnedPost(int id, boolean disabled, CallBack<RspEmpty> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("id", id);
        builder.add("disabled", disabled);
        builder.add("flag", 8);
        call(request().threadFlag(builder.getRequestBody()), callBack);
    }

    /**
     * The caller chooses contentType; the single long id is wrapped in a one-element list, and
     * there is no login check.
     */
    public final void deleteContent(long contentId, int contentType, CallBack<RspEmpty> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        ParamsBuilder builder = new ParamsBuilder();
        ArrayList contentIds = new ArrayList();
        contentIds.add(Long.valueOf(contentId));
        builder.add("content_id", contentIds);
        builder.add("content_type", contentType);
        call(request().contentDelete(builder.getRequestBody()), callBack);
    }

    /**
     * userId and duration go to modeBan exactly as given.
     */
    public final void banUser(int userId, int duration, CallBack<RspEmpty> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("user_id", userId);
        builder.add("duration", duration);
        call(request().modeBan(builder.getRequestBody()), callBack);
    }
}
