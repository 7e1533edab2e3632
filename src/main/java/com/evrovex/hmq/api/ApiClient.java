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

    public static ApiClient getApi() {
        return INSTANCE;
    }

    /** Episodes of a video with Chinese subtitles ("/app/video/china_subtitle_list", param lekuid). */
    public Observable<com.evrovex.hmq.entity.VideoChinaSubtitleListEntity> getChinaSubtitleList(String videoId) {
        Map<String, String> params = base();
        params.put("lekuid", videoId);
        return ApiService.getInstance().post("/app/video/china_subtitle_list", params,
                com.evrovex.hmq.entity.VideoChinaSubtitleListEntity.class);
    }

    /** Play sources of an episode for casting (as getVideoSourceList, param "dlna" = 1 when for a renderer). */
    public Observable<com.evrovex.hmq.entity.VideoSourceListEntity> getSegList(String videoId, String seg, boolean forCast) {
        Map<String, String> params = base();
        params.put("lekuid", videoId);
        params.put("seg", seg);
        params.put("dlna", forCast ? "1" : "0");
        return ApiService.getInstance().post("/app/video/source_list", params,
                com.evrovex.hmq.entity.VideoSourceListEntity.class);
    }

    /** Play sources of an episode ("/app/video/source_list", params lekuid, seg). */
    public Observable<com.evrovex.hmq.entity.VideoSourceListEntity> getVideoSourceList(String videoId, String seg) {
        Map<String, String> params = base();
        params.put("lekuid", videoId);
        params.put("seg", seg);
        return ApiService.getInstance().post("/app/video/source_list", params,
                com.evrovex.hmq.entity.VideoSourceListEntity.class);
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

    /** The live channel calls (same client; RxJava 2 like the live screens). */
    public static ApiClient getChannelService() {
        return INSTANCE;
    }

    /** The programme guide calls (same client). */
    public static ApiClient getEpgService() {
        return INSTANCE;
    }

    private final Map<String, Object> epgCommonParams = new HashMap<>();

    /** Parameters sent with every guide request (device and app description). */
    public void setCommonParams(Map<String, Object> params) {
        epgCommonParams.clear();
        epgCommonParams.putAll(params);
    }

    public io.reactivex.Observable<com.evrovex.hmq.entity.ChannelTypeEntity> getChannelTypes() {
        return rx2(post2("/app/live/channel_types", new HashMap<>(), com.evrovex.hmq.entity.ChannelTypeEntity.class));
    }

    /** Channels of a type (params page, count, type). */
    public io.reactivex.Observable<com.evrovex.hmq.module.cibn.ChannelList> getChannels(Map<String, Object> params) {
        return rx2(post2("/app/live/channels", params, com.evrovex.hmq.module.cibn.ChannelList.class));
    }

    /** The current programme of each channel id (ids comma-separated), with params and the common params. */
    public io.reactivex.Observable<com.evrovex.hmq.module.cibn.Epg.CurrentEpg> getCurrentEpg(Map<String, Object> params, java.util.List<String> ids) {
        Map<String, Object> all = new HashMap<>(epgCommonParams);
        all.putAll(params);
        all.put("ids", android.text.TextUtils.join(",", ids));
        return rx2(post2("/app/live/current_epg", all, com.evrovex.hmq.module.cibn.Epg.CurrentEpg.class));
    }

    private static <T> Observable<T> post2(String path, Map<String, Object> params, Class<T> type) {
        Map<String, String> form = new HashMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) form.put(e.getKey(), String.valueOf(e.getValue()));
        return ApiService.getInstance().post(path, form, type);
    }

    private static <T> io.reactivex.Observable<T> rx2(Observable<T> call) {
        return io.reactivex.Observable.fromCallable(() -> call.toBlocking().first());
    }

    /** The comment calls (same client). */
    public static ApiClient getCommentService() {
        return INSTANCE;
    }

    /** A page of comments on a theme (type "2": short video), newest first for order "1". */
    public Observable<com.evrovex.hmq.entity.CommentEntity> getComments(String themeId, String type, Integer page, Integer count, String order) {
        Map<String, String> params = base();
        params.put("themeid", themeId);
        params.put("type", type);
        params.put("page", String.valueOf(page));
        params.put("count", String.valueOf(count));
        params.put("order", order);
        return ApiService.getInstance().post("/tribe-web/comment/commentList.do", params, com.evrovex.hmq.entity.CommentEntity.class);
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

    /** The user calls (same client). */
    public static ApiClient getUserService() {
        return INSTANCE;
    }

    public Observable<CommonResponse> followUser(String userId, String targetId, int type) {
        return changeFollow(userId, targetId, type);
    }

    /** The favourites calls (same client). */
    public static ApiClient getCollectService() {
        return INSTANCE;
    }

    /** The user keeps (status "0") or drops (status "4") a theme in the favourites. */
    public Observable<CommonResponse> collect(String themeId, String status) {
        Map<String, String> params = base();
        params.put("themeid", themeId);
        params.put("status", status);
        return ApiService.getInstance().post("/tribe-web/topic/collectTopic.do", params, CommonResponse.class);
    }

    // ---- LekuVideoActivity (leku): detail tabs, sources, danmaku report, follow (same client) ----

    public static ApiClient videoApi() {
        return INSTANCE;
    }

    public static ApiClient danmuApi() {
        return INSTANCE;
    }

    public static ApiClient followApi() {
        return INSTANCE;
    }

    /** The tabs of a show's detail page ("/app/video/detail_tabs", param lekuid). */
    public Observable<com.evrovex.hmq.entity.VideoDetailTabEntity> getDetailTabs(String videoId) {
        Map<String, String> params = base();
        params.put("lekuid", videoId);
        return ApiService.getInstance().post("/app/video/detail_tabs", params, com.evrovex.hmq.entity.VideoDetailTabEntity.class);
    }

    /** Play sources of an episode (getVideoSourceList). */
    public Observable<com.evrovex.hmq.entity.VideoSourceListEntity> getVideoSources(String videoId, String seg) {
        return getVideoSourceList(videoId, seg);
    }

    /** Play sources of an episode of the Chinese-subtitle version (as getVideoSourceList, param "subtitle"). */
    public Observable<com.evrovex.hmq.entity.VideoSourceListEntity> getSubtitleSources(String videoId, String seg, String subtitle) {
        Map<String, String> params = base();
        params.put("lekuid", videoId);
        params.put("seg", seg);
        params.put("subtitle", subtitle);
        return ApiService.getInstance().post("/app/video/source_list", params,
                com.evrovex.hmq.entity.VideoSourceListEntity.class);
    }

    /** Reports a danmaku (params lekuid, userid, danmuid, type = reason). */
    public Observable<com.evrovex.hmq.entity.EmptyEntity2> reportDanmu(Map<String, String> params) {
        Map<String, String> all = base();
        all.putAll(params);
        return ApiService.getInstance().post("/hjq/danmu/report", all, com.evrovex.hmq.entity.EmptyEntity2.class);
    }

    /** The viewer follows a show from an episode on ("/hjq/mycenter/follow_drama"). */
    public Observable<com.evrovex.hmq.entity.EmptyEntity2> followDrama(String userId, String videoId, String albumId) {
        Map<String, String> params = base();
        params.put("userid", userId);
        params.put("lekuid", videoId);
        params.put("seg", albumId);
        return ApiService.getInstance().post("/hjq/mycenter/follow_drama", params, com.evrovex.hmq.entity.EmptyEntity2.class);
    }

    public Observable<CommonResponse> updateUserProfile(String nickname, String icon, String sex, String sign) {
        return modifyUserInfo(nickname, icon, sex, sign);
    }
}
