package com.app.network;

import com.app.MainSchedulers;
import com.app.WorkSchedulers;
import com.app.utils.Log;

public class UrlService {
    /**
     * The call is fire-and-forget. The GET runs on the worker scheduler and the outcome is only
     * logged on the main thread.
     */
    public static void request(String url) {
        UrlRetrofit.get()
                .create(UrlRetrofit.UrlRequest.class)
                .get(url)
                .subscribeOn(WorkSchedulers.worker())
                .observeOn(MainSchedulers.main())
                .subscribe(
                        response -> Log.i("UrlService", "success " + response),
                        error -> Log.i("UrlService", "error " + error)
                );
    }
}
