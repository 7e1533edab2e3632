/*
 * Holds the ad configuration for the video currently playing and answers ad lookups from it,
 * falling back to AdManager whenever it has no usable match. switchChildConfigData resets the
 * state, records the new video and starts a refresh loop on the main looper that requests the
 * configuration every two minutes. Each accepted response is stored here and in AdManager, marks
 * the response as received and posts an EventBus message, so listeners can then query getAdBean,
 * getAdUnits, getIvaBean or shouldShowAd.
 */
package com.app.ad;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.app.ad.common.AdManager;
import com.app.ad.protocol.AdBeanX;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.event.EventMessage;
import com.app.libuser.bean.UserInfoUtil;
import com.app.service.NetworkService;
import com.app.service.ParamsBuilder;
import com.app.ad.protocol.PlayAdConfigRequest;
import com.app.ad.protocol.RspPlayAdConfig;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.app.util.AppUtils;
import com.app.util.Log;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChildAdManager {

    public static final String TAG = "ChildAdManager";

    /**
     * Two minutes in milliseconds: 60 * 2 * 1000 = 120000.
     */
    public static final int AD_UPDATE_INTERVAL = 60 * 2 * 1000;
    public static ChildAdManager mInstance;
    public String mPlayingVideoId = "";
    public int mPlayingVideoType = -1;

    public boolean mIvaEnable = false;

    /**
     * Bound to the main looper, so the refresh loop and its network results both run on the main
     * thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public List<AdBeanX.ConfigsBean> mAdConfig;

    public boolean mGetChildAdRsp = false;

    public boolean isWaitingChildAdForPlay = false;

    public Runnable mRequestTimeout = new Runnable() {
        @Override
        public void run() {
            mGetChildAdRsp = true;
            sendGetChildAdEvent();
        }
    };

    /**
     * Creates the single instance on first call and returns the same one afterwards.
     */
    public static ChildAdManager get() {
        if (mInstance == null) {
            mInstance = new ChildAdManager();
        }
        return mInstance;
    }

    /**
     * Posted both when switching videos and when a configuration arrives, so receivers should
     * check isGetChildAdRsp to tell the two apart.
     */
    private void sendGetChildAdEvent() {
        EventBus.getDefault().post(new EventMessage(5246995));
    }

    /**
     * Reposts itself after each request, giving a repeating refresh until clear removes all
     * callbacks.
     */
    public Runnable mUpdateAdRunnable = new Runnable() {
        @Override
        public void run() {
            updateAdInfo();
            mHandler.postDelayed(this, AD_UPDATE_INTERVAL);
        }
    };

    private void startUpdateAdInfo() {
        // Removing first keeps a single refresh chain even if the loop was already running.
        mHandler.removeCallbacks(mUpdateAdRunnable);
        mHandler.post(mUpdateAdRunnable);
    }

    private void updateAdInfo() {
        // Captured so a response can be matched against the video that was playing when the
        // request was sent.
        final String requestVideoId = mPlayingVideoId;
        ParamsBuilder param = new ParamsBuilder();
        int type = mPlayingVideoType;
        // Type 1 is sent to the server as 2. Every other type, including -1, is sent unchanged.
        if (mPlayingVideoType == 1) {
            type = 2;
        }
        param.add("content_type", type);
        param.add("content_id", mPlayingVideoId);
        NetworkService.Companion.get().create(PlayAdConfigRequest.class)
                .getPlayAdConfig(param.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RspPlayAdConfig>() {
            @Override
            public void accept(RspPlayAdConfig rsp) throws Exception {
                // Drops the response if the user switched videos while the request was in flight.
                if (!TextUtils.equals(requestVideoId, mPlayingVideoId)) {
                    return;
                }
                mAdConfig = rsp.getData().getAd_config();
                AdManager.get().mChildAdConfigBean = mAdConfig;
                mGetChildAdRsp = true;
                sendGetChildAdEvent();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure only a log line is written, so mGetChildAdRsp stays false and no
                // event is posted until a later refresh succeeds.
                Log.INSTANCE.e("error", "accept " + throwable.getMessage());
            }
        });
    }

    public void clear() {
        mPlayingVideoId = "";
        mPlayingVideoType = -1;
        mIvaEnable = false;
        mGetChildAdRsp = false;
        isWaitingChildAdForPlay = false;
        mAdConfig = null;
        // Passing null removes every pending runnable, which stops the refresh loop.
        mHandler.removeCallbacksAndMessages(null);
        AdManager.get().mChildAdConfigBean = null;
    }

    /**
     * Returns the first entry matching page and type whose ad has at least one unit. If mAdConfig
     * is null, the loop throws, the exception is logged and the lookup falls through to AdManager.
     */
    public AdBeanX.ConfigsBean.AdBean getAdBean(String page, String type) {
        try {
            for (AdBeanX.ConfigsBean configsBean : mAdConfig) {
                if (configsBean.getPage().equals(page) && configsBean.getType().equals(type)) {
                    if (configsBean.getAd() != null
                            &&
                            !AppUtils.INSTANCE.isCollectionEmpty(configsBean.getAd().getUnits())) {
                        Log.INSTANCE.i(TAG, "getAdUnits! configAdName = " + configsBean.getAd().getName());
                        return configsBean.getAd();
                    }
                }
            }
        } catch (Exception e) {
            Log.INSTANCE.i(TAG, "getAdUnits, e = " + e.getMessage());
        }
        return AdManager.get().getAdBean(page, type);
    }

    // 获取子空间广告
    public List<AdBeanX.ConfigsBean.AdBean.UnitsBean> getAdUnits(String page, String type) {
        try {
            for (AdBeanX.ConfigsBean configsBean : mAdConfig) {
                if (configsBean.getPage().equals(page) && configsBean.getType().equals(type)) {
                    Log.INSTANCE.i(TAG, "getAdUnits! configAdName = " + configsBean.getAd().getName());
                    // Unlike getAdBean, the first page and type match is returned even when its
                    // unit list is empty or null. Only an exception, such as a null mAdConfig or a
                    // null ad, reaches the AdManager fallback.
                    return configsBean.getAd().getUnits();
                }
            }
        } catch (Exception e) {
            Log.INSTANCE.i(TAG, "getAdUnits, e = " + e.getMessage());
        }
        return AdManager.get().getAdUnits(page, type);
    }

    // 根据id获取对应的Iva
    public AdBeanX.ConfigsBean.AdBean.UnitsBean.IvaBean getIvaBean(int id) {
        // Uses the "player"/"iva" units and returns the first whose IVA id equals id, or null.
        List<AdBeanX.ConfigsBean.AdBean.UnitsBean> units = getAdUnits("player", "iva");
        if (!AppUtils.INSTANCE.isCollectionEmpty(units)) {
            for (AdBeanX.ConfigsBean.AdBean.UnitsBean unit : units) {
                if (unit.getIva() != null && unit.getIva().getId() == id) {
                    return unit.getIva();
                }
            }
        }
        return null;
    }

    public boolean isGetChildAdRsp() {
        return mGetChildAdRsp;
    }

    public void reportIVAEvent(int id, int ec) {
        // 找到位置信息
        AdBeanX.ConfigsBean.AdBean ivaBean = getAdBean("player", "iva");
        if (ivaBean != null && !AppUtils.INSTANCE.isCollectionEmpty(ivaBean.getUnits())) {
            ivaBean.getId();
            for (AdBeanX.ConfigsBean.AdBean.UnitsBean unit : ivaBean.getUnits()) {
                if (unit.getIva() != null && unit.getIva().getId() == id) {
                    unit.getId();
                }
            }
        }
    }

    // 是否可以投放
    public boolean shouldShowAd(String page, String type) {
        // VIP users and disabled channel ads are rejected before any lookup; otherwise the answer
        // depends on a non-empty unit list.
        if (UserInfoUtil.INSTANCE.isVip()) return false;
        if (!AdEnvironment.getInstance().isChannelAdEnabled()) {
            return false;
        }
        List<AdBeanX.ConfigsBean.AdBean.UnitsBean> unitsBeans = getAdUnits(page, type);
        if (AppUtils.INSTANCE.isCollectionEmpty(unitsBeans)) return false;
        return true;
    }

    public void switchChildConfigData(String videoId, int videoType) {
        // Repeating the current id, or passing "0", leaves the state and the running refresh
        // untouched.
        if (TextUtils.equals(videoId, mPlayingVideoId) || TextUtils.equals(videoId, "0")) return;
        // clear must run before the assignments, because it resets the id and type.
        clear();
        mPlayingVideoId = videoId;
        mPlayingVideoType = videoType;
        startUpdateAdInfo();
        // This runs before the posted request completes, so listeners see mGetChildAdRsp as false
        // at this point.
        sendGetChildAdEvent();
    }

}
