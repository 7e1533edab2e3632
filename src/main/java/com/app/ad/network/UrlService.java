package com.app.ad.network;

import android.util.Log;

import com.app.al0;
import com.app.sv0;

public class UrlService {
    /**
     * Fire-and-forget request for url. The outcome is only logged and never returned to the
     * caller.
     */
    public static void request(String url) {
        UrlRetrofit.get()
                .create(UrlRetrofit.UrlRequest.class)
                .get(url)
                .subscribeOn(sv0.b())
                .observeOn(al0.a())
                .subscribe(
                        s -> Log.i("UrlService", "success " + s),
                        e -> Log.i("UrlService", "success " + e)
                );
    }
}
