/*
 * Records a short GIF while the user holds a press. show() resets the session and starts a
 * CountDownTimer; on each tick the timer grabs a player frame, watermarks it and hands it to the
 * shared GifMakerManager. A release reported through onUserLeaveMakeGifView finishes the GIF when
 * at least mShortestTime has passed, and otherwise cancels it. If the press outlasts mDuration,
 * the timer's onFinish finishes it instead. Ending posts an EventBus message carrying the path of
 * the first frame saved to disk, while cancelling posts a different message with no payload.
 * TimerCount and the release handler share the recording flag and elapsed time through
 * synchronized accessors.
 */
package com.app.play.menu.screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.R;
import com.app.event.EventMessage;
import com.app.gif.GifMakerManager;
import com.app.play.menu.BaseMenu;
import com.app.play.view.TvPlayerView;
import com.app.util.Log;
import com.app.util.ScreenShotUtil;
import com.app.util.ToastUtils;
import com.app.util.WaterMarkUtil;

import org.greenrobot.eventbus.EventBus;

public final class GifMakeMenu extends BaseMenu {
    public static final Companion Companion = new Companion();

    public static String TAG = "GifMakeMenu";

    // 每帧截图的间隔（毫秒）
    public static long EACH_FRAME_INTERVAL = 83;

    public Handler mHandler;
    /**
     * Total recording length in milliseconds; it sets the timer length and is the denominator of
     * the progress percentage.
     */
    public long mDuration = 3 * 1000;
    /**
     * Minimum hold time; a release before this cancels the session instead of producing a GIF.
     */
    public final long mShortestTime = 1 * 1000;
    public TimerCount mTimerCount;
    public boolean mIsMakingGif = false;
    public TextView mTip;
    public ProgressBar mProgressBar;
    /**
     * Ensures only the first captured frame of a session is written to a file; show() clears it
     * for each new session.
     */
    public boolean mIsSaveFirstImage;
    public String mFirstImageLocalUrl;
    public TvPlayerView mTvPlayerView;

    public long mMakeGifTime;
    private synchronized long getMakeGifTime() {
        return mMakeGifTime;
    }

    public GifMakeMenu(Context context) {
        super(context);
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
    }

    /**
     * Only this constructor inflates the layout, so a menu built with the single-argument
     * constructor has no tip or progress views, and its null player makes screenShot return at
     * once.
     */
    public GifMakeMenu(Context context, TvPlayerView tvPlayerView) {
        this(context);
        initView();
        mTvPlayerView = tvPlayerView;
    }

    private synchronized boolean isMakingGif() {
        return mIsMakingGif;
    }

    public final Handler getMHandler$app_xiaomiRelease() {
        return mHandler;
    }

