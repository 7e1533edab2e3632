/*
 * Fires a one-off GET to an arbitrary URL through UrlRetrofit, runs the call on the io scheduler,
 * delivers the result on the Android main thread and only logs either outcome.
 */
package com.app.ad.network;

import android.util.Log;

import com.app.network.UrlRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UrlService {
    public static void request(String url) {
        UrlRetrofit.get()
                .create(UrlRetrofit.UrlRequest.class)
                .get(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> Log.i("UrlService", "success " + s),
                        e -> Log.i("UrlService", "success " + e)
                );
    }
}
