/*
 * Central Retrofit declaration for most of the app's calls: account and login, device registration
 * and events, catalogue and search, ranking, video and person detail, forum threads and posts,
 * quests and check-in, uploads, invitations and products. Most methods POST a caller-built
 * RequestBody, so the caller controls the encoding and content type. A few, such as logout,
 * checkIn and getUserTraffic, send a map as URL query parameters instead. The upload methods also
 * send an Encrypt header built from a boolean. Several paths are declared again on the smaller
 * request interfaces, so one endpoint can be reached through more than one of them.
 */
package com.app.service.request;

import io.reactivex.Observable;
import com.app.service.response.RspCheckIn;
import com.app.service.response.RspCheckInDetail;
import com.app.service.response.RspConfig;
import com.app.service.response.RspDeviceRegister;
import com.app.service.response.RspEmpty;
import com.app.service.response.RspFilterTag;
import com.app.service.response.RspFilterVideo;
import com.app.service.response.RspFollowedVideo;
import com.app.service.response.RspGoldList;
import com.app.service.response.RspHotSearch;
import com.app.service.response.RspHotWord;
import com.app.service.response.RspInterceptUrl;
import com.app.service.response.RspLittleVideoDetail;
import com.app.service.response.RspLogin;
import com.app.service.response.RspMyPostList;
import com.app.service.response.RspMyThreadList;
import com.app.service.response.RspOst;
import com.app.service.response.RspPerifMore;
import com.app.service.response.RspPerson;
import com.app.service.response.RspPersonContent;
import com.app.service.response.RspPersonRank;
import com.app.service.response.RspPlayUrl;
import com.app.service.response.RspPost;
import com.app.service.response.RspPostList;
import com.app.service.response.RspQuestList;
import com.app.service.response.RspQuestReward;
import com.app.service.response.RspRank;
import com.app.service.response.RspRecommends;
import com.app.service.response.RspReportReason;
import com.app.service.response.RspScheduleList;
import com.app.service.response.RspSearchResult;
import com.app.service.response.RspShortVideos;
import com.app.service.response.RspTeleplayNeglect;
import com.app.service.response.RspTeleplaySub;
import com.app.service.response.RspThread;
import com.app.service.response.RspThreadList;
import com.app.service.response.RspTopSearchList;
import com.app.service.response.RspTopic;
import com.app.service.response.RspTopicList;
import com.app.service.response.RspTraffic;
import com.app.service.response.RspUpload;
import com.app.service.response.RspUploadShortVideo;
import com.app.service.response.RspUser;
import com.app.service.response.RspVideoDetail;
import com.app.service.response.RspVideoInfo;
import com.app.service.response.RspVideoPerif;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * Every method returns Observable, so the Retrofit instance building this needs a call adapter
 * for that type.
 */
public interface Request {

    /**
     * Each PartMap key becomes the name of a part and its value that part's body. The boolean
     * reaches the Encrypt header as the text true or false. Despite its name, the headers map is
     * added to the URL as query parameters, not as HTTP headers. A null key or value in either map
     * makes Retrofit throw when the request is built.
     */
    @Multipart
    @POST("/ims/v1.0/upload")
    Observable<RspUpload> uploadImages(@Header("Encrypt") boolean pass, @QueryMap Map<String, Object> headers, @PartMap Map<String, RequestBody> parts);

    /**
     * Single-part variant: the caller builds the MultipartBody.Part with its own name and file
     * name, while the header and query map work as in uploadImages.
     */
    @Multipart
    @POST("/ims/v1.0/upload")
    Observable<RspUpload> upload(@Header("Encrypt") boolean pass, @QueryMap Map<String, Object> headers, @Part MultipartBody.Part file);


    /**
     * Same path and Encrypt header as the multipart versions, but not multipart-annotated; the
     * caller supplies the entire body, including its content type.
     */
    @POST("/ims/v1.0/upload")
    Observable<RspUpload> upload(@Header("Encrypt") boolean pass, @Body RequestBody body);

    //短视频上传
    @POST("/cms/v1.0/shortvideo/upload")
    Observable<RspUploadShortVideo> shortVideoUpload(@Header("Encrypt") boolean pass, @Body RequestBody body);

    /**
     * The account calls from here to updateUser parse RspUser, except login, which parses
     * RspLogin.
     */
    @POST("/ims/v1.0/user/info")
    Observable<RspUser> userInfo(@Body RequestBody body);

    /**
     * A POST with no body parameter; its parameters go in the query string.
     */
    @POST("/ims/v1.0/user/logout")
    Observable<RspUser> logout(@QueryMap Map<String, Object> map);

    @POST("/ims/v1.0/user/login")
    Observable<RspLogin> login(@Body RequestBody body);

    @POST("/ims/v1.0/user/bind")
    Observable<RspUser> bind(@Body RequestBody body);

    @POST("/ims/v1.0/user/unbind")
    Observable<RspUser> unbind(@Body RequestBody body);

    @POST("/ims/v1.0/user/smscode")
    Observable<RspUser> getSmsCode(@Body RequestBody body);

