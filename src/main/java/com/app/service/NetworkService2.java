/*
 * Same lazily cached Retrofit setup as NetworkService, but pinned to a fixed base URL instead of
 * the configured server. It keeps its own static fields, so both instances can exist side by side.
 * get builds once, rebuilds only if the cached URL no longer matches the constant, logs build
 * errors, and throws NullPointerException if no instance exists.
 */
package com.app.service;

import android.text.TextUtils;

import com.app.libuser.bean.UserInfoUtil;
import com.app.util.Log;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkService2 extends BaseRetrofit {
    public static Retrofit mRetrofit;
    public static String mBaseUrl;

    public static final NetworkService2.Companion Companion = new NetworkService2.Companion();

    public static final class Companion {
        public Companion() {
        }

        public final String getToken() {
            return UserInfoUtil.INSTANCE.getToken();
        }

        public final String getCookie() {
            return "sessionid=" + UserInfoUtil.INSTANCE.getToken();
        }

        public final Retrofit get() {
            try {
                if (NetworkService2.mRetrofit == null
                        || !TextUtils.equals(NetworkService2.mBaseUrl, "http://203.0.113.10")) {
                    NetworkService2.mBaseUrl = ("http://203.0.113.10");
                    NetworkService2.mRetrofit = (new Retrofit.Builder())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .baseUrl(NetworkService2.mBaseUrl)
                            .client(BaseRetrofit.Companion.genericClient())
                            .build();
                }
            } catch (Exception e) {
                Log.INSTANCE.e("NetworkService", "msg : " + e.getMessage());
            }
            // There is no VPN check here, so once an instance is built it is returned on every
            // call.
            Retrofit retrofit = NetworkService2.mRetrofit;
            if (retrofit == null) {
                throw new NullPointerException();
            }
            return retrofit;
        }

    }
}
