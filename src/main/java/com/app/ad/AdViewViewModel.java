/*
 * Requests an ad for a given page and type through AdManager and PreAdManager, then publishes the
 * result to the view as LiveData: visibility, image URL, countdown text, logo type, description,
 * SDK ad objects and a child view. loadAd starts a request, and PreAdManager answers through
 * mAdStateListener, whose onSuccess fills the LiveData and starts a five-second countdown for
 * static ads. Video progress instead arrives as EventBus messages handled by onEvent. playState,
 * counter and mLeftTime are shared by the countdown callbacks, pause/resume and stop, so resume
 * continues from the seconds left at pause. The ending paths shown run stop() and then report to
 * mAdLoadListener, or post an EventMessage when no listener is set.
 */
package com.app.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.app.TvApplication;
import com.app.ad.common.AdManager;
import com.app.ad.placement.pre.PreAd;
import com.app.ad.placement.pre.PreAdManager;
import com.app.ad.protocol.AdBeanX;
import com.app.event.EventMessage;
import com.app.util.EventBusUtils;
import com.app.util.Log;
import com.app.util.TimeCounter;
import com.app.webview.WebViewActivity;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public final class AdViewViewModel extends AndroidViewModel {
    /**
     * Seconds left in the current countdown, written on each tick by playImage and playVideo and
     * read by resume to restart from where pause stopped it.
     */
    public int mLeftTime;

    public Activity mActivity;

    /**
     * Values used here: 1 while a video ad plays, 2 after pause, 3 after stop or after loadAd
     * clears an ad, 4 after release. isPlayingAd, pause and resume branch on them.
     */
    public int playState;
    public MutableLiveData<Boolean> mVisible = new MutableLiveData<>();
    public final String TAG = "AdViewViewModel";
    @NotNull
    public MutableLiveData<String> adImage = new MutableLiveData();
    @NotNull
    public MutableLiveData<String> time = new MutableLiveData();
    @NotNull
    public MutableLiveData<Boolean> isStatic = new MutableLiveData<>();
    @NotNull
    public MutableLiveData<Integer> mAdLogoType = new MutableLiveData<>();
    @NotNull
    public MutableLiveData<TTFeedAd> mTTAdData = new MutableLiveData<>();
    @NotNull
    public MutableLiveData<NativeUnifiedADData> mGDTAdData = new MutableLiveData<>();
    @NotNull
    public MutableLiveData<String> mAdDescription = new MutableLiveData<>();
    @NotNull
    public MutableLiveData<View> childView = new MutableLiveData<>();
    /**
     * Holds only the most recently created countdown, because each playImage or playVideo call
     * replaces it; stopTimer acts on that one.
     */
    public TimeCounter counter;
    public AdLoadListener mAdLoadListener;

    /**
     * Created on the first loadAd with mAdStateListener and mActivity, then reused for later
     * requests, clicks, show reports and release.
     */
    public PreAdManager mAdManager;


    public final PreAdManager.AdStateListener mAdStateListener =
            (new PreAdManager.AdStateListener() {
                public void onSuccess(@NotNull PreAd ad) {
                    // isStatic is set before showAd because showAd reads it to choose between the
                    // image countdown and the video path.
                    isStatic().setValue(ad.isStatic());
                    AdViewViewModel.this.showAd(ad);
                    getMAdDescription().setValue(ad.getDescription());
                    getMAdLogoType().setValue(ad.getLogoType());
                    getMTTAdData().setValue(ad.getTTAdData());
                    getMGDTAdData().setValue(ad.getGDTAd());
                    getChildView().setValue(ad.getAdView());
                }

                public void onFail() {
                    loadAdError();
                }

                public void onOpenWebView(@NotNull String url) {
                    // Empty or null URLs open nothing; otherwise the URL goes to WebViewActivity
                    // under the extra key "WebViewActivity", started from the application context.
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(TvApplication.Companion.getApplication(), WebViewActivity.class);
                        intent.addFlags(268435456);
                        intent.putExtra("WebViewActivity", url);
                        TvApplication.Companion.getApplication().startActivity(intent);
                    }
                }
            });

    /**
     * Visibility starts false, and the bus registration lets onEvent receive ad events from now
     * on; release must be called to unregister.
     */
    public AdViewViewModel(@NotNull Application application) {
        super(application);
        mVisible.setValue(false);
        EventBusUtils.INSTANCE.register(this);

    }

    /**
     * True while a video plays (1) or is paused (2), or while a static image is shown; loadAd uses
     * it to clear the previous ad before a new request.
     */
    private boolean isPlayingAd() {
        return this.playState == 1 || this.playState == 2 || Boolean.TRUE.equals(isStatic.getValue());
    }

    /**
     * Tears the ad down through stop and reports failure; with no listener it posts the same
     * EventMessage that completion posts.
     */
    private void loadAdError() {
        stop();
        if (mAdLoadListener != null) {
            mAdLoadListener.onError();
        } else {
            EventBus.getDefault().post(new EventMessage<>(393299));
        }
    }

    private void onAdVideoComplete() {
        stop();
        if (mAdLoadListener != null) {
            mAdLoadListener.onFinished();
        } else {
            EventBus.getDefault().post(new EventMessage<>(393299));
        }
    }

    /**
     * Countdown for static images. time shows sec at once, then each tick writes sec - sp; for
     * example, sec 5 and sp 2 give 3. On completion it stops the ad and reports a finish, so an
     * image ad ends by itself.
     */
    private void playImage(final int sec) {
        time.setValue(String.valueOf(sec));
        counter = new TimeCounter(0, sec + 1, 0, 1000, new TimeCounter.TimerListener() {
            public void onNext(long sp) {
                mLeftTime = (int) (sec - sp);
                time.setValue(String.valueOf(mLeftTime));

            }

            public void onComplete() {
                stop();
                if (mAdLoadListener != null) {
                    mAdLoadListener.onFinished();
                } else {
                    EventBus.getDefault().post(new EventMessage<>(393299));
                }
            }
        });
        counter.start();
    }

    /**
     * Same countdown as playImage, but it only updates the remaining time and its completion does
     * nothing; a video ad ends through event_ad_completion in onEvent.
     */
    private void playVideo(final int sec) {
        counter = new TimeCounter(0, sec + 1, 0, 1000, new TimeCounter.TimerListener() {
            public void onNext(long sp) {
                mLeftTime = (int) (sec - sp);
                time.setValue(String.valueOf(mLeftTime));
            }

            public void onComplete() {
            }
        });
        counter.start();
    }

    /**
     * Shows the slot and publishes the URL. Only static ads start the five-second image countdown,
     * while video ads wait for event_ad_prepared to start theirs.
     */
    private void showAd(PreAd ad) {
        mVisible.setValue(true);
        if (Boolean.TRUE.equals(isStatic.getValue())) {
            adImage.setValue(ad.getUrl());
            playImage(5);
        } else {
            adImage.setValue(ad.getUrl());
        }
    }

    /**
     * Shared teardown: it hides the view, stops the countdown and clears the image. It then stops
     * and destroys any GDT ad, detaches the TT video listener, drops the TT ad and marks the state
     * stopped (3). It reports nothing itself; its callers do.
     */
    private void stop() {
        Log.INSTANCE.i(TAG, "stop()");
        mVisible.setValue(false);
        stopTimer();
        adImage.setValue("");
        NativeUnifiedADData value = mGDTAdData.getValue();
        if (value != null) {
            value.stopVideo();
        }
        NativeUnifiedADData mNativeUnifiedADData = mGDTAdData.getValue();
        if (mNativeUnifiedADData != null) {
            mNativeUnifiedADData.destroy();
        }

        TTFeedAd last = mTTAdData.getValue();
        if (last != null) {
            last.setVideoAdListener(null);
        }
        mTTAdData.setValue(null);
        this.isStatic.setValue(false);
        this.playState = 3;
    }

    @NotNull
    public final MutableLiveData<String> getAdImage() {
        return this.adImage;
    }

    @NotNull
    public final MutableLiveData<View> getChildView() {
        return this.childView;
    }

    @NotNull
    public final Activity getMActivity() {
        return this.mActivity;
    }

    @NotNull
    public final MutableLiveData<String> getMAdDescription() {
        return this.mAdDescription;
    }

    public final AdLoadListener getMAdLoadListener() {
        return this.mAdLoadListener;
    }

    @NotNull
    public final MutableLiveData<Integer> getMAdLogoType() {
        return this.mAdLogoType;
    }

    @NotNull
    public final MutableLiveData<NativeUnifiedADData> getMGDTAdData() {
        return this.mGDTAdData;
    }

    @NotNull
    public final MutableLiveData<TTFeedAd> getMTTAdData() {
        return this.mTTAdData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getMVisible() {
        return this.mVisible;
    }

    public final int getPlayState() {
        return this.playState;
    }

    @NotNull
    public final String getTAG() {
        return this.TAG;
    }

    @NotNull
    public final MutableLiveData<String> getTime() {
        return this.time;
    }

    @NotNull
    public final MutableLiveData<Boolean> isStatic() {
        return this.isStatic;
    }

    /**
     * Calls onStart on the listener before any check. It returns false when AdManager says no ad
     * should show for this page and type, or gives no AdBean. Otherwise it clears any ad still
     * playing, makes sure a PreAdManager exists and starts the request, returning true; the
     * outcome arrives later on mAdStateListener.
     */
    public final boolean loadAd(@NotNull String page, @NotNull String type) {
        if (mAdLoadListener != null) {
            mAdLoadListener.onStart();
        }
        AdManager manager = AdManager.get();
        if (manager.shouldShowAd(page, type)) {
            AdBeanX.ConfigsBean.AdBean adBean = AdManager.get().getAdBean(page, type);
            if (adBean == null) {
                return false;
            } else {
                // An ad already on screen is cleared more lightly than by stop(). Visibility
                // and the TT listener stay as they are, playState is set to stopped, and no
                // finish or error is reported.
                if (isPlayingAd()) {
                    stopTimer();
                    NativeUnifiedADData value = this.mGDTAdData.getValue();
                    if (value != null) {
                        value.stopVideo();
                    }
                    NativeUnifiedADData data = this.mGDTAdData.getValue();
                    if (data != null) {
                        data.destroy();
                    }

                    this.adImage.setValue("");
                    this.isStatic.setValue(false);
                    // time is cleared here as well, a field that stop() leaves untouched.
                    this.time.setValue("");
                    this.playState = 3;
                }

                if (this.mAdManager == null) {
                    PreAdManager.AdStateListener listener = this.mAdStateListener;
                    mAdManager = new PreAdManager(listener, this.mActivity);
                }

                this.mAdManager.requestAd(adBean);
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * The listener hears the click first, then the view goes to PreAdManager; before the first
     * loadAd there is no manager, so only the listener sees it.
     */
    public final void onAdClick(@NotNull View v) {
        if (mAdLoadListener != null) {
            mAdLoadListener.onAdClick();
        }
        if (mAdManager != null) {
            mAdManager.onAdClick(v);
        }
    }

    public final void onAdShow(@NotNull View view) {
        if (mAdManager != null) {
            mAdManager.onAdShow(view);
        }
    }

    /**
     * Messages without a tag are ignored. event_ad_prepared carries the countdown length in
     * seconds in mCode and starts it in state 1. event_ad_error ends the ad as a failure.
     * event_ad_completion stops a still-running countdown before ending the ad as a finish.
     */
    @Subscribe
    public final void onEvent(@NotNull EventMessage<?> message) {
        String event = message.mTag;
        if (event != null) {
            switch (event) {
                case "event_ad_prepared":
                    mVisible.setValue(true);
                    playState = 1;
                    playVideo(message.mCode);
                    break;
                case "event_ad_error":
                    loadAdError();
                    break;
                case "event_ad_completion":
                    if (counter != null) {
                        if (!counter.isStopped()) {
                            counter.stop();
                        }
                    }
                    onAdVideoComplete();
                    break;
            }
        }
    }

    /**
     * Only a playing video (1) moves to paused (2); a static image keeps its state and only has
     * its countdown stopped. It returns whether anything was paused, and mLeftTime keeps the
     * seconds left for resume.
     */
    public final boolean pause() {
        Log.INSTANCE.i(TAG, "adView pause  playState " + this.playState + " isStatic " + this.isStatic.getValue());
        if (this.playState == 1) {
            this.playState = 2;
            this.stopTimer();
            return true;
        } else {
            if (Boolean.TRUE.equals(this.isStatic.getValue())) {
                this.stopTimer();
                return true;
            }
            return false;
        }
    }

    /**
     * Unregisters from the bus, stops the ad, sets the final state 4 and releases PreAdManager if
     * one was created; after this, no ad events reach onEvent.
     */
    public final void release() {
        EventBusUtils.INSTANCE.unRegister(this);
        this.stop();
        playState = 4;
        if (mAdManager != null) {
            mAdManager.release();
        }
    }

    /**
     * A paused video returns to state 1, restarts its countdown from mLeftTime and resumes its GDT
     * ad if there is one; a static image restarts playImage instead. For example, pausing with 3
     * seconds left gives a new countdown from 3. It returns false when neither case holds.
     */
    public final boolean resume() {
        Log.INSTANCE.i(TAG, "adView resume");
        Log log;
        if (playState == 2) {
            this.playState = 1;
            this.playVideo(this.mLeftTime);
            NativeUnifiedADData data = mGDTAdData.getValue();
            if (data != null) {
                data.resume();
            }
            log = Log.INSTANCE;
            log.i(TAG, "adView resume " + (mGDTAdData.getValue() != null ? mGDTAdData.getValue().getProgress() : null));
            return true;
        } else {
            if (Boolean.TRUE.equals(isStatic.getValue())) {
                playImage(mLeftTime);
                return true;
            }
        }
        return false;
    }

    public final void setAdImage(@NotNull MutableLiveData<String> adImage) {
        this.adImage = adImage;
    }

    public final void setChildView(@NotNull MutableLiveData<View> childView) {
        this.childView = childView;
    }

    public final void setMActivity(@NotNull Activity mActivity) {
        this.mActivity = mActivity;
    }

    public final void setMAdDescription(@NotNull MutableLiveData<String> mAdDescription) {
        this.mAdDescription = mAdDescription;
    }

    public final void setMAdLoadListener(AdLoadListener mAdLoadListener) {
        this.mAdLoadListener = mAdLoadListener;
    }

    public final void setMAdLogoType(@NotNull MutableLiveData<Integer> mAdLogoType) {
        this.mAdLogoType = mAdLogoType;
    }

    public final void setMGDTAdData(@NotNull MutableLiveData<NativeUnifiedADData> mGDTAdData) {
        this.mGDTAdData = mGDTAdData;
    }

    public final void setMTTAdData(@NotNull MutableLiveData<TTFeedAd> mTTAdData) {
        this.mTTAdData = mTTAdData;
    }

    public final void setMVisible(@NotNull MutableLiveData<Boolean> mVisible) {
        this.mVisible = mVisible;
    }

    /**
     * Writes the same field as setMAdLoadListener; either one replaces any earlier listener.
     */
    public final void setOnAdLoadListener(@NotNull AdLoadListener listener) {
        this.mAdLoadListener = listener;
    }

    public final void setPlayState(int playState) {
        this.playState = playState;
    }

    public final void setStatic(@NotNull MutableLiveData<Boolean> isStatic) {
        this.isStatic = isStatic;
    }

    public final void setTime(@NotNull MutableLiveData<String> time) {
        this.time = time;
    }

    /**
     * Ends the ad as a normal finish, calling onFinished or posting the bus event.
     */
    public final void stopAd() {
        onAdVideoComplete();
    }

    /**
     * Does nothing before the first countdown exists.
     */
    public final void stopTimer() {
        if (counter != null) {
            counter.stop();
        }
    }

    /**
     * Host callbacks: onStart on every loadAd call, onError on failure, onFinished when the ad
     * ends, and onAdClick before the click is forwarded.
     */
    public interface AdLoadListener {
        void onAdClick();

        void onError();

        void onFinished();

        void onStart();
    }
}