    @POST("/ims/v1.0/user/update")
    Observable<RspUser> updateUser(@Body RequestBody body);

    @POST("/cms/v1.0/config")
    Observable<RspConfig> getConfig(@Body RequestBody body);

    @POST("/cms/v1.0/followed/video")
    Observable<RspFollowedVideo> followedVideo(@Body RequestBody body);

    @POST("/ims/v1.0/content/delete")
    Observable<RspEmpty> contentDelete(@Body RequestBody body);

    @POST("/ims/v1.0/device/register")
    Observable<RspDeviceRegister> deviceRegister(@Body RequestBody body);

    /**
     * The fully qualified type here and in the later declarations names the same RspGeneral class
     * that CommentRequest and LikeRequest import.
     */
    @POST("/ims/v1.0/device/event")
    Observable<com.app.service.response.RspGeneral> deviceEvent(@Body RequestBody body);


    @POST("/cms/v1.0/content/recommend")
    Observable<RspRecommends> getRecommends(@Body RequestBody body);

    @POST("/cms/v1.0/hotword")
    Observable<RspHotWord> getHotWord(@Body RequestBody body);

    /**
     * Same path and reply type as VideoFilterRequest.tags, so both interfaces reach this endpoint.
     */
    @POST("/cms/v1.0/library/param")
    Observable<RspFilterTag> tags(@Body RequestBody body);

    /**
     * Same path and reply type as VideoFilterRequest.videos.
     */
    @POST("/cms/v1.0/library/filter")
    Observable<RspFilterVideo> videos(@Body RequestBody body);

    @POST("/cms/v1.0/schedule/list")
    Observable<RspScheduleList> scheduleList(@Body RequestBody body);

    /**
     * Version 1.0 of the top-search list; getTopSearchList calls version 1.1 and parses a
     * different class.
     */
    @POST("/cms/v1.0/topsearch/list")
    Observable<RspHotSearch> getHotSearch(@Body RequestBody body);

    @POST("/cms/v1.0/list")
    Observable<RspTeleplaySub> list(@Body RequestBody body);

    /**
     * A nested list path beside list above, parsed as RspTeleplayNeglect rather than
     * RspTeleplaySub.
     */
    @POST("/cms/v1.0/list/list")
    Observable<RspTeleplayNeglect> listList(@Body RequestBody body);

    @POST("/cms/v1.0/playurl")
    Observable<RspPlayUrl> playUrl(@Body RequestBody body);

    /**
     * Same path as VideoRequest.getVideos, but POSTed with a body instead of sent as a GET query.
     */
    @POST("/cms/v1.0/shortvideo/list")
    Observable<RspShortVideos> shortVideoList(@Body RequestBody body);

    @POST("/cms/v1.0/content/search")
    Observable<RspSearchResult> searchResult(@Body RequestBody body);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's own path; the
     * slash-prefixed paths replace that path from the host root. The two forms only reach the same
     * place when the base URL has no path.
     */
    @POST("ims/v1.0/content/report/reason")
    Observable<RspReportReason> reportReason(@Body RequestBody body);

    /**
     * Also relative to the base URL's path, and parsed into the same RspReportReason type as
     * reportReason.
     */
    @POST("ims/v1.0/content/report")
    Observable<RspReportReason> report(@Body RequestBody body);

    /**
     * Same list as getHotSearch but version 1.1, parsed as RspTopSearchList.
     */
    @POST("/cms/v1.1/topsearch/list")
    Observable<RspTopSearchList> getTopSearchList(@Body RequestBody body);

    @POST("/cms/v1.0/rank")
    Observable<RspRank> rank(@Body RequestBody body);

    @POST("/ims/v1.0/topic")
    Observable<RspTopic> topic(@Body RequestBody body);

    @POST("/ims/v1.0/topic/list")
    Observable<RspTopicList> topicList(@Body RequestBody body);

    /**
     * Single-item reads in this forum group (topic, thread, post) each have their own reply class,
     * while list calls use the list classes below.
     */
    @POST("/ims/v1.0/thread")
    Observable<RspThread> thread(@Body RequestBody body);

    @POST("/ims/v1.0/post")
    Observable<RspPost> post(@Body RequestBody body);

    @POST("/ims/v1.0/my/thread")
    Observable<RspMyThreadList> myThread(@Body RequestBody body);

    @POST("/ims/v1.0/my/post")
    Observable<RspMyPostList> myPost(@Body RequestBody body);

    @POST("/ims/v1.0/thread/list")
    Observable<RspThreadList> threadList(@Body RequestBody body);

    /**
     * The forum writes (thread and post save, thread flag, ban) all reply with RspEmpty rather
     * than content.
     */
    @POST("/ims/v1.0/thread/save")
    Observable<RspEmpty> threadSave(@Body RequestBody body);

    @POST("/ims/v1.0/post/list")
    Observable<RspPostList> postList(@Body RequestBody body);

    @POST("/ims/v1.0/post/save")
    Observable<RspEmpty> postSave(@Body RequestBody body);

