/*
 * Sends a GET to any URL and only logs the outcome; nothing is returned to the caller.
 */
package com.app.network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.app.utils.Log;

public class UrlService {
    public static void request(String url) {
        // The request runs on the io scheduler and logging runs on the main thread; the
        // subscription is discarded, so it cannot be cancelled.
        UrlRetrofit.get()
                .create(UrlRetrofit.UrlRequest.class)
                .get(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> Log.i("UrlService", "success " + response),
                        error -> Log.i("UrlService", "error " + error)
                );
    }
}
