/*
 * ViewModel that loads a live stream in two steps and exposes playback state through LiveData.
 * requestStreamDetail fetches the stream detail through LivePlayService. On success,
 * requestPlayUrl fetches the play URL for the first channel URL, patches the channel's channelUrl
 * and only then publishes the channel in channelVodData. Each step has its own error flag, next to
 * a caching flag and the play state. The constructor registers the instance on the EventBus,
 * release unregisters it, and onEvent turns numeric event codes into caching changes and play or
 * pause toggles.
 */
package com.app.play.live;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.app.data.entity.ChannelLive;
import com.app.types.ChannelUrl;
import com.app.event.EventMessage;
import kotlin.jvm.internal.Intrinsics;
import com.app.play.view.BasePlayerView;
import kotlin.Metadata;
import com.app.service.CallBack;
import com.app.service.response.RspPlayUrl;
import com.app.util.EventBusUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Metadata
public final class LivePlayVM extends AndroidViewModel {
    /**
     * Set only after the play-URL response has filled in the channel's channelUrl.
     */
    public final MutableLiveData<ChannelLive> channelVodData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isCaching = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isDetailError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isPlayUrlError = new MutableLiveData<>();
    public LivePlayService livePlayService;
    /**
     * Starts at STATE_IDLE. startPlay, pausePlay and stopPlay each set it, and onEvent reads it to
     * choose between play and pause.
     */
    public MutableLiveData<Integer> mPlayState = new MutableLiveData<>(Integer.valueOf(BasePlayerView.Companion.getSTATE_IDLE()));

    public LivePlayVM(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        // The error and caching flags begin false, so observers get a defined value before any
        // request.
        this.isDetailError.setValue(false);
        this.isPlayUrlError.setValue(false);
        this.isCaching.setValue(false);
        this.livePlayService = new LivePlayService();
        // Pairs with release(): onEvent receives events from this point until release is called.
        EventBusUtils.INSTANCE.register(this);
    }

    /**
     * pausePlay, startPlay and stopPlay each record the new state first and then post a bare event
     * code with no payload.
     */
    private final void pausePlay() {
        this.mPlayState.setValue(Integer.valueOf(BasePlayerView.Companion.getSTATE_PAUSE()));
        EventBus.getDefault().post(new EventMessage<>(393488));
    }

    private final void requestPlayUrl(final ChannelLive channelLive) {
        LivePlayService livePlayService = this.livePlayService;
        ArrayList<ChannelUrl> channelUrls;
        ChannelUrl channelUrl;
        // Uses the urlId of the first entry in channelUrls. It falls back to 0 when the channel,
        // its list or that first entry is null, or when the list is empty.
        livePlayService.getPlayUrl((channelLive == null || (channelUrls = channelLive.getChannelUrls()) == null || channelUrls.isEmpty() || (channelUrl = channelUrls.get(0)) == null) ? 0 : channelUrl.urlId, new CallBack<RspPlayUrl>() {
            @Override
            public void onError(Throwable throwable) {
                Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                // A failed play-URL request only raises this flag; channelVodData is left
                // untouched.
                LivePlayVM.this.isPlayUrlError().setValue(true);
            }

            @Override
            public void response(RspPlayUrl t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                // A response without data is ignored: no flag is set and no channel is published.
                RspPlayUrl.Data data = t.getData();
                if (data != null) {
                    if (channelLive != null && channelLive.channelUrl != null) {
                        // This patches the separate channelUrl object created by parse2ChannelVod,
                        // not an entry of channelUrls.
                        channelLive.channelUrl.urlId = data.getId();
                    }
                    String p2pUrl = data.getP2p_url();
                    // A null p2p_url keeps the previous urlP2p. softDec below defaults to false
                    // when absent.
                    if (p2pUrl != null && channelLive != null && channelLive.channelUrl != null) {
                        channelLive.channelUrl.urlP2p = p2pUrl;
                    }
                    if (channelLive != null && channelLive.channelUrl != null) {
                        Boolean softDec = data.getSoft_dec();
                        channelLive.channelUrl.softDec = softDec != null ? softDec.booleanValue() : false;
                    }
                    if (channelLive != null) {
                        // Publishing comes last, so observers receive the channel with urlId,
                        // urlP2p and softDec already set.
                        LivePlayVM.this.getChannelVodData().setValue(channelLive);
                    }
                }
            }
        });
    }

