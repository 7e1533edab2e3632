/*
 * Retrofit declarations for comment calls: listing comments, creating or saving one, and digging
 * one. Listing can be done by GET with query parameters or by POST with a caller-built body.
 */
package com.app.service.request;

import io.reactivex.Observable;
import com.app.service.response.RspComments;
import com.app.service.response.RspDigg;
import com.app.service.response.RspGeneral;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CommentRequest {
    /**
     * Same path and reply type as commentList below, but the parameters travel in the query string
     * and no body is sent.
     */
    @GET("/ims/v1.0/comment/list")
    Observable<RspComments> getCommentList(@QueryMap Map<String, Object> map);

    /**
     * Request.commentList repeats this declaration exactly, so both interfaces reach the same
     * endpoint.
     */
    @POST("/ims/v1.0/comment/list")
    Observable<RspComments> commentList(@Body RequestBody body);

    @POST("/ims/v1.0/comment/create")
    Observable<RspGeneral> createComment(@Body RequestBody body);

    /**
     * Unlike the other writes here, the reply is parsed as RspDigg instead of RspGeneral.
     */
    @POST("/ims/v1.0/comment/digg")
    Observable<RspDigg> digg(@Body RequestBody body);

    /**
     * Request.saveComment declares the same path and reply type.
     */
    @POST("/ims/v1.0/comment/save")
    Observable<RspGeneral> saveComment(@Body RequestBody body);
}
