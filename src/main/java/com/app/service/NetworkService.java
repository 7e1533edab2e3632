/*
 * Hands out one shared Retrofit instance for the current server, using Gson conversion, RxJava 2
 * call adapters and the client from BaseRetrofit's genericClient. The instance and its base URL
 * live in static fields, so every caller shares them. get rebuilds both whenever the configured
 * server differs from the cached URL.
 */
package com.app.service;

import com.app.Config;
import com.app.libuser.bean.UserInfoUtil;
import com.app.util.AppUtils;
import com.app.util.Log;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkService extends BaseRetrofit {
    public static Retrofit mRetrofit;
    public static String mBaseUrl;
    public static final Companion Companion = new Companion();

    public static Retrofit get() {
        return Companion.get();
    }

    public static final class Companion {
        public Companion() {
        }

        public final String getToken() {
            return UserInfoUtil.INSTANCE.getToken();
        }

        public final String getCookie() {
            // Session cookie built from the stored user token: token abc gives sessionid=abc.
            return "sessionid=" + UserInfoUtil.INSTANCE.getToken();
        }

        public final Retrofit get() {
            try {
                if (NetworkService.mRetrofit == null
                        || !android.text.TextUtils.equals(NetworkService.mBaseUrl, Config.INSTANCE.getCurrentServer())) {
                    NetworkService.mBaseUrl = (Config.INSTANCE.getCurrentServer());
                    NetworkService.mRetrofit = (new Retrofit.Builder())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .baseUrl(NetworkService.mBaseUrl)
                            .client(BaseRetrofit.Companion.genericClient())
                            .build();
                }
            } catch (Exception e) {
                // Build failures are only logged; the null check below then turns a missing
                // instance into a NullPointerException.
                Log.INSTANCE.e("NetworkService", "msg : " + e.getMessage());
            }
            // When a VPN is detected, the cache is cleared, so this call throws and the next call
            // rebuilds the instance.
            if (AppUtils.INSTANCE.isVpnUsed()) {
                NetworkService.mRetrofit = null;
            }
            Retrofit retrofit = NetworkService.mRetrofit;
            if (retrofit == null) {
                throw new NullPointerException();
            }
            return retrofit;
        }

    }
}
