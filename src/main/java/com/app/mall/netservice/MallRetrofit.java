package com.app.mall.netservice;

import com.app.Config;
import com.app.service.BaseRetrofit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the mall endpoints (MallRequest). The mall paths are absolute ("/emp/cms/..."), so
 * they go to the host of the current API server; rebuilt when that server changes.
 */
public final class MallRetrofit {
    private static Retrofit sRetrofit;
    private static String sBaseUrl;
    public static final Companion Companion = new Companion();

    private MallRetrofit() {
    }

    public static synchronized Retrofit get() {
        String server = Config.INSTANCE.getCurrentServer();
        if (sRetrofit == null || !server.equals(sBaseUrl)) {
            sBaseUrl = server;
            sRetrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(server)
                    .client(BaseRetrofit.Companion.genericClient())
                    .build();
        }
        return sRetrofit;
    }

    public static final class Companion {
        public Retrofit get() {
            return MallRetrofit.get();
        }
    }
}
