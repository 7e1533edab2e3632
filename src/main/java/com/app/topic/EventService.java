package com.app.topic;

import com.app.libuser.bean.UserInfoUtil;
import kotlin.jvm.internal.Intrinsics;
import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspEmpty;

import java.util.ArrayList;

/**
 * Each request returns silently without a call when checkLogin() fails. In that case the callback
 * is never invoked.
 */
public final class EventService extends BaseService {
    public final void buyDownload(long id, CallBack<RspEmpty> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        if (!UserInfoUtil.INSTANCE.checkLogin()) {
            return;
        }
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("content_type", 3);
        // content_id is always sent as a list, even for a single id.
        ArrayList arrayList = new ArrayList();
        arrayList.add(Long.valueOf(id));
        builder.add("content_id", arrayList);
        // buyDownload and addFavorite pass content_id with add. The up*, followTopic and
        // deleteContent methods pass it with addAll or add as shown, so keep each one as it is.
        builder.add("event", 5);
        call(request().eventSave(builder.getRequestBody()), callBack);
    }

    /**
     * upThread, upPost, upComment and upShortVideo differ only in content_type and in the id type
     * (int or long). z goes out unchanged as "disabled".
     */
    public final void upThread(int i, boolean z, CallBack<RspEmpty> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        if (!UserInfoUtil.INSTANCE.checkLogin()) {
            return;
        }
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("content_type", 8);
        builder.add("event", 3);
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(i));
        builder.addAll("content_id", arrayList);
        builder.add("disabled", z);
        call(request().eventSave(builder.getRequestBody()), callBack);
    }

    public final void upPost(int i, boolean z, CallBack<RspEmpty> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        if (!UserInfoUtil.INSTANCE.checkLogin()) {
            return;
        }
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("content_type", 9);
        builder.add("event", 3);
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(i));
        builder.addAll("content_id", arrayList);
        builder.add("disabled", z);
        call(request().eventSave(builder.getRequestBody()), callBack);
    }

    public final void upComment(long j, boolean z, CallBack<RspEmpty> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        if (!UserInfoUtil.INSTANCE.checkLogin()) {
            return;
        }
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("content_type", 10);
        builder.add("event", 3);
        ArrayList arrayList = new ArrayList();
        arrayList.add(Long.valueOf(j));
        builder.addAll("content_id", arrayList);
        builder.add("disabled", z);
        call(request().eventSave(builder.getRequestBody()), callBack);
    }

    public final void upShortVideo(int i, boolean z, CallBack<RspEmpty> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        if (!UserInfoUtil.INSTANCE.checkLogin()) {
            return;
        }
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("content_type", 15);
        builder.add("event", 3);
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(i));
        builder.addAll("content_id", arrayList);
        builder.add("disabled", z);
        call(request().eventSave(builder.getRequestBody()), callBack);
    }

    /**
     * The caller's whole id list is sent as content_id in one request.
     */
    public final void addFavorite(ArrayList<Integer> arrayList, boolean z, CallBack<RspEmpty> callBack) {
        Intrinsics.checkParameterIsNotNull(arrayList, "ids");
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        if (!UserInfoUtil.INSTANCE.checkLogin()) {
            return;
        }
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("content_type", 1);
        builder.add("content_id", arrayList);
        builder.add("event", 2);
        builder.add("disabled", z);
        call(request().eventSave(builder.getRequestBody()), callBack);
    }

    public final void followTopic(int i, boolean z, CallBack<RspEmpty> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        if (!UserInfoUtil.INSTANCE.checkLogin()) {
            return;
        }
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("content_type", 7);
        builder.add("event", 1);
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(i));
        builder.addAll("content_id", arrayList);
        builder.add("disabled", z);
        call(request().eventSave(builder.getRequestBody()), callBack);
    }

    /**
     * This skips the login check and goes to threadFlag instead of eventSave.
     */
    public final void pinnedPost(int i, boolean z, CallBack<RspEmpty> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("id", i);
        builder.add("disabled", z);
        builder.add("flag", 8);
        call(request().threadFlag(builder.getRequestBody()), callBack);
    }

    /**
     * There is no login check here. The content type comes from the caller, and the single id is
     * wrapped in a list.
     */
    public final void deleteContent(long j, int i, CallBack<RspEmpty> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        ParamsBuilder builder = new ParamsBuilder();
        ArrayList arrayList = new ArrayList();
        arrayList.add(Long.valueOf(j));
        builder.add("content_id", arrayList);
        builder.add("content_type", i);
        call(request().contentDelete(builder.getRequestBody()), callBack);
    }

    /**
     * There is no login check here. The duration is passed through unchanged.
     */
    public final void banUser(int i, int i2, CallBack<RspEmpty> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("user_id", i);
        builder.add("duration", i2);
        call(request().modeBan(builder.getRequestBody()), callBack);
    }
}
