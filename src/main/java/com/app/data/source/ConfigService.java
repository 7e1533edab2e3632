/*
 * Builds the device-description request body used by both the config fetch and device
 * registration, and passes each request with the caller's callback to BaseService.call.
 */
package com.app.data.source;

import android.location.Location;

import com.app.extended.ExtendedKt;
import com.app.libuser.bean.UserInfoUtil;
import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspConfig;
import com.app.service.response.RspDeviceRegister;
import com.app.ad.utils.PhoNetInfo;
import com.app.utils.PushUtils;

public final class ConfigService extends BaseService {

    /**
     * A new builder is filled on each call, so device values are read again every time. Latitude
     * and longitude are added only when a location is available, and push_type is always 1.
     */
    private final ParamsBuilder getDefaultParamsBuilder() {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("os_version", PhoNetInfo.getOsVersion());
        paramsBuilder.add("android_id", PhoNetInfo.getAndroidId(ExtendedKt.context()));
        paramsBuilder.add("mac_address", PhoNetInfo.getLocalMacAddress(ExtendedKt.context()));
        paramsBuilder.add("imei", PhoNetInfo.getImei(ExtendedKt.context()));
        paramsBuilder.add("carrier", PhoNetInfo.getCarrier(ExtendedKt.context()));
        paramsBuilder.add("channel", PhoNetInfo.getMarketId(ExtendedKt.context()));
        paramsBuilder.add("push_type", 1);
        Location location = PhoNetInfo.getLocation(ExtendedKt.context());
        if (location != null) {
            paramsBuilder.add("latitude", location.getLatitude());
            paramsBuilder.add("longitude", location.getLongitude());
        }
        paramsBuilder.add("push_token", PushUtils.getPushUserId(ExtendedKt.context()));
        paramsBuilder.add("user_id", UserInfoUtil.INSTANCE.getUserId());
        return paramsBuilder;
    }

    public final void getConfig(final CallBack<RspConfig> callBack) {
        ParamsBuilder mBuilder = getDefaultParamsBuilder();
        call(request().getConfig(mBuilder.getRequestBody()), callBack);
    }

    public final void getInstallationId(CallBack<RspDeviceRegister> callBack) {
        ParamsBuilder mBuilder = getDefaultParamsBuilder();
        // Sends exactly the same fields as getConfig; only the endpoint differs.
        call(request().deviceRegister(mBuilder.getRequestBody()), callBack);
    }
}