    public final void setMHandler$app_xiaomiRelease(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void show() {
        super.show();
        // Old files and every session field are reset before startMakeGif, so a reused menu never
        // carries the previous first-frame path or elapsed time into the new session.
        ScreenShotUtil.INSTANCE.clearScreenShotAndGifCache(getMContext());
        mMakeGifTime = 0L;
        mIsMakingGif = false;
        mIsSaveFirstImage = false;
        mFirstImageLocalUrl = null;
        startMakeGif();
    }

    @Override
    public void initView() {
        View view = View.inflate(getMContext(), R.layout.view_gif_make, null);
        setRoot(view);
        mTip = getRoot().findViewById(R.id.gif_make_tip);
        mProgressBar = getRoot().findViewById(R.id.gif_make_progress);
        // Consuming every touch on the root keeps taps from reaching views behind the overlay.
        getRoot().setOnTouchListener((view1, motionEvent) -> {
            return true;
        });
    }

    private void screenShot() {
        if (mTvPlayerView == null) {
            return;
        }
        Bitmap screenShot = mTvPlayerView.getCurrentBitmap(480, 270);
        // A null frame skips only this tick; the session keeps running.
        if (screenShot == null) {
            return;
        }
        printBitmapSize(screenShot);
        // 为图片加水印
        Bitmap bitmap = WaterMarkUtil.INSTANCE.generateBitmapWithWaterMark(
                screenShot,
                getMContext(),
                R.drawable.icn_screen_shot_logo,
                5.0f,
                15);
        // The first watermarked frame is also saved as a still image, and its path is sent with
        // the end event.
        if (!mIsSaveFirstImage) {
            mIsSaveFirstImage = true;
            mFirstImageLocalUrl = ScreenShotUtil.INSTANCE.saveScreenShotImgToLocal(getMContext(), bitmap);
        }
        GifMakerManager.Companion.getInstance().addBitmap(bitmap);
    }

    private void printBitmapSize(Bitmap bitmap) {
        Log.INSTANCE.d(TAG, bitmap.getByteCount() / 1024 + "KB");
    }

    // 松手，且时间大于1s
    public final void onUserLeaveMakeGifView() {
        // Example: a release after 1200 ms with the flag set ends the GIF, while a release at 600
        // ms shows the too-short toast and then cancels. When the flag is already false, no toast
        // appears but the cancel path still runs.
        if (isMakingGif() && getMakeGifTime() >= mShortestTime) {
            endMakeGif();
            return;
        }
        if (isMakingGif()) {
            ToastUtils.INSTANCE.show("长按时间必须大于1秒");
        }
        cancelMakeGif();
        GifMakerManager.Companion.getInstance().cancelGifMake();
    }

    private void cancelMakeGif() {
        hide();
        // Stopping the timer ends frame capture in onTick and keeps onFinish from ending the GIF
        // after a cancel.
        if (mTimerCount != null) {
            mTimerCount.cancel();
        }
        EventBus.getDefault().post(new EventMessage(5243176));
    }

    private void startMakeGif() {
        if (mTip != null) {
            mTip.setText(getMContext().getResources().getString(R.string.shortest_press_time_tip));
        }
        if (mProgressBar != null) {
            mProgressBar.setSecondaryProgress(0);
        }
        mIsMakingGif = true;
        mTimerCount = new TimerCount(mDuration, EACH_FRAME_INTERVAL);
        if (mTimerCount != null) {
            mTimerCount.start();
        }
        GifMakerManager.Companion.getInstance().startGifMaker(getMContext());
    }

    private void endMakeGif() {
        hide();
        // Clearing the flag before anything else keeps a late onFinish from calling endMakeGif a
        // second time.
        setMakingGif(false);
        GifMakerManager.Companion.getInstance().onGifRecordEnd();
        if (mTimerCount != null) {
            mTimerCount.cancel();
        }
        EventBus.getDefault().post(new EventMessage<>(
                5243172, mFirstImageLocalUrl));
    }

    private synchronized void setMakingGif(boolean isMakingGif) {
        this.mIsMakingGif = isMakingGif;
    }

    private void updateProgress(long progress) {
        // Example: 1500 ms elapsed of 3000 gives (1500*100)/3000 = 50.
        int percent = (int) ((progress * 100) / mDuration);
        if (mProgressBar != null) {
            mProgressBar.setSecondaryProgress(percent);
        }
    }

    private synchronized void setMakeGifTime(long time) {
        mMakeGifTime = time;
    }

    private void onArriveShortestTime() {
        if (mTip != null) {
            mTip.setText(getMContext().getResources().getString(R.string.let_go_end_make_gif));
        }
    }

    public final class TimerCount extends CountDownTimer {
        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Elapsed time since start. For example, millisUntilFinished 2000 gives progress 1000,
            // which reaches mShortestTime and swaps the tip to the release hint.
            long progress = mDuration - millisUntilFinished;
            if (progress >= mShortestTime) {
                onArriveShortestTime();
            }
            updateProgress(progress);
            // The stored value is what onUserLeaveMakeGifView compares with mShortestTime, so it
            // advances only in tick-sized steps.
            setMakeGifTime(progress);
            screenShot();
        }

        @Override
        public void onFinish() {
            // Skips ending when endMakeGif already ran and cleared the flag.
            if (isMakingGif()) {
                endMakeGif();
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
