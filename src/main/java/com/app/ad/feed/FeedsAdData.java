/*
 * Holds one load's worth of native feed ads and the provider id they came from, and hands the ads
 * out one at a time. GDT ads are read through a cursor and stay in their list, while TT ads are
 * removed from the head. Each type therefore has its own refill check, and the manager picks
 * between them by provider type. The set methods append to the lists and overwrite the provider
 * id, so the last call wins.
 */
package com.app.ad.feed;

import com.app.ad.common.AdManager;
import kotlin.collections.CollectionsKt;
import com.app.util.Log;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.ArrayList;
import java.util.List;

public final class FeedsAdData {
    public List<NativeUnifiedADData> mGDTAds = new ArrayList<>();
    public List<TTFeedAd> mTTAds = new ArrayList<>();
    /**
     * Set by setAd; the TT loader puts the head of the list passed to setTTAds here, so this field
     * stays set after getTTAd removes that ad from mTTAds.
     */
    public TTFeedAd mTTAd;
    /**
     * Raw provider id; getProviderType maps it through AdManager to the type codes 2 and 6 that
     * the manager switches on.
     */
    public Integer mProviderId=0;
    public final String TAG = "FeedsAdData";

    public void setTTAds(List<? extends TTFeedAd> ad, Integer providerId) {
        // Appends a new copy of the given list, so later changes to the caller's list do not reach
        // mTTAds.
        mTTAds.addAll(CollectionsKt.toMutableList(ad));
        mProviderId = providerId;
    }

    public void setGDTAds(List<? extends NativeUnifiedADData> ad, Integer providerId) {
        mGDTAds.addAll(CollectionsKt.toMutableList(ad));
        mProviderId = providerId;
    }

    public List<com.kwad.sdk.api.KsNativeAd> mKsAds = new ArrayList<>();

    public void setKsAds(List<com.kwad.sdk.api.KsNativeAd> ad, Integer providerId) {
        mKsAds.addAll(ad);
        mProviderId = providerId;
    }

    public void setAd(TTFeedAd ad, Integer providerId) {
        mTTAd = ad;
        mProviderId = providerId;
    }

    public TTFeedAd getTTAd() {
        Log.INSTANCE.i(TAG,"getTTAd: " +mTTAds.size() );
        // Consumes from the head: with 3 ads, three calls return them in order and the fourth
        // returns null.
        if (mTTAds.size() >= 1) {
            return mTTAds.remove(0);
        }
        return null;
    }

    /**
     * Index of the next GDT ad for getGDTAd; it only grows unless reset through
     * setCurrentPosition.
     */
    public int currentPosition = 0;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public NativeUnifiedADData getGDTAd() {
        Log.INSTANCE.i(TAG,"getGDTAD " +currentPosition);
        NativeUnifiedADData ad = null;
        if (currentPosition <  mGDTAds.size()) {
            Log.INSTANCE.i(TAG,"showGDTAD " + mGDTAds.get(currentPosition).getTitle());
            ad = mGDTAds.get(currentPosition);
            currentPosition++;
        }else{
            Log.INSTANCE.i(TAG,"showGDTAD null");
            // The cursor still advances on a miss, so with 3 ads a fourth call moves it from 3 to
            // 4.
            currentPosition++;
        }
        return ad;
    }

    public Integer getProviderType() {
        return AdManager.get().getProvider(mProviderId != null ? mProviderId : 0);
    }

    public void release() {
        // Only GDT ads are destroyed; TT and Ks ads are left as they are.
        for (NativeUnifiedADData m : mGDTAds) m.destroy();
    }

    public boolean needRequestGdt() {
        // This is greater-or-equal. With 3 ads it becomes true at cursor 3, once every ad has
        // been handed out.
        return currentPosition >= mGDTAds.size();
    }

    public boolean needRequestTT() {
        Log.INSTANCE.i(TAG,"needRequestTT: "+mTTAds.size());
        return mTTAds == null || mTTAds.isEmpty();
    }

    public List<NativeUnifiedADData> getMGDTAds() {
        return mGDTAds;
    }

    public void setMGDTAds(List<NativeUnifiedADData> mGDTAds) {
        this.mGDTAds = mGDTAds;
    }

    public Integer getMProviderId() {
        return mProviderId;
    }

    public void setMProviderId(Integer mProviderId) {
        this.mProviderId = mProviderId;
    }

    public TTFeedAd getMTTAd() {
        return mTTAd;
    }

    public void setMTTAd(TTFeedAd mTTAd) {
        this.mTTAd = mTTAd;
    }

    public List<TTFeedAd> getMTTAds() {
        return mTTAds;
    }

    public void setMTTAds(List<TTFeedAd> mTTAds) {
        this.mTTAds = mTTAds;
    }

    public String getTAG() {
        return TAG;
    }
}
