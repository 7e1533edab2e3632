/*
 * Player view that plays a live or review stream: it asks the P2P module for a playable URL and
 * tracks the position itself. updateReviewChannelInfo stores the EPG window in seconds and the
 * channel. startLivePlay then passes the channel's P2P URL and a start position to P2PModule,
 * whose callback stores the start position in LivePlayManager and plays the returned URL. While
 * playing, a one-second timer advances that shared position, posts it with the window length and
 * stops the view at the window end. seek restarts the P2P stream at an offset from the window
 * start, and pause, stop and release cancel the timer.
 */
package com.app.play.live;

import android.content.Context;
import android.util.AttributeSet;

import com.app.data.entity.Channel;
import com.app.types.ChannelInfo;
import com.app.types.ChannelUrl;
import com.app.event.EventMessage;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import com.app.play.EventPlayPosition;
import com.app.play.view.BasePlayerView;
import kotlin.Metadata;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.utils.Log;
import com.app.utils.TimeUtils;
import io.reactivex.disposables.Disposable;
import com.qitiancloud.sdk.P2PModule;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Metadata
public final class LiveTvPlayerView extends BasePlayerView {
    public static final String TAG = "LiveTvPlayerView";
    public static final Companion Companion = new Companion(null);
    /**
     * Set only through updateChannelInfo; startLivePlay does nothing while this or its channelUrl
     * is null.
     */
    public ChannelInfo mChannelInfo;
    /**
     * The EPG window bounds are in seconds, set by updateReviewChannelInfo; both stay 0 until
     * then.
     */
    public long mEpgEndPosition;
    public long mEpgStartPosition;
    /**
     * When true, playback starts at mEpgStartPosition instead of position 0.
     */
    public boolean mIsReview;
    /**
     * Position timer; startTimer creates a new one only when none exists or the previous one has
     * been disposed.
     */
    public Disposable mTimer;
    public String mUrlP2p;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public LiveTvPlayerView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        initParams();
    }

    public LiveTvPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
        initParams();
    }

    public LiveTvPlayerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
        initParams();
    }

    private final String getVideoFlag() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(TimeUtils.getCurrentTime());
        stringBuffer.append(TimeUtils.getRandom());
        String videoFlag = stringBuffer.toString();
        Intrinsics.checkExpressionValueIsNotNull((Object) videoFlag, "sb.toString()");
        return videoFlag;
    }

    /**
     * Registers with BasePlayerView the event codes for play, prepared and error.
     * LivePlayVM.onEvent turns the first two into isCaching true and false.
     */
    private final void initParams() {
        setPlayerPlayEvent(393474);
        setPlayerPreparedEvent(393475);
        setPlayerErrorEvent(393472);
    }

    private final void setChannelInfo(ChannelInfo channelInfo) {
        this.mChannelInfo = channelInfo;
    }

    private final void startTimer() {
        Disposable timer = this.mTimer;
        // Keeps a second interval from starting while one is still running.
        if (timer == null || (timer != null && timer.isDisposed())) {
            // Advances the live position once per second while playing and stops at the EPG end
            this.mTimer = Observable.interval(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public final void accept(Long tick) {
                    // Ticks are skipped while not playing, so the shared position only advances
                    // during playback.
                    if (!LiveTvPlayerView.this.isPlaying()) {
                        return;
                    }
                    LivePlayManager manager = LivePlayManager.INSTANCE;
                    long currentPosition = manager.getMCurrentPosition();
                    // The event below carries the value read before this increment: a position of
                    // 10 is posted as 10 while the manager now holds 11.
                    manager.setMCurrentPosition(1L + currentPosition);
                    // Window length in milliseconds; for example, a window from 100 to 160 seconds
                    // gives 60000.
                    long duration = (LiveTvPlayerView.this.mEpgEndPosition - LiveTvPlayerView.this.mEpgStartPosition) * 1000;
                    EventBus.getDefault().post(new EventMessage<>(393493, new EventPlayPosition(currentPosition, duration)));
                    // Reaching or passing the window end stops playback, and stop() also disposes
                    // this timer.
                    if (currentPosition >= LiveTvPlayerView.this.mEpgEndPosition) {
                        Log.i(TAG, "shutdown live!");
                        LiveTvPlayerView.this.stop();
                    }
                }
            }, TimerErrorIgnorer.INSTANCE);
        }
    }

    /**
     * Disposes the timer but leaves mTimer set; startTimer sees the disposed state and builds a
     * new one.
     */
    private final void stopTimer() {
        Disposable timer = this.mTimer;
        if (timer != null && timer != null) {
            timer.dispose();
        }
    }

    /**
     * Calls play and then start, so the overridden start() also starts the position timer.
     */
    private final void toPlay(String str) {
        play(str);
        start();
    }

    /**
     * A null channel info is ignored, leaving the previous channel and playback untouched.
     */
    private final void updateChannelInfo(ChannelInfo channelInfo) {
        if (channelInfo != null) {
            setChannelInfo(channelInfo);
            startLivePlay();
        }
    }

    @Override // com.app.play.view.BasePlayerView
    public void pause() {
        // Cancelling the timer keeps the shared position from advancing while paused.
        stopTimer();
        super.pause();
    }

    @Override // com.app.play.view.BasePlayerView
    public void release() {
        super.release();
        stopTimer();
    }

    /**
     * Seeks by restarting the P2P stream. position is in milliseconds from the window start, so
     * with mEpgStartPosition 1000 a seek to 30000 requests 1030. Nothing happens until
     * startLivePlay has set a P2P URL.
     */
    public final void seek(long position) {
        if (this.mUrlP2p != null) {
            long seekPosition = this.mEpgStartPosition + (position / ((long) 1000));
            Log.i(TAG, "seek, position: " + seekPosition);
            P2PModule.get().startPlay(0, this.mUrlP2p, seekPosition, "", new P2PModule.OnStartPlayListener() {
                @Override
                public void onGetUrl(String url, long startPosition) {
                    Log.i(TAG, "seek onGetUrl: " + url + ", LivePlayStartPosition: " + startPosition);
                    // The module's returned start position replaces the shared position, so the
                    // timer continues from where the new stream begins.
                    LivePlayManager.INSTANCE.setMCurrentPosition(startPosition);
                    if (url != null) {
                        LiveTvPlayerView.this.toPlay(url);
                    }
                }
            });
        }
    }

    @Override // com.app.play.view.BasePlayerView
    public void start() {
        // Every start, including each P2P restart through toPlay, makes sure the timer runs.
        super.start();
        startTimer();
    }

    public final void startLivePlay() {
        ChannelUrl channelUrl;
        long position;
        ChannelInfo channelInfo = this.mChannelInfo;
        if (!(channelInfo == null || (channelUrl = channelInfo.channelUrl) == null)) {
            // Hardware decoding is requested unless the channel URL asks for software decoding.
            useMediaCodec(!channelUrl.softDec);
            this.mUrlP2p = channelUrl.urlP2p;
            String urlP2p = this.mUrlP2p;
            // A missing or empty P2P URL posts code 393472, the same code initParams registers as
            // the player error event, and nothing is played.
            if (urlP2p == null || urlP2p.length() == 0) {
                EventBus.getDefault().post(new EventMessage<>(393472));
                return;
            }
            // Review playback begins at the EPG start in seconds; live playback passes 0.
            if (this.mIsReview) {
                position = this.mEpgStartPosition;
            } else {
                position = 0;
            }
            Log.i(TAG, "startLivePlay, p2p_url: " + channelUrl.urlP2p + ", position: " + position);
            P2PModule.get().startPlay(0, this.mUrlP2p, position, "", new P2PModule.OnStartPlayListener() {
                @Override
                public void onGetUrl(String url, long startPosition) {
                    Log.i(TAG, "startLivePlay onGetUrl: " + url + ", LivePlayStartPosition: " + startPosition);
                    LivePlayManager.INSTANCE.setMCurrentPosition(startPosition);
                    if (url != null) {
                        LiveTvPlayerView.this.toPlay(url);
                    }
                }
            });
        }
    }

    @Override // com.app.play.view.BasePlayerView
    public void stop() {
        stopTimer();
        super.stop();
    }

    @Override // com.app.play.view.BasePlayerView
    public void updateChannel(Channel channel) {
        // Channels passed through this base-class hook are not used; this view takes channels only
        // through updateReviewChannelInfo.
        Intrinsics.checkParameterIsNotNull(channel, "channel");
    }

    /**
     * A null start or end time keeps the previous window bound. The stored bounds are the times
     * divided by 1000 using integer division, so 90500 becomes 90. Playback starts only if
     * channelInfo is non-null.
     */
    public final void updateReviewChannelInfo(ChannelInfo channelInfo, Long epgStartTime, Long epgEndTime, boolean isReview) {
        this.mIsReview = isReview;
        if (epgStartTime != null) {
            this.mEpgStartPosition = epgStartTime.longValue() / ((long) 1000);
        }
        if (epgEndTime != null) {
            this.mEpgEndPosition = epgEndTime.longValue() / ((long) 1000);
        }
        Log.i(TAG, "updateReviewChannelInfo isReview: " + this.mIsReview + ", mEpgStartPosition: " + this.mEpgStartPosition + ", mEpgEndPosition: " + this.mEpgEndPosition);
        updateChannelInfo(channelInfo);
    }
}
