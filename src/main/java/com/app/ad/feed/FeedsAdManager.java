/*
 * Loads feed ads for list positions and caches the result per position. Each request turns the
 * placement's configured units into GDT or TT loader events and hands them to an AdRequest. A
 * loader that delivers has its FeedsAdData stored under the requested index before the caller's
 * listener fires. needRequest tells a caller whether a position's cached data is used up, and
 * destroy releases every cached and replaced entry.
 */
package com.app.ad.feed;

import android.app.Activity;
import android.util.Log;
import android.util.SparseArray;

import com.app.ad.common.AdEvent;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.common.AdRequest;
import com.app.ad.protocol.AdBeanX;
import com.app.FeedAd;
import com.app.service.response.RspScheduleList;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.ArrayList;

public final class FeedsAdManager {

    public static final Companion Companion = new Companion();

    public static String TAG = "FeedsAdManager";

    public final Activity activity;

    /**
     * Maps each position to the latest FeedsAdData loaded for it; a newer load moves the previous
     * entry into mReplaced.
     */
    public final SparseArray<FeedsAdData> mAdMap = new SparseArray<>();

    /** Data replaced by a later load. Its ads may still be on screen, so destroy releases them. */
    public final ArrayList<FeedsAdData> mReplaced = new ArrayList<>();


    /**
     * GDT ad whose video is playing, set by callers; resume restarts it and destroy clears the
     * reference.
     */
    public NativeUnifiedADData mCurrentVideo;

    public FeedsAdManager(Activity activity) {
        this.activity = activity;
    }

    public NativeUnifiedADData getMCurrentVideo() {
        return mCurrentVideo;
    }

    /**
     * 加载feeds
     *
     * @param onAdListener 加载成功的回调
     */
    public void requestFeed(final int index, final OnAdListener<FeedsAdData> onAdListener) {
        Log.i(TAG,"requestFeed" + index);
        // Placement comes from the "player"/"feed" config entry; a null bean yields no events.
        AdBeanX.ConfigsBean.AdBean adBean = AdManager.get().getAdBean("player", "feed");
        AdRequest adRequest = new AdRequest(6500L);
        adRequest.setAdEvents(fillSplashAdEvents(adBean, new OnAdListener<FeedsAdData>() {
            @Override
            public void onGetAd(FeedsAdData ad) {
                FeedsAdData old = mAdMap.get(index);
                // Skipping the same instance keeps it from being both cached and queued, which
                // would have destroy release it twice.
                if (old != null && old != ad) mReplaced.add(old);
                mAdMap.put(index, ad);
                onAdListener.onGetAd(ad);
            }
        }));
        adRequest.setOnFailedListener(() -> {
            Log.i(TAG,"onFailed");
        });

        adRequest.requestFirstAd();
    }

    /**
     * Same flow as the overload above, but with a caller-supplied config instead of the
     * "player"/"feed" entry.
     */
    public void requestFeed(final int index, AdBeanX.ConfigsBean.AdBean ad, final OnAdListener<FeedsAdData> onAdListener) {
        Log.i(TAG,"requestFeed" + index);
        AdRequest adRequest = new AdRequest(6500L);
        adRequest.setAdEvents(fillSplashAdEvents(ad, new OnAdListener<FeedsAdData>() {
            @Override
            public void onGetAd(FeedsAdData ad) {
                FeedsAdData old = mAdMap.get(index);
                if (old != null && old != ad) mReplaced.add(old);
                mAdMap.put(index, ad);
                onAdListener.onGetAd(ad);
            }
        }));
        adRequest.setOnFailedListener(() -> {
            Log.i(TAG,"onFailed");
        });

        adRequest.requestFirstAd();
    }

    /**
     * Always returns null; the feed argument is not read.
     */
    public FeedAd getAd(RspScheduleList.Data.Feed feed) {
        return null;
    }

    /**
     * 创建信息流广告的事件
     *
     * @return 信息流广告的事件
     */
    private ArrayList<AdEvent> fillSplashAdEvents(AdBeanX.ConfigsBean.AdBean adsBean, final OnAdListener<FeedsAdData> onAdListener) {
        ArrayList<AdEvent> list = new ArrayList<>();
        if (null != adsBean) {
            // Each non-null unit becomes one loader; provider types other than 2 and 6 are
            // skipped, so a config holding only other providers yields an empty list.
            for (AdBeanX.ConfigsBean.AdBean.UnitsBean unit : adsBean.getUnits()) {
                if (unit == null) continue;
                AdParams adParams = new AdParams();
                adParams.setUnitsBean(unit);
                int providerType = AdManager.get().getProvider(unit.getProvider_id());
                switch (providerType) {
                    case 2:
                        list.add(new GDTFeedsAd(unit, onAdListener, activity));
                        break;
                    case 6:
                        list.add(new TTFeedsAd(unit, onAdListener, activity));
                        break;
                }
            }
        }
        return list;
    }


    public void resume() {
        if (mCurrentVideo != null) mCurrentVideo.resume();
    }

    /**
     * Returns true when the position has no data yet or its provider type is neither 2 nor 6;
     * otherwise the answer comes from the matching used-up check.
     */
    public boolean needRequest(int position) {
        FeedsAdData ad = getAd(position);
        if (ad != null) {
            Integer providerType = ad.getProviderType();
            if (providerType != null && providerType == 2) {
                return ad.needRequestGdt();
            }
            providerType = ad.getProviderType();
            if (providerType != null && providerType == 6) {
                return ad.needRequestTT();
            }
        }
        return true;
    }


    public FeedsAdData getAd(int position) {
        return mAdMap.get(position);
    }

    public void setMCurrentVideo(NativeUnifiedADData mCurrentVideo) {
        this.mCurrentVideo = mCurrentVideo;
    }

    public static interface OnAdListener<T> {
        void onGetAd(T ad);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Releases each cached entry but leaves the entries in mAdMap. Replaced data is released too.
     */
    public void destroy() {
        mCurrentVideo = null;
        int size = mAdMap.size();
        // Entries stay in the map after release, so needRequest still sees them.
        for (int i = 0; i < size; i++) {
            FeedsAdData ad = mAdMap.valueAt(i);
            ad.release();
        }
        for (FeedsAdData ad : mReplaced) ad.release();
        mReplaced.clear();
    }

    public static final class Companion {
    }
}
