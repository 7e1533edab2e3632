/*
 * Lazily builds and caches a single Retrofit for the fixed Taobao host, with Gson conversion and
 * RxJava2 call adapters, and returns the same instance on later calls.
 */
package com.app.mall.netservice;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the Taobao item-description service (MallRequest.getMallImages, path
 * "/cache/mtop.wdetail.getItemDescx/4.9/").
 */
public final class TaoBaoRetrofit {
    /**
     * Read only when the instance is first built, so changing it after the first get() has no
     * effect.
     */
    public static String BASE_URL = "https://hws.m.taobao.com/";
    private static Retrofit sRetrofit;
    public static final Companion Companion = new Companion();

    private TaoBaoRetrofit() {
    }

    /**
     * Synchronized, so concurrent first calls build exactly one instance.
     */
    public static synchronized Retrofit get() {
        if (sRetrofit == null) {
            sRetrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(BASE_URL)
                    .build();
        }
        return sRetrofit;
    }

    /**
     * Static-style Companion.get() entry point that forwards to the static get().
     */
    public static final class Companion {
        public Retrofit get() {
            return TaoBaoRetrofit.get();
        }
    }
}
