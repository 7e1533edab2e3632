/*
 * Wraps the Ijk player view so that play, prepared, error and completion each also post an
 * EventMessage on the EventBus, using ids a subclass can replace through the setters. While
 * playing, an RxJava timer saves the current position into mLastPosition and posts the position
 * and duration. start begins that timer, and pause, stop and release dispose of it. Subclasses
 * supply updateChannel.
 */
package com.app.play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.data.entity.Channel;
import io.reactivex.disposables.Disposable;
import com.app.event.EventMessage;
import com.app.extended.ExtendedKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Observable;
import com.app.play.EventPlayPosition;
import com.app.sdk.player.IjkPlayerView;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public abstract class BasePlayerView extends IjkPlayerView {

    /**
     * Saved on each timer tick and whenever the timer stops, so after a pause or stop it holds the
     * last position the player reported.
     */
    public long mLastPosition = 0;
    /**
     * Null until the first start. After dispose it stays non-null but isDisposed, which startTimer
     * checks before making a new timer.
     */
    public Disposable mTimer;

    /**
     * Default ids for the posted events. Subclasses can replace any of them with the setters
     * before playback.
     */
    public int mPlayerPlayEvent = 393265;
    public int mPlayerPreparedEvent = 393266;
    public int mPlayerErrorEvent = 393267;
    public int mPlayerCompletionEvent = 393268;
    public int mPlayerPlayPositionChangedEvent = 393317;

    public static final class Companion {
        public final int getSTATE_IDLE() {
            return BasePlayerView.STATE_IDLE;
        }
        public final int getSTATE_PLAY() {
            return BasePlayerView.STATE_PLAY;
        }
        public final int getSTATE_STOP() {
            return BasePlayerView.STATE_STOP;
        }
        public final int getSTATE_PAUSE() {
            return BasePlayerView.STATE_PAUSE;
        }
        public final int getSTATE_PREPARED() {
            return BasePlayerView.STATE_PREPARED;
        }
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final long getMLastPosition() {
        return mLastPosition;
    }

    public final void setMLastPosition(long mLastPosition) {
        this.mLastPosition = mLastPosition;
    }

    public static String TAG = "BasePlayerView";

    public static final int STATE_IDLE = 0;
    public static int STATE_PLAY = 1;
    public static int STATE_STOP = 2;
    public static int STATE_PAUSE = 3;
    public static int STATE_PREPARED = 4;

    // Posts the playback position every 500 ms while playing
    private void startTimer() {
        // A new timer is made only when none exists or the last one was disposed, so repeated
        // start calls do not stack timers.
        if (mTimer == null || mTimer != null && mTimer.isDisposed()) {
            mTimer = Observable.interval(500L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public final void accept(Long tick) {
                            // A tick while the player is not playing posts nothing and leaves
                            // mLastPosition unchanged.
                            if (!isPlaying())
                                return ;

                            setMLastPosition(getCurrentPosition());
                            EventBus.getDefault().post(new EventMessage(
                                    mPlayerPlayPositionChangedEvent,
                                    new EventPlayPosition(getCurrentPosition(), getDuration())
                            ));
                        }
                    }, new Consumer<Throwable>() {
                        // Timer errors are ignored
                        @Override
                        public final void accept(Throwable e) {
                        }
                    });
        }
    }

    private void stopTimer() {
        if (mTimer != null && mTimer != null) {
            mTimer.dispose();
        }
        // The position is saved even when no timer ran, so every pause, stop and release refreshes
        // mLastPosition.
        mLastPosition = getCurrentPosition();
    }

    @Override
    public void start() {
        super.start();
        Log.i(TAG, "start");
        startTimer();
    }

    @Override
    public void pause() {
        // The timer stops first, so the saved position is read before the base pause runs.
        stopTimer();
        super.pause();
    }

    /**
     * RemoteTvPlayerView passes the channel on to updateChannelInfo.
     */
    public abstract void updateChannel(Channel channel);

    @Override
    public void stop() {
        Log.i(TAG, "stop");
        stopTimer();
        super.stop();
    }

    @Override
    public boolean onError(int what, int extra) {
        Log.i(TAG, "onError what " + what + " extra" + extra);
        // Posts the error id first, then returns the base view's result unchanged.
        EventBus.getDefault().post(new EventMessage(mPlayerErrorEvent));
        return super.onError(what, extra);
    }

    @Override
    public void onCompletion() {
        EventBus.getDefault().post(new EventMessage(mPlayerCompletionEvent));
        super.onCompletion();
    }

    @Override
    public void release() {
        super.release();
        stopTimer();
    }

    @Override
    public void onPrepared() {
        Log.i(TAG, "onPrepared");
        EventBus.getDefault().post(new EventMessage(mPlayerPreparedEvent));
        super.onPrepared();
    }

    @Override
    public void play(String uri) {
        Log.i(TAG, "play url = " + uri);
        // The event carries the url as its payload and is posted before the base view is asked to
        // play it.
        EventBus.getDefault().post(new EventMessage(mPlayerPlayEvent, uri));
        super.play(uri);
    }

    public final void setPlayerPlayEvent(int mPlayerPlayEvent) {
        this.mPlayerPlayEvent = mPlayerPlayEvent;
    }
    public final void setPlayerPreparedEvent(int mPlayerPreparedEvent) {
        this.mPlayerPreparedEvent = mPlayerPreparedEvent;
    }
    public final void setPlayerErrorEvent(int mPlayerErrorEvent) {
        this.mPlayerErrorEvent = mPlayerErrorEvent;
    }
    public final void setPlayerCompletionEvent(int mPlayerCompletionEvent) {
        this.mPlayerCompletionEvent = mPlayerCompletionEvent;
    }
    public final void setPlayerPlayPositionChangedEvent(int mPlayerPlayPositionChangedEvent) {
        this.mPlayerPlayPositionChangedEvent = mPlayerPlayPositionChangedEvent;
    }

    @Override
    public int toggleAspectRatio() {
        // The base view returns the new mode number. The toast gives a label for modes 0, 1, 4 and
        // 5 and a generic label for any other value.
        int aspectRatio = super.toggleAspectRatio();
        switch (aspectRatio) {
            case 0: ExtendedKt.toast("画面比例：原始"); break;
            case 1: ExtendedKt.toast("画面比例：全屏"); break;
            case 4: ExtendedKt.toast("画面比例：16:9"); break;
            case 5: ExtendedKt.toast("画面比例：4:3"); break;
            default: ExtendedKt.toast("画面比例：未知");
        }
        return aspectRatio;
    }

    public BasePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BasePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePlayerView(Context context) {
        super(context);
    }

    public static final BasePlayerView.Companion Companion = new BasePlayerView.Companion((DefaultConstructorMarker)null);
}
