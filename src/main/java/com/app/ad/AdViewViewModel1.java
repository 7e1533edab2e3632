/*
 * Runs an ad slot for the "player"/"loading" placement and exposes its state to data binding
 * through Observable fields; a video ad's URL is published in playUrl. loadAd requests through a
 * PreAdManager created on first use. mAdStateListener fills the fields on success and installs a
 * ViewShowListener that reports the shown view back. onEvent drives the video countdown and
 * completion from EventBus messages, while playState, counter and mLeftTime are shared by pause,
 * resume and stop.
 */
package com.app.ad;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.app.TvApplication;
import com.app.ad.common.AdManager;
import com.app.ad.placement.pre.PreAd;
import com.app.ad.placement.pre.PreAdManager;
import com.app.ad.protocol.AdBeanX;
import com.app.databinding.ViewShowListener;
import com.app.event.EventMessage;
import com.app.util.EventBusUtils;
import com.app.util.TimeCounter;
import com.app.webview.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AdViewViewModel1 {
    public final Activity mActivity;
    public int mLeftTime;
    public ObservableBoolean mVisible = new ObservableBoolean();
    public ObservableField<String> adImage = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    public ObservableInt playState = new ObservableInt(0); //1 playing, 2 paused, 3 stopped, 4 released
    /**
     * URL of a video ad; stop, and loadAd when clearing a playing ad, set it to an empty string.
     */
    public ObservableField<String> playUrl = new ObservableField<>();
    public ObservableBoolean isStatic = new ObservableBoolean();
    public ObservableInt mAdLogoType = new ObservableInt();
    public ObservableField<String> mAdDescription = new ObservableField<>();
    public ObservableField<View> childView = new ObservableField<>();
    /**
     * Set on each successful load so the bound view can report when it is shown; the callback
     * forwards the view to PreAdManager.onAdShow when a manager exists.
     */
    public ObservableField<ViewShowListener> mViewShowListener = new ObservableField<>();

    public PreAdManager mAdManager;
    public TimeCounter counter;
    public AdLoadListener mAdLoadListener;
    public PreAdManager.AdStateListener mAdStateListener = new PreAdManager.AdStateListener() {
        @Override
        public void onSuccess(PreAd ad) {
            mViewShowListener.set(new ViewShowListener() {
                @Override
                public void onShow(View view) {
                    if (mAdManager != null) {
                        mAdManager.onAdShow(view);
                    }
                }
            });
            // isStatic must be set before showAd, which branches on it.
            isStatic.set(ad.isStatic());
            showAd(ad.getUrl());
            mAdDescription.set(ad.getDescription());
            mAdLogoType.set(ad.getLogoType());
            childView.set(ad.getAdView());
        }

        @Override
        public void onFail() {
            loadAdError();
        }

        @Override
        public void onOpenWebView(String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Intent intent = new Intent(TvApplication.application, WebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("WebViewActivity", url);
            TvApplication.application.startActivity(intent);
        }
    };

    /**
     * Registers on the event bus at once; release must be called to unregister.
     */
    public AdViewViewModel1(Activity activity) {
        this.mActivity = activity;
        EventBusUtils.INSTANCE.register(this);
    }

    private boolean isPlayingAd() {
        return playState.get() == 1 || playState.get() == 2 || isStatic.get();
    }

    private void loadAdError() {
        stop();
        if (mAdLoadListener != null) {
            mAdLoadListener.onError();
        } else {
            EventBus.getDefault().post(new EventMessage(393299));
        }
    }

    private void onAdVideoComplete() {
        stop();
        if (mAdLoadListener != null) {
            mAdLoadListener.onFinished();
        } else {
            EventBus.getDefault().post(new EventMessage(393299));
        }
    }

    /**
     * Each tick writes sec - sp to time, so sec 5 and sp 1 give 4. Completion stops the ad and
     * reports a finish, so a static image ends by itself.
     */
    private void playImage(final int sec) {
        counter = new TimeCounter(0, sec + 1, 0, 1000, new TimeCounter.TimerListener() {
            @Override
            public void onNext(long sp) {
                mLeftTime = (int) (sec - sp);
                time.set(String.valueOf(mLeftTime));
            }

            @Override
            public void onComplete() {
                stop();
                if (mAdLoadListener != null) {
                    mAdLoadListener.onFinished();
                } else {
                    EventBus.getDefault().post(new EventMessage(393299));
                }
            }
        });
        counter.start();
    }

    /**
     * Only updates the remaining time, and its completion does nothing; a video ad ends through
     * event_ad_completion in onEvent.
     */
    private void playVideo(final int sec) {
        counter = new TimeCounter(0, sec + 1, 0, 1000, new TimeCounter.TimerListener() {
            @Override
            public void onNext(long sp) {
                mLeftTime = (int) (sec - sp);
                time.set(String.valueOf(mLeftTime));
            }

            @Override
            public void onComplete() {
            }
        });
        counter.start();
    }

    /**
     * Static ads become visible at once and start a five-second image countdown; video URLs go to
     * playUrl, and visibility waits for event_ad_prepared.
     */
    private void showAd(String url) {
        if (isStatic.get()) {
            mVisible.set(true);
            isStatic.set(true);
            adImage.set(url);
            playImage(5);
        } else {
            isStatic.set(false);
            playUrl.set(url);
        }
    }

    public void clickAd(View v) {
        if (mAdLoadListener != null) {
            mAdLoadListener.onAdClick();
        }
        if (mAdManager != null) {
            mAdManager.onAdClick(v);
        }
    }

    /**
     * 预加载
     */
    public boolean loadAd() {
        // Returns false, after onStart has already fired, when no player loading ad should show or
        // none is configured. Otherwise it clears a playing ad's countdown and URLs, leaving
        // playState as it is, starts the request and returns true; the result arrives on
        // mAdStateListener.
        if (mAdLoadListener != null) {
            mAdLoadListener.onStart();
        }
        if (AdManager.get().shouldShowAd("player", "loading")) {

            AdBeanX.ConfigsBean.AdBean adBean = AdManager.get().getAdBean("player", "loading");
            if (adBean == null) {
                return false;
            }
            if (isPlayingAd()) {
                stopTimer();
                playUrl.set("");
                adImage.set("");
                isStatic.set(false);
            }

            if (mAdManager == null) {
                mAdManager = new PreAdManager(mAdStateListener, mActivity);
            }
            mAdManager.requestAd(adBean);
            return true;
        } else {
            return false;
        }
    }


    @Subscribe
    public void onEvent(EventMessage message) {
        // event_ad_prepared reads the countdown seconds from mObj, cast to int. Both error and
        // completion run stop, and completion first stops a still-running countdown.
        switch (message.mTag) {
            case "event_ad_prepared":
                mVisible.set(true);
                playState.set(1);
                playVideo((int) message.mObj);
                break;
            case "event_ad_error":
                loadAdError();
                break;
            case "event_ad_completion":
                if (counter != null && !counter.isStopped()) {
                    counter.stop();
                }
                onAdVideoComplete();
                break;
        }
    }

    /**
     * A playing video (1) moves to paused (2); a static image only has its countdown stopped.
     * mLeftTime keeps the seconds left for resume.
     */
    public boolean pause() {
        //暂停广告
        if (playState.get() == 1) {
            playState.set(2);
            stopTimer();
            return true;
        } else if (isStatic.get()) {
            stopTimer();
            return true;
        }
        return false;
    }


    /**
     * After unregistering, no ad events reach onEvent; state 4 marks the slot released.
     */
    public void release() {
        EventBusUtils.INSTANCE.unRegister(this);
        stop();
        playState.set(4);
        if (mAdManager != null) {
            mAdManager.release();
        }
    }

    /**
     * Posts a bus EventMessage and changes no state here.
     */
    public void removeAd() {
        EventBus.getDefault().post(new EventMessage(5242928));
    }

    /**
     * A paused video returns to state 1 with a countdown from mLeftTime; a static image restarts
     * playImage from it. It returns false otherwise.
     */
    public boolean resume() {
        //恢复播放广告
        if (playState.get() == 2) {
            playState.set(1);
            playVideo(mLeftTime);
            return true;
        } else if (isStatic.get()) {
            playImage(mLeftTime);
            return true;
        }
        return false;
    }


    public void setOnAdLoadListener(AdLoadListener listener) {
        mAdLoadListener = listener;
    }

    /**
     * Resets the shown ad to stopped state 3 and reports nothing; callers that need a report go
     * through loadAdError or onAdVideoComplete.
     */
    public void stop() {
        mVisible.set(false);
        stopTimer();
        adImage.set("");
        playUrl.set("");
        isStatic.set(false);
        playState.set(3);
    }

    public void stopAd() {
        onAdVideoComplete();
    }

    public void stopTimer() {
        if (counter != null) {
            counter.stop();
        }
    }

    /**
     * Host callbacks: onStart on every loadAd call, onError on failure, onFinished when the ad
     * ends, and onAdClick before the click is forwarded.
     */
    public interface AdLoadListener {
        void onStart();

        void onError();

        void onFinished();

        void onAdClick();
    }

}