    @POST("/ims/v1.0/thread/flag")
    Observable<RspEmpty> threadFlag(@Body RequestBody body);

    @POST("/ims/v1.0/mod/ban")
    Observable<RspEmpty> modeBan(@Body RequestBody body);

    /**
     * The event reports from here to eventSave also reply with RspEmpty.
     */
    @POST("/ims/v1.0/push/report")
    Observable<RspEmpty> reportPushEvent(@Body RequestBody body);

    @POST("/ims/v1.0/play/event")
    Observable<RspEmpty> playEvent(@Body RequestBody body);

    @POST("/ims/v1.0/content/event/save")
    Observable<RspEmpty> eventSave(@Body RequestBody body);

    @POST("/cms/v1.0/shortvideo/save")
    Observable<RspEmpty> shortVideoSave(@Body RequestBody body);

    /**
     * Short-video detail is parsed as RspLittleVideoDetail, unlike the long-video detail from
     * videoDetail.
     */
    @POST("/cms/v1.0/shortvideo")
    Observable<RspLittleVideoDetail> shortVideo(@Body RequestBody body);

    @POST("/cms/v1.0/video/perif/more")
    Observable<RspPerifMore> perifMore(@Body RequestBody body);

    @POST("/cms/v1.0/person/rank")
    Observable<RspPersonRank> personRank(@Body RequestBody body);

    @POST("/cms/v1.0/person/content")
    Observable<RspPersonContent> personContent(@Body RequestBody body);

    @POST("/cms/v1.0/person")
    Observable<RspPerson> person(@Body RequestBody body);

    @POST("/cms/v1.0/ost")
    Observable<RspOst> ost(@Body RequestBody body);

    @POST("/cms/v1.0/video")
    Observable<RspVideoDetail> videoDetail(@Body RequestBody body);

    @POST("/cms/v1.0/video/info")
    Observable<RspVideoInfo> videoInfo(@Body RequestBody body);

    /**
     * A POST with no body parameter; the map's entries are sent as query parameters. questCheckin
     * below uses a separate quest path and body.
     */
    @POST("/ims/v1.0/user/checkin")
    Observable<RspCheckIn> checkIn(@QueryMap Map<String, Object> map);

    @POST("/ims/v1.0/quest/list")
    Observable<RspQuestList> questList(@Body RequestBody body);

    @POST("/ims/v1.0/quest/checkin")
    Observable<RspCheckInDetail> questCheckin(@Body RequestBody body);

    @POST("/ims/v1.0/quest/reward")
    Observable<RspQuestReward> questReward(@Body RequestBody body);

    /**
     * Uses version 1.2 of the perif path, while perifMore above stays on 1.0.
     */
    @POST("/cms/v1.2/video/perif")
    Observable<RspVideoPerif> videoPerif(@Body RequestBody body);

    /**
     * One of the few GETs in this interface; each map entry becomes a query parameter.
     */
    @GET("/ims/v1.0/user/traffic")
    Observable<RspTraffic> getUserTraffic(@QueryMap Map<String, Object> map);

    @POST("/ims/v1.0/transaction/gold/list")
    Observable<RspGoldList> goldList(@Body RequestBody body);

    @POST("/cms/v1.0/search/url")
    Observable<RspInterceptUrl> castUrl(@Body RequestBody body);

    // Invitation (IntegralShare / MyFriends) and ad-free exchange (AdFree): no path for these is named anywhere
    // in the sources; these follow the /ims/v1.0/<area>/<action> form of the others.
    @POST("/ims/v1.0/invitation/info")
    Observable<com.app.service.response.RspInvitationInfo> getInvitationInfo(@Body RequestBody body);

    /**
     * Like the other invitation and product declarations, it names its reply type in full rather
     * than importing it.
     */
    @POST("/ims/v1.0/invitation/list")
    Observable<com.app.service.response.RspInvitationList> invitationList(@Body RequestBody body);

    @POST("/ims/v1.0/product/list")
    Observable<com.app.service.response.RspProductList> productList(@Body RequestBody body);

    /**
     * The reply is the shared RspGeneral, as in deviceEvent.
     */
    @POST("/ims/v1.0/order/save")
    Observable<com.app.service.response.RspGeneral> orderSave(@Body RequestBody body);

    /**
     * Same path as LiveDetailRequest.getLiveDetail, but POSTed with a body and parsed as
     * RspStreamDetail instead of RspLiveDetail.
     */
    @POST("/cms/v1.0/stream") Observable<com.app.service.response.RspStreamDetail> streamDetail(@Body RequestBody body);
    /**
     * Repeats CommentRequest.commentList exactly: same path, method, body and reply type.
     */
    @POST("/ims/v1.0/comment/list") Observable<com.app.service.response.RspComments> commentList(@Body RequestBody body);
    /**
     * Repeats CommentRequest.saveComment exactly.
     */
    @POST("/ims/v1.0/comment/save") Observable<com.app.service.response.RspGeneral> saveComment(@Body RequestBody body);
}
