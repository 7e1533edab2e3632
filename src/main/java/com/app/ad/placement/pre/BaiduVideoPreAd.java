/*
 * Plays a Baidu patch video or image ad inside a RelativeLayout that the constructor sizes to the
 * screen width at 16:9, and overlays a close/skip control with a countdown. requestAd creates the
 * PatchVideoNative bound to mParentView and requests it with the full screen size. When the ad
 * shows, the listener builds the overlay and starts a countdown: a one-second Timer for material
 * type "normal", otherwise a Handler loop that polls the player. It then reports the impression
 * and hands mParentView to onSuccess. Playback completion calls onSucceed and errors call
 * onFailed.
 */
package com.app.ad.placement.pre;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobad.nativevideo.PatchVideoNative;

import java.util.Timer;
import java.util.TimerTask;

public class BaiduVideoPreAd extends BasePreAd{
    public static final String TAG = BaiduVideoPreAd.class.getSimpleName();
    // 插片视频广告对象
    public PatchVideoNative mPrerollView;
    /**
     * Created on the constructing thread's looper; every countdown text change is posted through
     * it, including those triggered from the Timer thread.
     */
    public final Handler mCountdownHandler = new Handler();
    /**
     * Set by onAdLoad and read by onAdShow and startPicTimer to choose the countdown. If it stays
     * null, the video countdown is used.
     */
    public String mMaterialType;
    // 为true时刷新视频倒计时
    public boolean mNeedHandlePlayer = true;
    public TextView mCountDownView;
    public View mIntervalView;
    /**
     * startPicTimer replaces it with a new Timer when stopPicTimer has nulled it, because a
     * cancelled Timer refuses new tasks.
     */
    public Timer mTimer = new Timer();
    /**
     * Seconds left on the image countdown; each display of the value is followed by a decrement.
     */
    public int adTime = 5;
    public View mCloseAdView;
    public RelativeLayout mParentView;
    // 视频倒计时的刷新间隔
    public static final int INTERVAL = 500;
    // 刷新倒计时为1000毫秒，1秒
    public static final int PIC_INTERVAL = 1000;
    // 随图材料的展示时长为5秒
    public static final int PIC_MATERIAL_DURATION = 5000;

