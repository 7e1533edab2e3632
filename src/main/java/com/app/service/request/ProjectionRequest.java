/*
 * Device pairing calls for screen projection. Bound devices are listed by GET; connect,
 * disconnect, bind, unbind, auth-code and rename requests each POST a caller-built body. Connect,
 * bind and rename reply with RspDevice, while the two undo calls reply only with RspErrCode.
 */
package com.app.service.request;

import com.app.controller.client.response.RspBoundDevice;
import com.app.controller.client.response.RspDevice;
import com.app.controller.client.response.RspErrCode;
import io.reactivex.Observable;
import com.app.service.response.RspAuthCode;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ProjectionRequest {
    /**
     * The only GET here; each map entry is sent as a query parameter.
     */
    @GET("/ims/v1.0/app/device/boundevice")
    Observable<RspBoundDevice> getBoundDevice(@QueryMap Map<String, Object> map);

    @POST("/ims/v1.0/app/device/connect")
    Observable<RspDevice> connectDevice(@Body RequestBody body);

    @POST("/ims/v1.0/app/device/unconnect")
    Observable<RspErrCode> unconnectDevice(@Body RequestBody body);

    @POST("/ims/v1.0/app/device/bind")
    Observable<RspDevice> bindDevice(@Body RequestBody body);

    @POST("/ims/v1.0/app/device/unbind")
    Observable<RspErrCode> unbindDevice(@Body RequestBody body);

    /**
     * The reply is RspAuthCode from the service response package, not one of the controller's
     * device types.
     */
    @POST("/ims/v1.0/app/device/auth")
    Observable<RspAuthCode> getAuthCode(@Body RequestBody body);

    /**
     * Rename lives under the screen device path, not the app device path the others share, yet it
     * still replies with RspDevice.
     */
    @POST("/ims/v1.0/screen/device/rename")
    Observable<RspDevice> updateDeviceName(@Body RequestBody body);
}
