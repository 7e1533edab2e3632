/*
 * Reads a list of content actions by GET and posts a like for a video. Both paths sit under the
 * sv-prefixed cms paths, not the plain cms prefix used elsewhere.
 */
package com.app.service.request;

import io.reactivex.Observable;
import com.app.service.response.RspGeneral;
import com.app.service.response.RspLikeList;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface LikeRequest {

    @GET("/sv/cms/v1.0/content/action")
    Observable<RspLikeList> getLikeList(@QueryMap Map<String, Object> map);

    /**
     * The reply is the generic RspGeneral, unlike CommentRequest.digg, which parses RspDigg.
     */
    @POST("/sv/cms/v1.0/content/digg")
    Observable<RspGeneral> likeVideo(@Body RequestBody body);

}
