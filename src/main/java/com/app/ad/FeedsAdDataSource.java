package com.app.ad;

import android.util.SparseArray;

import com.app.ad.bean.feedsbean.FeedsAdData;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Feed ads received but not shown yet (queued per ad id) and the slots waiting for one.
 */
public class FeedsAdDataSource {

    public static FeedsAdDataSource mInstance;

    public final SparseArray<Queue<FeedsAdData>> mAdLists = new SparseArray<>();
    public final Queue<AdPosition> mPositionList = new LinkedList<>();

    public static synchronized FeedsAdDataSource getInstance() {
        if (mInstance == null) {
            mInstance = new FeedsAdDataSource();
        }
        return mInstance;
    }

    public synchronized Queue<FeedsAdData> getAdList(int adId) {
        Queue<FeedsAdData> list = mAdLists.get(adId);
        if (list == null) {
            list = new LinkedList<>();
            mAdLists.put(adId, list);
        }
        return list;
    }

    /** Takes the next received ad of this ad id, or null. */
    public synchronized FeedsAdData getAd(int adId) {
        return getAdList(adId).poll();
    }

    public Queue<AdPosition> getPositionList() {
        return mPositionList;
    }

    /** Takes the next slot waiting for an ad, or null. */
    public AdPosition getPosition() {
        return mPositionList.poll();
    }
}
