/*
 * Hosts interstitial ads over the player as a full-size RelativeLayout and serves as both root
 * view and listener for every ad it creates. showAd checks AdManager for the "player"/"overlay"
 * slot, builds one BaseInsertAd per configured unit and hands the list to an AdRequest, which
 * starts with the first. Each ad draws into this view and reports back through onGetInsertAd and
 * onClose. mBaseInsertAd keeps the shown ad so closePreInsertAd can close it. release removes the
 * posted runnables and calls the static release methods of two ad classes.
 */
package com.app.ad.placement.insert;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.app.ad.common.AdEvent;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.common.AdRequest;
import com.app.ad.common.AdViewListener;
import com.app.ad.protocol.AdBeanX;
import com.app.ad.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PlayingInsertAdView extends RelativeLayout implements BaseInsertAd.OnInsertAdListener {
    public static final String TAG = "PlayingInsertAdView";
    /**
     * Reused across requests; each requestPreInsertAd replaces its event list and failure
     * listener.
     */
    public AdRequest mPreInsertAdRequest = new AdRequest();
    public AdViewListener mAdViewListener;
    public int mOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms.
     */
    public long AD_SWITCH_INTERVAL = 30 * 60 * 1000; // 默认30min
    /**
     * 10 * 1000 = 10,000 ms.
     */
    public long AD_FIRST_SHOW = 10 * 1000;
    public Context mContext;
    /**
     * Posted by postHidePreInsertAd and removed again in release.
     */
    public Runnable mRunnableHidePreInsert = () -> closePreInsertAd();
    public boolean mIsFullScreen = false;
    public Runnable mRunnableShowPreInsertPortrait = () -> {
        Log.i(TAG, "mRunnableShowPreInsertPortrait run");
        showPreInsertAd();
    };
    public Runnable mIntevalPreInsertRunnable = () -> {
        showPreInsertAd();
    };
    public Activity mActivity;
    /**
     * Set to true only in postHidePreInsertAd, and cleared by closePreInsertAd and onClose.
     */
    public boolean mIsPlayingAdShow;
    public BaseInsertAd mBaseInsertAd;

    public PlayingInsertAdView(Context context) {
        this(context, null);
    }

    public PlayingInsertAdView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PlayingInsertAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        mActivity = (Activity) mContext;
        init();
    }

    /**
     * Keeps unit order and skips null units. Units of type 2 yield a CustomInsertAd only when the
     * content type is 1, and a missing custom bean counts as 0. Other units map provider_id
     * through AdManager.getProvider, and unknown codes add nothing. For example, units [type 2
     * with content type 0, provider code 4] yield a single PlatformInsertAd.
     */
    private ArrayList<AdEvent> fillPreInsertAdEvents(AdBeanX.ConfigsBean.AdBean adBean) {
        List<AdBeanX.ConfigsBean.AdBean.UnitsBean> units = adBean.getUnits();
        ArrayList<AdEvent> adEvents = new ArrayList<>();
        for (AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean : units) {
            if (unitsBean == null) continue;
            // Each unit gets its own AdParams, tagged with page "player" and type "overlay" to
            // match the slot read in requestPreInsertAd.
            AdParams adParams = new AdParams().setUnitsBean(unitsBean).setAdId(adBean.getId()).setPage("player").setType("overlay");
            int providerId = unitsBean.getType();
            if (providerId == 2) {
                int type = unitsBean.getCustomBean() != null ? unitsBean.getCustomBean().getContent_type() : 0;
                if (type == 1) {
                    adEvents.add(new CustomInsertAd(unitsBean, mActivity, adParams, this, this));
                }
                continue;
            }
            int provider = AdManager.get().getProvider(unitsBean.getProvider_id());
            switch (provider) {
                case 1: // 百度
                    adEvents.add(new BaiduInsertAd(mActivity, adParams, this, this));
                    break;
                case 2: // 广点通
                    adEvents.add(new GDTInsertAd(mActivity, adParams, this, this));
                    break;
                case 4: // 平台
                    adEvents.add(new PlatformInsertAd(mActivity, adParams, this, this));
                    break;
                case 6: // 头条
                    adEvents.add(new TTInsertAd(mActivity, adParams, this, this));
                    break;
                case 12:
                    adEvents.add(new SnmiInsertAd(mActivity, adParams, this, this));
                    break;
                case 13:
                    // Code 13 adds an entry only when Utils.isMIUI() is true; otherwise the unit
                    // contributes nothing.
                    if (Utils.isMIUI()) {
                        adEvents.add(new MiInsertAd(mActivity, adParams, this, this));
                    }
                    break;
                default:
                    break;
            }
        }
        return adEvents;
    }

    private void init() {
        LayoutParams lpContainer = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(lpContainer);
    }

    /**
     * 30秒后关闭插屏广告，并通知监听者广告已显示
     */
    private void postHidePreInsertAd() {
        // Removing first keeps a single pending hide, so each call restarts the 30000 ms
        // countdown.
        removeCallbacks(mRunnableHidePreInsert);
        postDelayed(mRunnableHidePreInsert, 30000L);
        mIsPlayingAdShow = true;
        if (mAdViewListener != null) {
            mAdViewListener.onShow();
        }
    }

    private void requestPreInsertAd() {
        AdBeanX.ConfigsBean.AdBean adBean = AdManager.get().getAdBean("player", "overlay");
        // Without a config for the slot, nothing is closed or requested.
        if (adBean == null) return;
        mPreInsertAdRequest.setAdEvents(fillPreInsertAdEvents(adBean));
        mPreInsertAdRequest.setOnFailedListener(() -> closePreInsertAd());
        // Any ad still on screen is closed and the flag reset before the new list starts loading.
        closePreInsertAd();
        mPreInsertAdRequest.requestFirstAd();
    }

    private void showPreInsertAd() {
        // This AdManager gate applies to every show path here: showAd and both runnables.
        if (!AdManager.get().shouldShowAd("player", "overlay")) {
            return;
        }
        requestPreInsertAd();
    }

    public void closePreInsertAd() {
        // mBaseInsertAd is set only once an ad reaches onGetInsertAd.
        if (mBaseInsertAd != null) {
            mBaseInsertAd.closeInsertAd();
        }
        mIsPlayingAdShow = false;
    }

    public boolean isPlayingAdShow() {
        return mIsPlayingAdShow;
    }

    @Override
    public void onClose() {
        // Only resets the flag and notifies the listener; no views are removed here.
        mIsPlayingAdShow = false;
        if (mAdViewListener != null) {
            mAdViewListener.onHide();
        }
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onGetInsertAd(BaseInsertAd baseInsertAd) {
        // Records the displayed ad so closePreInsertAd can reach it.
        mBaseInsertAd = baseInsertAd;
    }

    public void setPreInsertAdEnable(boolean enable) {
    }

    public void release() {
        // Calls the static release of these two classes, then cancels all three posted runnables.
        BaiduInsertAd.release();
        GDTInsertAd.release();
        removeCallbacks(mRunnableHidePreInsert);
        removeCallbacks(mRunnableShowPreInsertPortrait);
        removeCallbacks(mIntevalPreInsertRunnable);
    }

    public void setAdViewListener(AdViewListener adViewListener) {
        mAdViewListener = adViewListener;
    }

    public void showAd() {
        // Logs that the video paused, then follows the same gated path as the runnables.
        Log.i(TAG, "视频暂停 请求广告");
        showPreInsertAd();
    }

    public void showPreInsertAdForce() {
    }
}