    /**
     * Shows the remaining seconds as duration minus position, rounded. For example, duration 15000
     * and position 3400 give round(11.6) = 12, shown as "12s"; out-of-range values show "0s". It
     * reposts itself every INTERVAL ms while position + 1000, capped at duration, stays below
     * duration. At position 14200 of 15000 the capped value equals 15000, so polling stops in the
     * last second. A duration of 0 before the player is ready also stops it at once.
     */
    public Runnable updateVideoTimerRunnable = new Runnable() {

        @Override
        public void run() {
            if (mPrerollView != null && mCountDownView != null && mNeedHandlePlayer) {
                int position = (int) mPrerollView.getCurrentPosition();
                int duration = (int) mPrerollView.getDuration();
                int s = 0;
                if (duration > 0 && position <= duration && position >= 0) {
                    s = (int) Math.round((duration - position) / 1000.0);
                }
                position += 1000;
                position = Math.min(position, duration);
                mCountDownView.setText(String.valueOf(s) + "s");
                if (position < duration) {
                    mCountdownHandler.postDelayed(updateVideoTimerRunnable, INTERVAL);
                }
            }
        }
    };
    /**
     * Skip and close both empty mParentView, removing the player surface and the overlay from the
     * slot.
     */
    public View.OnClickListener mCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mParentView != null) {
                mParentView.removeAllViews();
            }
        }
    };

    /**
     * Height is width × 9 / 16 in integer arithmetic: a width of 1080 gives 607.
     */
    public BaiduVideoPreAd(AdParams adParams, PreAdManager.AdStateListener adStateListener, Context context) {
        super(adParams, 1, adStateListener, context);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        int screenwidth = dm.widthPixels;
        // 这里使用了 16:9 的宽高比例
        int screenHeight = screenwidth * 9 / 16;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenwidth, screenHeight);

        mParentView = new RelativeLayout(mContext);
        mParentView.setLayoutParams(layoutParams);
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel: 26 dp at density
     * 2.75 is 71.5 + 0.5, which gives 72.
     */
    private int dp2px(final float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Left empty because the impression and click are reported from the PatchVideoNative callbacks
     * set up in requestAd.
     */
    @Override
    public void onAdShow(View view) {

    }

    @Override
    public void onAdClick(View view) {

    }

    @Override
    public void requestAd(final int index) {
        AdManager.get().reportAdEventRequest(getAdParams());
        // The placement id comes from AdParams, and the SDK renders into mParentView, the same
        // view that is later passed to onSuccess.
        mPrerollView = new PatchVideoNative(mContext, getAdParams().getPlacementId(), mParentView, new PatchVideoNative.IPatchVideoNativeListener() {
            @Override
            public void playCompletion() {
                onSucceed(index);
                Log.i(TAG, "playCompletion,视频播放完成");
            }

            @Override
            public void onAdLoad(String materialType) {
                Log.i(TAG, "onAdLoad,广告请求成功");
                mMaterialType = materialType;
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick,被点击");
                AdManager.get().reportAdEventClick(getAdParams());
            }

            @Override
            public void playError() {
                onFailed(index);
                Log.i(TAG, "playError,视频播放错误");
            }

            @Override
            public void onAdFailed(NativeErrorCode errorCode) {
                Log.i(TAG, "onAdFailed,广告请求失败 " + errorCode.toString());
                onFailed(index);
            }

            @Override
            public void onAdShow() {
                Log.i(TAG, "onAdShow,视频第一帧展示，或者图片渲染成功展示");
                // initView must run before either timer starts, because both start methods return
                // early while mCountDownView is null.
                initView();
                if ("normal".equals(mMaterialType)) {
                    startPicTimer();
                } else {
                    startVideoTimer();
                }
                // An exception from reporting, parsing or the listener's onSuccess ends in
                // onFailed for this index instead of leaving the slot without a result.
                try{
                    AdManager.get().reportAdEventImpression(getAdParams());
                    onSuccess(PreAd.parse(mParentView),index);
                } catch (Exception e){
                    onFailed(index);
                }
            }
        });

        // 获取屏幕尺寸,自适应出广告占位的宽高值
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Without a WindowManager no request is sent, and nothing here calls onFailed.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
            int screenwidth = dm.widthPixels;
            // The request asks for the full screen size, while mParentView itself was sized 16:9
            // in the constructor.
            int screenHeight = dm.heightPixels;

            // 请求视频需要一份参数,设置里宽高等信息
            RequestParameters requestParameters =
                    new RequestParameters.Builder().setWidth(screenwidth)
                            .setHeight(screenHeight)
                            .downloadAppConfirmPolicy(1)
                            .build();
            mPrerollView.requestAd(requestParameters);
        }
    }

    /**
     * Runs on the Timer thread once per second. While adTime is in 1..5, a posted runnable shows
     * it and decrements it, giving 5s, 4s, 3s, 2s, 1s. A tick that finds adTime outside that range
     * posts the hide and cancels the Timer.
     */
    private void updateProTask() {
        if (adTime >= 1 && adTime <= 5) {
            mCountdownHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCountDownView.setText(String.valueOf(adTime) + "s");
                    adTime--;
                }
            });
        } else {
            mCountdownHandler.post(new Runnable() {
                @Override
                public void run() {
                    hideCountDownView();
                }
            });
            stopPicTimer();
        }
    }

    /**
     * Only image material ("normal") uses this Timer. The task first runs with no delay and then
     * repeats every PIC_INTERVAL ms.
     */
    private void startPicTimer() {
        if (mPrerollView == null || mCountDownView == null || !"normal".equals(mMaterialType)) {
            return;
        }

        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateProTask();
            }
        }, 0, PIC_INTERVAL);
    }

    /**
     * Cancels the Timer and nulls it, so the next startPicTimer builds a fresh Timer.
     */
    public void stopPicTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Removes the previous overlay first, so a repeated onAdShow does not stack close buttons. The
     * layout is inflated without a root, so its placement comes from the params given at addView:
     * top-right corner, 26 dp from the top and 15 dp from the right.
     */
    private void initView() {
        // 重置右上角关闭按钮为初始状态
        if (mCloseAdView != null) {
            mParentView.removeView(mCloseAdView);
            mCloseAdView = null;
        }

        mCloseAdView = LayoutInflater.from(mContext).inflate(R.layout.pre_baidu_close_skip_ad, null);
        mCountDownView = (TextView) mCloseAdView.findViewById(R.id.timer);
        mIntervalView = mCloseAdView.findViewById(R.id.interval_view);
        TextView skipAdView = (TextView) mCloseAdView.findViewById(R.id.skip_ad);
        skipAdView.setOnClickListener(mCloseClickListener);
        ImageView closeAdView = (ImageView) mCloseAdView.findViewById(R.id.close_ad);
        closeAdView.setOnClickListener(mCloseClickListener);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        final int margin_26 = dp2px(26f);/* dp转化为px值 */
        final int margin_15 = dp2px(15f);
        layoutParams.setMargins(0, margin_26, margin_15, 0);
        mParentView.addView(mCloseAdView, layoutParams);
    }

    /**
     * Clearing every pending callback first keeps a single polling chain running. The clear also
     * drops any runnables not yet run that updateProTask posted on the same Handler.
     */
    private void startVideoTimer() {
        if (mCountDownView != null) {
            mCountdownHandler.removeCallbacksAndMessages(null);
            mCountdownHandler.postDelayed(updateVideoTimerRunnable, 0);
        }
    }

    /**
     * Removes all pending Handler work, both video polling and posted image-countdown updates.
     */
    private void stopVideoTimer() {
        if (mCountDownView != null) {
            mCountdownHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Hides only the countdown text and its separator; the skip and close controls stay visible.
     */
    private void hideCountDownView() {
        if (mCountDownView != null) {
            mCountDownView.setVisibility(View.GONE);
        }
        if (mIntervalView != null) {
            mIntervalView.setVisibility(View.GONE);
        }
    }
}
