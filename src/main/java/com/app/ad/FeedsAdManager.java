/*
 * Hands out cached feed ads by ad id. When none is cached, it starts a throttled request whose
 * result reaches the screen later through an event. getAd writes the ad id, column hash and cached
 * image into shared fields that requestAd and requestFeedsAdData read, so the latest call sets
 * what the next request uses. Each position that asks is kept in mAdPos, and refreshAd posts a
 * refresh event with the current hash to every one of them.
 */
package com.app.ad;

import android.text.TextUtils;

import com.app.ad.bean.feedsbean.FeedsAdData;
import com.app.data.source.HomeChildDataSource;
import com.app.event.EventMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * feeds广告位管理类
 * <p>
 */
public class FeedsAdManager {

    public final String TAG = FeedsAdManager.class.getSimpleName();

    /**
     * 所有广告位,用于刷新回调回HomeChildFragment
     */
    public List<AdPosition> mAdPos = new ArrayList<>();
    /**
     * 所有广告时间,用于控制广告过小的情况
     */
    public HashMap<AdPosition, Long> mRequestTime = new HashMap<>();
    /**
     * 当前正在请求的广告的个数
     */
    public int loadingCount;
    /**
     * 当前请求的广告id
     */
    public int mAdId;
    /**
     * 当前请求的栏目hash
     */
    public int mHashCode;

    /**
     * 当前页面的广告缓存图片地址
     */
    public String mAdImage;

    public void addAdPos(AdPosition clazz) {
        if (!mAdPos.contains(clazz)) {
            mAdPos.add(clazz);
        }
    }

    /**
     * Returns null when nothing is cached; the caller then waits for the refresh event posted when
     * the request completes.
     */
    public FeedsAdData getAd(AdPosition clazz, int hashCode, int adId, String adImage) {
        mAdId = adId;
        mHashCode = hashCode;
        mAdImage = adImage;
        addAdPos(clazz);
        FeedsAdData rspBaiduAd = FeedsAdDataSource.getInstance().getAd(adId);
        if (rspBaiduAd != null) {
            return rspBaiduAd;
        }
        requestAd(clazz);
        return null;
    }

    /**
     * 发送不同广告位的刷新事件
     */
    public void refreshAd() {
        for (AdPosition clazz : mAdPos) {
            EventBus.getDefault().post(new EventMessage(
                    HomeChildDataSource.Companion.getREFRESH_AD_DATA(), mHashCode, clazz));
        }
    }

    public void removeAdPos(AdPosition clazz) {
        mAdPos.remove(clazz);
    }

    private void requestAd(AdPosition clazz) {
        // Returns once six or more requests are pending; at a count of five a sixth one still
        // starts.
        if (loadingCount > 5) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // A repeat from the same position within 1500 ms is skipped only if the page already has a
        // cached image; e.g. a retry 800 ms later with an empty mAdImage still goes out.
        if (mRequestTime.containsKey(clazz) &&
                currentTimeMillis - mRequestTime.get(clazz) < 1500
                && !TextUtils.isEmpty(mAdImage)) {
            return;
        }
        mRequestTime.put(clazz, currentTimeMillis);
        FeedsAdDataSource.getInstance().getPositionList().offer(clazz);
        // Lowered again by the Response callback in requestFeedsAdData, which FeedsAdRequest runs
        // on both success and failure.
        loadingCount++;
        requestFeedsAdData();
    }

    private void requestFeedsAdData() {
        FeedsAdRequest request = new FeedsAdRequest(mAdId, mHashCode, () -> {
            loadingCount--;
        });
        request.request();
    }
}
