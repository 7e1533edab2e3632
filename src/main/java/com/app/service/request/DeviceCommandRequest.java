/*
 * Command exchange between devices: read the last command by GET, fetch pending commands by POST,
 * or send one by POST. The reply classes come from the client controller's response package, not
 * the service response package.
 */
package com.app.service.request;

import com.app.controller.client.response.RspCommand;
import com.app.controller.client.response.RspPullCommand;
import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface DeviceCommandRequest {
    /**
     * The map's entries are sent as query parameters, and the reply has the same RspPullCommand
     * type as pullCommand.
     */
    @GET("/ims/v1.0/app/command/last")
    Observable<RspPullCommand> pullLastCommand(@QueryMap Map<String, Object> map);

    /**
     * Same reply type as pullLastCommand, but the selection goes in a caller-built body.
     */
    @POST("/ims/v1.0/app/command/retrive")
    Observable<RspPullCommand> pullCommand(@Body RequestBody body);

    /**
     * The caller encodes the command in the body; the reply is parsed as RspCommand.
     */
    @POST("/ims/v1.0/app/command/send")
    Observable<RspCommand> sendCommand(@Body RequestBody body);
}
