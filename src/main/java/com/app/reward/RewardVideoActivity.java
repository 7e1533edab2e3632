/*
 * Shows a rewarded video ad in a screen that closes on an outside touch, trying each configured ad
 * unit in turn until one plays or the list runs out. onCreate reads the "app"/"rewardvideo" ad
 * configuration, stores its units in unitsBeans and starts loadVideoAd. loadVideoAd advances the
 * shared index and hands the unit to the Baidu, GDT or TT loader according to its provider. Each
 * loader's listeners report request, impression and click events through AdManager with the shared
 * adParams. They call loadVideoAd again on failure so the next unit is tried, call fetchReward
 * when the video completes, and finish the screen when the ad is closed.
 */
package com.app.reward;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import kotlin.collections.CollectionsKt;
import com.app.R;
import com.app.ad.TTAdManagerHolder;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.protocol.AdBeanX;
import com.app.event.EventMessage;
import com.app.integral.IntegralToastUtils;
import com.app.integral.QuestRewardService;
import com.app.libuser.bean.UserInfoUtil;
import com.app.service.CallBack;
import com.app.service.response.RspQuestReward;
import com.app.util.AppUtils;
import com.app.util.Log;
import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class RewardVideoActivity extends Activity {
    public final String TAG = "RewardDialogActivity";
    /**
     * Created in onCreate only when the ad config has units, so it stays null when onCreate
     * finishes early. loadVideoAd sets the current unit on it, and every report call and
     * fetchReward read it.
     */
    public AdParams adParams;
    public RewardVideoAD rewardVideoAD;
    public RewardVideoAd mRewardVideoAd;
    /**
     * Position of the unit being tried. It starts at -1 so that the first increment in loadVideoAd
     * selects unit 0.
     */
    public int index = -1;
    /**
     * Starts as an empty list, so a loadVideoAd call made before onCreate fills it sees size 0 and
     * finishes at once.
     */
    public List<? extends AdBeanX.ConfigsBean.AdBean.UnitsBean> unitsBeans = CollectionsKt.emptyList();

    /**
     * Requests the reward for a watched video from QuestRewardService, passing adtype, the fixed
     * value 24 and the current unit id. Every listener here passes 14 as adtype. The unit id falls
     * back to 0 when adParams is null, and nothing is requested for a logged-out user.
     */
    final void fetchReward(int  adtype) {
        int unitId = 0;
        if (adParams != null) {
            unitId = adParams.getUnitId();
        }
        if (!UserInfoUtil.INSTANCE.isLogin()) {
            return;
        }
        final CallBack<RspQuestReward> callback = new CallBack<RspQuestReward>() {
            @Override
            public void response(RspQuestReward rspQuestReward) {
                RspQuestReward.DataBean dataBean = rspQuestReward.getData();
                RspQuestReward.DataBean.RewardBean rewardBean = dataBean.getReward();
                // The toast and the integral refresh event happen only when the response carries a
                // reward; a null reward is ignored without any message.
                if (rewardBean != null) {
                    IntegralToastUtils.toast(rewardBean.getDesc(), rewardBean.getAmount());
                    EventBus.getDefault().post(new EventMessage<>("message_refresh_integral"));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Falls back to the text "onError" because a Throwable's message may be null.
                Log.INSTANCE.e(RewardVideoActivity.this.TAG, throwable.getMessage() == null ? "onError" : throwable.getMessage());
            }
        };
        QuestRewardService service = new QuestRewardService();
        service.fetchQuestReward(adtype, 24, unitId,
                 callback);
    }

    // Tries the next ad unit; finishes once all units have been tried.
    final void loadVideoAd() {
        // With three units, successive calls move index to 0, 1 and 2, and the fourth call reaches
        // 3, which fails the bound check and closes the screen.
        index++;
        if (index>=unitsBeans.size()) {
            finish();
            return;
        }
        AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean = unitsBeans.get(index);
        // The mapped provider code picks the loader: 1 goes to rewardVideoBaidu, 2 to
        // rewardVideoGDT and 6 to rewardVideoTT.
        int providerId = AdManager.get().getProvider(unitsBean.getProvider_id());
        if (adParams != null) {
            // The unit is stored before loading so that the request, impression and click reports
            // made by the loader refer to this unit.
            adParams.setUnitsBean(unitsBean);
        }
        switch (providerId) {
            case 1:
                rewardVideoBaidu(unitsBean);
                break;
            case 2:
                rewardVideoGDT(unitsBean);
                break;
            case 6:
                rewardVideoTT(unitsBean);
                break;
            default:
                // An unknown provider is skipped by recursing to the next unit. The bound check
                // ends the recursion, so its depth is at most the number of units.
                loadVideoAd();
                break;


        }
    }

    /**
     * Creates a Baidu reward video for the unit's placement id, loads it, calls show straight away
     * and reports the request. Its listener reports impressions and clicks, requests the reward on
     * playCompletion and finishes the screen on onAdClose. It moves on to the next unit on a
     * download failure or onAdFailed.
     */
    private final void rewardVideoBaidu(final AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean) {
        RewardVideoAd.RewardVideoAdListener rewardVideoAdListener = new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                AdManager.get().reportAdEventImpression(adParams);
                android.util.Log.i(TAG, "baidu onAdShow");
            }

            @Override
            public void onAdClick() {
                AdManager.get().reportAdEventClick(adParams);
                android.util.Log.i(TAG, "baidu onAdClick");
            }

            @Override
            public void playCompletion() {
                android.util.Log.i(TAG, "baidu playCompletion");
                fetchReward(14);
            }

            @Override
            public void onAdClose(float v) {
                android.util.Log.i(TAG, "baidu onAdClose" + v);
                finish();
            }

            @Override
            public void onVideoDownloadSuccess() {
                RewardVideoAd ad = mRewardVideoAd;
                // Only logs readiness; showing is done by the enclosing method, not here.
                android.util.Log.i(TAG, "baidu onVideoDownloadSuccess,isReady=" + (ad != null ? Boolean.valueOf(ad.isReady()) : null));

            }

            @Override
            public void onVideoDownloadFailed() {
                android.util.Log.i(TAG, "baidu onVideoDownloadFailed");
                loadVideoAd();
            }

            @Override
            public void onAdFailed(String s) {
                android.util.Log.i(TAG, "onAdFailed " + s);
                loadVideoAd();
            }
        };
        // Kept in a field so that onPause and onResume can reach the same ad object.
        mRewardVideoAd = new RewardVideoAd(this, unitsBean.getPlacement_id(), rewardVideoAdListener);
        RewardVideoAd rewardVideoAd = mRewardVideoAd;
        if (rewardVideoAd != null){
            rewardVideoAd.load();
        }

        rewardVideoAd = mRewardVideoAd;
        if (rewardVideoAd != null){
            rewardVideoAd.show();
        }
        AdManager.get().reportAdEventRequest(adParams);
    }

    /**
     * Loads a GDT reward video using the key AdManager returns for the unit's provider and the
     * placement id read from adParams rather than from the unit; placementId is null when adParams
     * is null. The ad is shown only from onADLoad, once loading ends. Completion requests the
     * reward, onReward only logs, close finishes the screen and onError tries the next unit.
     */
    private final void rewardVideoGDT(final AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean) {
        String placementId = adParams != null ? adParams.getPlacementId() : null;
        String apk = AdManager.get().getAdKey(unitsBean.getProvider_id());
        RewardVideoADListener listener = new RewardVideoADListener() {
            @Override
            public void onADClick() {
                AdManager.get().reportAdEventClick(adParams);
                android.util.Log.i(TAG, "gdt video onADClick");
            }

            @Override
            public void onADExpose() {
                AdManager.get().reportAdEventImpression(adParams);
                android.util.Log.i(TAG, "gdt video onADExpose");
            }

            @Override
            public void onVideoCached() {
                android.util.Log.i(TAG, "gdt video onVideoCached");
            }

            @Override
            public void onVideoComplete() {
                android.util.Log.i(TAG, "gdt video onVideoComplete");
                fetchReward(14);
            }

            @Override
            public void onReward() {
                android.util.Log.i(TAG, "gdt video onReward");
            }

            @Override
            public void onADShow() {
                android.util.Log.i(TAG, "gdt video onADShow");
            }

            @Override
            public void onADLoad() {
                android.util.Log.i(TAG, "gdt video onADLoad");
                // Reads the field rather than a local because this listener is built before
                // rewardVideoAD is assigned.
                RewardVideoAD ad = rewardVideoAD;
                if (ad != null){
                    ad.showAD();
                }
            }

            @Override
            public void onADClose() {
                android.util.Log.i(TAG, "gdt video onADClose");
                finish();
            }

            @Override
            public void onError(AdError adError) {
                android.util.Log.i(TAG, "gdt video onError " + (adError != null ? adError.toString() : null));
                loadVideoAd();
            }
        };
        rewardVideoAD = new RewardVideoAD(this, apk, placementId, listener, true);
        RewardVideoAD ad = rewardVideoAD;
        if (ad != null){
            ad.loadAD();
        }

        AdManager.get().reportAdEventRequest(adParams);
    }

    /**
     * Builds an AdSlot for the unit's placement id with a fixed image size, reward name, reward
     * amount, user id and orientation. It then asks TTAdManagerHolder for permissions if needed,
     * starts an asynchronous load and reports the request. The ad is shown from
     * onRewardVideoAdLoad; a load error or a video error tries the next unit.
     */
    private final void rewardVideoTT(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean) {
        String codeId = unitsBean.getPlacement_id();
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(2).setImageAcceptedSize(1080, 1920).setRewardName("金币").setRewardAmount(10).setUserID("user123").setOrientation(1).setMediaExtra("media_extra").build();
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(this);
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        TTAdNative.RewardVideoAdListener listener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                android.util.Log.i(TAG, "tt loaded");
                TTRewardVideoAd.RewardAdInteractionListener interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdManager.get().reportAdEventImpression(adParams);
                        android.util.Log.i(TAG, "tt onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdManager.get().reportAdEventClick(adParams);
                        android.util.Log.i(TAG, "tt onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        // Closing the ad finishes the screen and then logs.
                        finish();
                        android.util.Log.i(TAG, "tt onAdClose");
                    }

                    @Override
                    public void onVideoComplete() {
                        android.util.Log.i(TAG, "tt onVideoComplete");
                        // The reward is requested on video completion; onRewardVerify below only
                        // logs its values.
                        fetchReward(14);
                    }

                    @Override
                    public void onVideoError() {
                        loadVideoAd();
                        android.util.Log.i(TAG, "tt onVideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        android.util.Log.i(TAG, "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        android.util.Log.i(TAG, "tt onSkippedVideo");
                    }

                };

                ad.setRewardAdInteractionListener(interactionListener);
                // Every download callback is empty, so download progress reported by the ad has no
                // effect here.
                TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }

                };
                ad.setDownloadListener(downloadListener);
                // Shown only after both listeners are attached, so events raised during display
                // reach them.
                ad.showRewardVideoAd(RewardVideoActivity.this);
            }

            @Override
            public void onRewardVideoCached() {
                android.util.Log.i(TAG, "tt video cached");
            }

            @Override
            public void onError(int code, String message) {
                // The error message is logged as the whole log text, and the code is not used.
                android.util.Log.i(TAG, message);
                loadVideoAd();
            }
        };
        adNative.loadRewardVideoAd(adSlot, listener);
        AdManager.get().reportAdEventRequest(adParams);
    }

    /**
     * Every close path in this class ends here, so each one plays the exit animation, with 0
     * meaning no enter animation for the screen below.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition( 0, R.anim.dialog_exit_anim);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        // fixOrientation runs only on API 26 and before super.onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
            AppUtils.INSTANCE.fixOrientation(this);
        }
        super.onCreate(savedInstanceState);
        // A touch outside the window closes the screen through finish.
        setFinishOnTouchOutside(true);
        setContentView(R.layout.activity_reward_video);
        // The ad chain starts only when AdManager allows the app/rewardvideo slot and its config
        // has at least one unit. The return skips the finish at the end; every other case closes
        // the screen at once.
        if (AdManager.get().shouldShowAd("app", "rewardvideo")) {
            AdBeanX.ConfigsBean.AdBean adBean = AdManager.get().getAdBean("app", "rewardvideo");
            if (adBean != null && !adBean.getUnits().isEmpty()) {
                adParams = new AdParams();
                if (adParams != null){
                    adParams.setAdId(adBean.getId());
                }
                List<AdBeanX.ConfigsBean.AdBean.UnitsBean> units = adBean.getUnits();
                unitsBeans = units;
                loadVideoAd();
                return;
            }
        }

        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the Baidu ad is paused and resumed here, and only after rewardVideoBaidu has
        // created one.
        RewardVideoAd rewardVideoAd = mRewardVideoAd;
        if (rewardVideoAd != null){
            rewardVideoAd.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RewardVideoAd rewardVideoAd = mRewardVideoAd;
        if (rewardVideoAd != null){
            rewardVideoAd.resume();
        }
    }
}
