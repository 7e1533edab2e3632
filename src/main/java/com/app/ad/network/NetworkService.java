/*
 * Builds and caches one Retrofit client for the ad server. The client uses Gson for JSON bodies,
 * RxJava2 return types and the shared generic OkHttp client. The static cache is rebuilt whenever
 * the configured server URL changes.
 */
package com.app.ad.network;

import android.text.TextUtils;

import com.app.ad.AdEnvironment;
import com.app.service.BaseRetrofit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkService extends BaseRetrofit {
    public static Retrofit mRetrofit;
    public static String mBaseUrl;

    public static Retrofit get() {
        // TextUtils.equals treats two nulls as equal, so only a first call or a changed
        // AdEnvironment.URL_SERVER forces a rebuild.
        if (mRetrofit == null || !TextUtils.equals(mBaseUrl, AdEnvironment.URL_SERVER)) {
            mBaseUrl = AdEnvironment.URL_SERVER;
            mRetrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(AdEnvironment.URL_SERVER)
                    .client(BaseRetrofit.Companion.genericClient())
                    .build();
        }
        return mRetrofit;
    }
}