    private final void startPlay() {
        this.mPlayState.setValue(Integer.valueOf(BasePlayerView.Companion.getSTATE_PLAY()));
        EventBus.getDefault().post(new EventMessage<>(393481));
    }

    private final void stopPlay() {
        this.mPlayState.setValue(Integer.valueOf(BasePlayerView.Companion.getSTATE_STOP()));
        EventBus.getDefault().post(new EventMessage<>(393489));
    }

    public final MutableLiveData<ChannelLive> getChannelVodData() {
        return this.channelVodData;
    }

    public final LivePlayService getLivePlayService() {
        return this.livePlayService;
    }

    public final MutableLiveData<Integer> getMPlayState() {
        return this.mPlayState;
    }

    public final MutableLiveData<Boolean> isCaching() {
        return this.isCaching;
    }

    public final MutableLiveData<Boolean> isDetailError() {
        return this.isDetailError;
    }

    public final MutableLiveData<Boolean> isPlayUrlError() {
        return this.isPlayUrlError;
    }

    /**
     * Delivered on the main thread, which MutableLiveData.setValue requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(EventMessage<?> eventMessage) {
        Intrinsics.checkParameterIsNotNull(eventMessage, "event");
        // Code 393474 sets isCaching true, 393475 sets it false and 393492 toggles playback; any
        // other code is ignored. The first two are the play and prepared codes that
        // LiveTvPlayerView registers with BasePlayerView.
        int i = eventMessage.mCode;
        if (i != 393474) {
            if (i == 393475) {
                this.isCaching.setValue(false);
            } else if (i == 393492) {
                // Toggles between play and pause
                Integer num = this.mPlayState.getValue();
                int state_play = BasePlayerView.Companion.getSTATE_PLAY();
                // A null state counts as not playing, so the toggle starts playback.
                if (num != null && num.intValue() == state_play) {
                    pausePlay();
                } else {
                    startPlay();
                }
            }
        } else {
            this.isCaching.setValue(true);
        }
    }

    public final void onPause() {
        pausePlay();
    }

    public final void onStart() {
        startPlay();
    }

    /**
     * Stopping sets STATE_STOP, which onEvent's toggle treats like any non-play state and answers
     * with startPlay.
     */
    public final void onStop() {
        stopPlay();
    }

    /**
     * Must be called once the ViewModel is finished with; until then the EventBus keeps this
     * instance registered.
     */
    public final void release() {
        EventBusUtils.INSTANCE.unRegister(this);
    }

    /**
     * First loading step. A failed detail request sets isDetailError, and a successful one goes
     * straight on to requestPlayUrl with the converted channel.
     */
    public final void requestStreamDetail(int i) {
        this.livePlayService.getStream(i, new CallBack<ChannelLive>() {
            @Override
            public void onError(Throwable throwable) {
                Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                LivePlayVM.this.isDetailError().setValue(true);
            }

            @Override
            public void response(ChannelLive t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                LivePlayVM.this.requestPlayUrl(t);
            }
        });
    }

    public final void setLivePlayService(LivePlayService livePlayService) {
        Intrinsics.checkParameterIsNotNull(livePlayService, "<set-?>");
        this.livePlayService = livePlayService;
    }

    public final void setMPlayState(MutableLiveData<Integer> mutableLiveData) {
        Intrinsics.checkParameterIsNotNull(mutableLiveData, "<set-?>");
        this.mPlayState = mutableLiveData;
    }
}
