/*
 * Collects analytics data and sends it to the server; the single shared instance is created lazily
 * through the Companion. Callers build a HashMap, for example from getChannelInfoMap, which turns
 * the current channel into p2p, url and play-url-id entries. reportAnalytics then wraps that map
 * in a request body and posts it on the io scheduler, logging the outcome on the main thread.
 */
package com.app.analytics;

import android.annotation.SuppressLint;

import com.app.data.entity.ChannelInfo;
import com.app.data.entity.ChannelUrl;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import com.app.service.NetworkService;
import com.app.service.ParamsBuilder;
import com.app.service.request.AnalyticsRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.util.Log;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

@Metadata
public final class AnalyticsManager {

    public static final String DATA = "data";

    public static final Companion Companion = new Companion(null);

    public static String TAG = "AnalyticsManager";

    /**
     * Holds the lazily created single instance; Companion.getInstance reads it, and the first call
     * constructs it.
     */
    public static final Lazy<AnalyticsManager> instance$delegate;

    public static final String KEY_EVENT = "event";

    public static final String KEY_URL = "url";

    public static final String KEY_NETWORK = "network";

    public static final String KEY_SPEED = "speed";

    public static final String KEY_FREEZE_DURATION = "freeze_duration";

    public static final String KEY_LANTENCY = "latency";

    public static final String KEY_FREEZS = "freezes";

    public static final String KEY_ERROR_INFO = "error_info";

    public static final String KEY_P2P = "p2p";

    public static final String KEY_PLAY_URL_ID = "play_url_id";

    public ChannelInfo mChannelInfo;

    public Disposable mTimer;


    public final ChannelInfo getChannelInfo() {
        return this.mChannelInfo;
    }

    public final void setChannelInfo(ChannelInfo channelInfo) {
        this.mChannelInfo = channelInfo;
    }


    /**
     * The Disposable returned by subscribe is dropped, which is why the lint check is silenced.
     * Each call's request runs to completion and cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    public final void reportAnalytics(HashMap<String, Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        Log.INSTANCE.d(TAG, "Analytics data : " + map);
        ParamsBuilder builder = new ParamsBuilder();
        builder.addAll(map);
        NetworkService.Companion.get().create(AnalyticsRequest.class)
            .reportAnalytics(builder.getRequestBody())
            .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
            .subscribe(analytics -> Log.INSTANCE.d(AnalyticsManager.Companion.getTAG(), "Analytics Success"), (Throwable e) -> Log.INSTANCE.d(AnalyticsManager.Companion.getTAG(), "Analytics Error \uff1a" + e));
    }

    public final HashMap<String, Object> getChannelInfoMap(ChannelInfo channelInfo) {
        HashMap<String, Object> map = new HashMap<>();
        // A null channel gives an empty map rather than an exception.
        if (channelInfo != null) {
            String url = "";
            map.put(KEY_P2P, isP2p(channelInfo));
            ChannelUrl channelUrl = channelInfo.channelUrl;
            // The p2p URL is preferred, then the plain URL, then an empty string. For example,
            // with urlP2p null and url "a", the map gets url = "a"; with both null, it gets "".
            String preferredUrl = channelUrl.urlP2p;
            if (preferredUrl == null) {
                preferredUrl = channelUrl.url;
            }
            if (preferredUrl != null) {
                url = preferredUrl;
            }
            map.put(KEY_URL, url);
            map.put(KEY_PLAY_URL_ID, channelInfo.channelUrl.urlId);
        }
        return map;
    }


    public final boolean isP2p(ChannelInfo channelInfo) {
        Intrinsics.checkParameterIsNotNull(channelInfo, "channelInfo");
        // Only the value 1 means p2p; 0, 2 or any other value gives false.
        return channelInfo.isP2p == 1;
    }

    public final void setMChannelInfo(ChannelInfo mChannelInfo) {
        this.mChannelInfo = mChannelInfo;
    }

    public final ChannelInfo getMChannelInfo() {
        return this.mChannelInfo;
    }

    public final void startHeartBeat() {
    }

    public final void stopHeartBeat() {
    }


    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }


        public final AnalyticsManager getInstance() {
            return AnalyticsManager.instance$delegate.getValue();
        }

        public final String getTAG() {
            return AnalyticsManager.TAG;
        }
    }

    static {
        TAG = "AnalyticsManager";

        // LazyKt.lazy defaults to synchronized initialization, so concurrent first calls to
        // getInstance create one instance.
        instance$delegate = LazyKt.lazy(() -> new AnalyticsManager());
    }
}
