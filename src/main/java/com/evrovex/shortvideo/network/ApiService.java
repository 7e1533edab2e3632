package com.evrovex.shortvideo.network;

import com.evrovex.hmq.entity.EmptyEntity;
import com.evrovex.hmq.entity.LekuAdEntity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;

/** The module's JSON API (RxJava 1 observables; the call runs when subscribed). */
public class ApiService {

    private static final ApiService INSTANCE = new ApiService();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
    private final Gson gson = new Gson();

    public static ApiService getInstance() {
        return INSTANCE;
    }

    public static ApiService getApi() {
        return INSTANCE;
    }

    /** Programs of a live room by day (param roomid; "/app/live/program_list"). */
    public Observable<com.evrovex.shortvideo.network.entity.ProgramEntity> getProgramList(Map<String, String> params) {
        return post("/app/live/program_list", params, com.evrovex.shortvideo.network.entity.ProgramEntity.class);
    }

    /** Viewer count of a live room (param roomid; "/app/live/watch_count"). */
    public Observable<com.evrovex.shortvideo.network.entity.WatchCountEntity> getWatchCount(Map<String, String> params) {
        return post("/app/live/watch_count", params, com.evrovex.shortvideo.network.entity.WatchCountEntity.class);
    }

    /** Entering (type 1) / leaving (type 2) a live room (params type, roomid; "/app/live/room_status"). */
    public Observable<EmptyEntity> reportRoomStatus(Map<String, String> params) {
        return post("/app/live/room_status", params, EmptyEntity.class);
    }

    /** Ready-made danmaku texts of a video (param vid; "/app/danmu/quick_list"). */
    public Observable<com.evrovex.shortvideo.network.entity.QuickDanmuEntity> getQuickDanmu(Map<String, String> params) {
        return post("/app/danmu/quick_list", params, com.evrovex.shortvideo.network.entity.QuickDanmuEntity.class);
    }

    /** POSTs params as a form to the module server (AdReportUtil.host()) + path and parses the JSON answer as type. */
    public <T> Observable<T> post(final String path, final Map<String, String> params, final Class<T> type) {
        return Observable.fromCallable(() -> {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            Request request = new Request.Builder().url(com.evrovex.hmq.util.AdReportUtil.host() + path).post(form.build()).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code() + " " + path);
                }
                return gson.fromJson(response.body().string(), type);
            }
        });
    }

    /** Own ("leku") ads of an ad position (2 = exit dialog, 7 = home window). */
    public Observable<LekuAdEntity> getLekuAd(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("position", String.valueOf(position));
        return post("/app/ad/leku_ad", params, LekuAdEntity.class);
    }

    public Observable<EmptyEntity> reportAd(Map<String, String> params) {
        return post("/app/ad/leku_report", params, EmptyEntity.class);
    }

    public Observable<EmptyEntity> report(Map<String, String> params) {
        return reportAd(params);
    }

    /** Tag type of the short-video category tabs. */
    public static final String DEFAULT_TAG_TYPE = "1";

    /** The tags of a short-video category ("/app/shortvideo/tag_list"). */
    public Observable<com.evrovex.shortvideo.network.entity.TagListEntity> getTagList(String cid, String tagType) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", cid == null ? "" : cid);
        params.put("type", tagType);
        return post("/app/shortvideo/tag_list", params, com.evrovex.shortvideo.network.entity.TagListEntity.class);
    }

    /** One short video's details for the signed-in user (params vid, cid, appcode; "/app/shortvideo/detail"). */
    public Observable<com.evrovex.shortvideo.network.entity.VideoDetEntity> getVideoDetail(Map<String, String> params) {
        params.put("userid", com.evrovex.hmq.util.CommonUtils.getUserId());
        return post("/app/shortvideo/detail", params, com.evrovex.shortvideo.network.entity.VideoDetEntity.class);
    }

    /** Short videos related to one (params vid, cid, tag, page, count; "/app/shortvideo/related"). */
    public Observable<com.evrovex.shortvideo.network.entity.RelaVideoListEntity> getRelatedVideos(Map<String, String> params) {
        return post("/app/shortvideo/related", params, com.evrovex.shortvideo.network.entity.RelaVideoListEntity.class);
    }

    /** Praises (sts "1") or withdraws the praise (sts "0") of a short video for the signed-in user. */
    public Observable<com.evrovex.shortvideo.network.entity.CommonEntity> praise(Map<String, String> params) {
        params.put("userid", com.evrovex.hmq.util.CommonUtils.getUserId());
        return post("/app/shortvideo/praise", params, com.evrovex.shortvideo.network.entity.CommonEntity.class);
    }

    /** Recommended search words of the shop ("/app/shop/hot_words"). */
    public Observable<com.evrovex.hmq.entity.AlibcHotWordEntity> getAlibcHotWords() {
        return post("/app/shop/hot_words", new HashMap<>(), com.evrovex.hmq.entity.AlibcHotWordEntity.class);
    }

    /** Suggestions for a typed word (param "word"; "/app/shop/key_words"). */
    public Observable<com.evrovex.hmq.entity.AlibcKeyWordEntity> getAlibcKeyWords(Map<String, String> params) {
        return post("/app/shop/key_words", params, com.evrovex.hmq.entity.AlibcKeyWordEntity.class);
    }

    /** The own splash ad (type 1: the start screen). */
    public Observable<LekuAdEntity> getSplashAd(int type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        return post("/app/ad/splash_ad", params, LekuAdEntity.class);
    }

    /** The backup splash poster when the ad networks have none. */
    public Observable<LekuAdEntity> getBackupSplashAd(int type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        return post("/app/ad/splash_backup", params, LekuAdEntity.class);
    }
}
