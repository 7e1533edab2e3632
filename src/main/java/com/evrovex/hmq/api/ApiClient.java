package com.evrovex.hmq.api;

import com.evrovex.hmq.adapter.ActItem;
import com.evrovex.hmq.entity.CommonResponse;
import com.evrovex.hmq.entity.FansEntity;
import com.evrovex.hmq.entity.HanYuHuiListEntity;
import com.evrovex.hmq.entity.WYWMEntity;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.shortvideo.network.ApiService;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/** The module's user API (RxJava 1, through ApiService). */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    private static Map<String, String> base() {
        Map<String, String> params = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        params.put("userid", CommonUtils.getUserId());
        params.put("nwtime", time);
        params.put("sign", SignUtils.sign("YOUR_SIGN_SALT" + time));
        return params;
    }

    /** Saves the user's nickname, avatar, sex and signature on the server. */
    public Observable<CommonResponse> modifyUserInfo(String nickname, String icon, String sex, String sign) {
        Map<String, String> params = base();
        params.put("nickname", nickname);
        params.put("icon", icon);
        params.put("sex", sex);
        params.put("usersign", sign);
        return ApiService.getInstance().post("/hjq/mycenter/modifyuserinfo", params, CommonResponse.class);
    }

    /** The service calls (same client). */
    public static ApiClient getService() {
        return INSTANCE;
    }

    /** Sign-in token of the user for the embedded reading site (ReadWapActivity). */
    public Observable<WYWMEntity> getWywmAuth() {
        return ApiService.getInstance().post("/hjq/mycenter/wywmauth", base(), WYWMEntity.class);
    }

    /** The Korean-language corner's calls (same client). */
    public static ApiClient hanYuHuiApi() {
        return INSTANCE;
    }

    public Observable<HanYuHuiListEntity> getHanYuHuiList(int page, int pageSize) {
        Map<String, String> params = base();
        params.put("page", String.valueOf(page));
        params.put("count", String.valueOf(pageSize));
        return ApiService.getInstance().post("/hjq/hanyuhui/list", params, HanYuHuiListEntity.class);
    }

    /** The events list's calls (same client). */
    public static ApiClient activityApi() {
        return INSTANCE;
    }

    public Observable<ActItem> getActivityList(int page, int pageSize) {
        Map<String, String> params = base();
        params.put("page", String.valueOf(page));
        params.put("count", String.valueOf(pageSize));
        return ApiService.getInstance().post("/hjq/activity/list", params, ActItem.class);
    }

    /** The users who follow userId (page of pageSize). */
    public Observable<FansEntity> getFansList(String userId, int page, int pageSize) {
        Map<String, String> params = base();
        params.put("touserid", userId);
        params.put("page", String.valueOf(page));
        params.put("count", String.valueOf(pageSize));
        return ApiService.getInstance().post("/hjq/mycenter/fanslist", params, FansEntity.class);
    }

    /** The users userId follows. */
    public Observable<FansEntity> getFollowList(String userId, int page, int pageSize) {
        Map<String, String> params = base();
        params.put("touserid", userId);
        params.put("page", String.valueOf(page));
        params.put("count", String.valueOf(pageSize));
        return ApiService.getInstance().post("/hjq/mycenter/followlist", params, FansEntity.class);
    }

    /** userId follows (type 0) or unfollows (type 4) targetId. */
    public Observable<CommonResponse> changeFollow(String userId, String targetId, int type) {
        Map<String, String> params = base();
        params.put("userid", userId);
        params.put("touserid", targetId);
        params.put("status", String.valueOf(type));
        return ApiService.getInstance().post("/hjq/mycenter/follow", params, CommonResponse.class);
    }

    public Observable<CommonResponse> updateFollow(String userId, String targetId, int type) {
        return changeFollow(userId, targetId, type);
    }
}
