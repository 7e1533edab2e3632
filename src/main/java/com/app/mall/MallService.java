/*
 * Requests the mall configuration from the server and passes the result to a CallBack.
 * requestConfig gathers device, push, location and user fields into a MallParamsBuilder and posts
 * its body through MallRetrofit. The call runs on an io thread, and its outcome is delivered on
 * the Android main thread. The resulting Disposable is kept in subscribe, which release disposes.
 * Each call overwrites subscribe, so only the most recent request is held.
 */
package com.app.mall;

import android.location.Location;

import com.app.TvApplication;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.app.libuser.bean.UserInfoUtil;
import io.reactivex.schedulers.Schedulers;
import com.app.mall.netservice.MallParamsBuilder;
import com.app.mall.netservice.MallRetrofit;
import io.reactivex.functions.Consumer;
import kotlin.Metadata;
import com.app.service.CallBack;
import com.app.service.response.RspMallConfig;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.util.AppUtils;
import com.app.ad.utils.PhoNetInfo;
import com.app.utils.PushUtils;
import io.reactivex.disposables.Disposable;

@Metadata
public final class MallService {

    public static final String TAG = "MallService";


    /**
     * These are the push_type values: requestConfig sends 2 when AppUtils reports MIUI and 1
     * otherwise.
     */
    public static int PUSHTYPE_XIAOMI = 2;
    public static int PUSHTYPE_GETUI = 1;

    /**
     * Handle of the latest config request, null until requestConfig first runs; each call replaces
     * it, so release can only cancel the newest one.
     */
    public Disposable subscribe;

    /**
     * Throws through Intrinsics if callBack is null; results reach callBack on the main thread,
     * and release before completion stops delivery.
     */
    public final void requestConfig(final CallBack<RspMallConfig.Data> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        MallParamsBuilder builder = new MallParamsBuilder();

        builder.add("os_version", PhoNetInfo.getOsVersion());
        builder.add("device_id", PhoNetInfo.getAndroidId(TvApplication.Companion.getApplication()));
        builder.add("mac_address", PhoNetInfo.getLocalMacAddress(TvApplication.Companion.getApplication()));
        builder.add("imei", PhoNetInfo.getImei(TvApplication.Companion.getApplication()));
        builder.add("carrier", PhoNetInfo.getCarrier(TvApplication.Companion.getApplication()));
        builder.add("channel", PhoNetInfo.getMarketId(TvApplication.Companion.getApplication()));
        if (AppUtils.INSTANCE.isMIUI()) {
            builder.add("push_type", PUSHTYPE_XIAOMI);
        } else {
            builder.add("push_type", PUSHTYPE_GETUI);
        }
        // Coordinates are added only when a location is available; otherwise both fields are left
        // out of the request.
        Location locationInfo = PhoNetInfo.getLocation(TvApplication.Companion.getApplication());
        if (null != locationInfo) {
            builder.add("latitude", locationInfo.getLatitude());
            builder.add("longitude", locationInfo.getLongitude());
        }
        builder.add("push_token", PushUtils.getPushUserId(TvApplication.Companion.getApplication()));
        builder.add("user_id", UserInfoUtil.INSTANCE.getUserId());

        // getShopId always returns 0, so this field is always sent as 0.
        builder.add("shop_id", getShopId());

        subscribe = MallRetrofit.Companion.get()
                .create(MallRequest.class).getMallConfig(builder.getRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RspMallConfig>() {
                    @Override
                    public final void accept(RspMallConfig config) {
                        // Success needs err_code exactly 0 and non-null data; for example err_code
                        // 0 with null data, or a null err_code, goes to onError with both values
                        // in the message.
                        Integer err_code = config.getErr_code();
                        if (null == err_code || err_code != 0 || null == config.getData()) {
                            callBack.onError(new Throwable("err: err_code = " + config.getErr_code() + ", data = " + config.getData()));
                        } else {
                            CallBack callBack1 = callBack;
                            RspMallConfig.Data data = config.getData();
                            if (data == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            callBack1.response(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network or parsing failures from the stream are passed to callBack
                    // unchanged.
                    @Override
                    public final void accept(Throwable it) {
                        callBack.onError(it);
                    }
                });

    }

    /**
     * MallVM stores the shop id from the response in AppConfigManager, not here.
     */
    public final long getShopId() {
        return 0L;
    }

    /**
     * Does nothing when no request was made or it is already disposed; otherwise it cancels the
     * request so neither consumer runs afterwards.
     */
    public final void release() {
        if (null == subscribe || subscribe.isDisposed()) {
        } else {
            subscribe.dispose();
        }
    }

    /**
     * Companion holds no members; the marker constructor only delegates to the no-arg one.
     */
    public static final Companion Companion = new Companion(null);

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker h) {
            this();
        }
    }
}
