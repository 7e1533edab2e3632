package com.app.network;

import com.app.Config;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit for requests to full urls (ad servers, report links); answers are plain strings.
 */
public final class UrlRetrofit {
    private static Retrofit sRetrofit;

    private UrlRetrofit() {
    }

    public static synchronized Retrofit get() {
        if (sRetrofit == null) {
            // Every call names its own full url, so the base url is only a required placeholder.
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(Config.INSTANCE.getCurrentServer())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }

    public interface UrlRequest {
        @GET
        Observable<String> get(@Url String url);

        @POST
        Observable<String> post(@Url String url, @Body RequestBody body);
    }
}
