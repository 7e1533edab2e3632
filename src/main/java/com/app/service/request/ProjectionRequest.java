package com.app.service.request;

import com.app.controller.client.response.RspBoundDevice;
import com.app.controller.client.response.RspDevice;
import com.app.controller.client.response.RspErrCode;
import com.app.Observable2;
import com.app.service.response.RspAuthCode;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ProjectionRequest {
    /**
     * The path segment "boundevice" must match the server spelling exactly.
     */
    @GET("/ims/v1.0/app/device/boundevice")
    Observable2<RspBoundDevice> getBoundDevice(@QueryMap Map<String, Object> map);

    @POST("/ims/v1.0/app/device/connect")
    Observable2<RspDevice> connectDevice(@Body RequestBody body);

    /**
     * Unconnect and unbind reply with RspErrCode, while connect and bind return RspDevice.
     */
    @POST("/ims/v1.0/app/device/unconnect")
    Observable2<RspErrCode> unconnectDevice(@Body RequestBody body);

    @POST("/ims/v1.0/app/device/bind")
    Observable2<RspDevice> bindDevice(@Body RequestBody body);

    @POST("/ims/v1.0/app/device/unbind")
    Observable2<RspErrCode> unbindDevice(@Body RequestBody body);

    @POST("/ims/v1.0/app/device/auth")
    Observable2<RspAuthCode> getAuthCode(@Body RequestBody body);

    /**
     * Rename lives under screen/device, not app/device like the other calls here.
     */
    @POST("/ims/v1.0/screen/device/rename")
    Observable2<RspDevice> updateDeviceName(@Body RequestBody body);
}
