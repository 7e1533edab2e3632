/*
 * Plays a remote TV channel in the shared player view. updateChannel and updateChannelInfo store a
 * ChannelInfo and fill in a missing start time and video flag. seekByTime then picks a direct or
 * P2P address from the ChannelUrl and plays it from that start time. Every constructor swaps the
 * base view's default event ids for remote ones, so the events this view posts carry those ids.
 */
package com.app.play.remoteplay.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.app.MobileDataController;
import com.app.data.entity.Channel;
import com.app.event.EventMessage;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.app.play.P2PManager;
import com.app.play.view.BasePlayerView;
import com.app.types.ChannelInfo;
import com.app.types.ChannelUrl;
import com.app.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;

public final class RemoteTvPlayerView extends BasePlayerView {

    public ChannelInfo mChannelInfo;
    public static final class Companion {
        public Companion() {}

        public final String getTAG() {
            return RemoteTvPlayerView.TAG;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static String TAG = "RemoteTvPlayerView";
    public static final RemoteTvPlayerView.Companion Companion = new RemoteTvPlayerView.Companion(null);

    /**
     * Joins the current time and a random value from TimeUtils into the text used as a channel's
     * video flag when it has none.
     */
    private String getVideoFlag() {
        StringBuffer sb = new StringBuffer();
        sb.append(TimeUtils.getCurrentTime()).append(TimeUtils.getRandom());
        String videoFlag = sb.toString();
        return videoFlag;
    }

    // Event ids posted by the remote player
    private void initParams() {
        // Runs in every constructor right after super, so the ids are set before any later call to
        // play.
        setPlayerPlayEvent(393318);
        setPlayerErrorEvent(393320);
        setPlayerPlayPositionChangedEvent(393328);
        setPlayerPreparedEvent(393319);
        setPlayerCompletionEvent(393321);
    }

    private void playChannel() {
        Log.i(TAG, "playChannel " + getMLastPosition());
        // Starts at the channel's start time in seconds, or at 0 when no channel is stored.
        seekByTime((int)(mChannelInfo != null ? mChannelInfo.startTime : 0L));
    }

    private void setChannelInfo(ChannelInfo channelInfo) {
        if (channelInfo != null) {
            this.mChannelInfo = channelInfo;
            if (mChannelInfo != null) {
                // A negative start time falls back to the base view's last position, clamped to 0.
                // For example, -1 with a last position of 42 becomes 42, and a negative fallback
                // becomes 0.
                if (mChannelInfo.startTime < 0) {
                    ChannelInfo info = this.mChannelInfo;
                    info.startTime = this.getMLastPosition();
                    if (info.startTime < 0)
                        info.startTime = 0;
                }

                // An existing flag is kept, so the flag survives repeated updates of the same
                // object.
                if (TextUtils.isEmpty(mChannelInfo.videoFlag) )
                    mChannelInfo.videoFlag = getVideoFlag();
            }
        }
    }

    private void toPlay(String url, int seekToSecond) {
        play(url);
        // Seconds become milliseconds, so 90 becomes 90000. A value of 0 or less skips the seek.
        if (seekToSecond > 0)
            seekTo(seekToSecond * 1000);
        start();
    }

    public final void seekByTime(int seekToSecond) {
        ChannelUrl channelUrl = null;
        if (mChannelInfo != null && (channelUrl = mChannelInfo.channelUrl) != null) {
            // Nothing happens when no channel or no url record is stored.
            Log.e(TAG, "seekByTime: " + seekToSecond);

            Log.e(TAG, "seekByTime: " + channelUrl.url);
            // Hardware MediaCodec decoding is used unless softDec is set.
            useMediaCodec(!channelUrl.softDec);
            String url = channelUrl.url;
            CharSequence urlP2p = channelUrl.urlP2p;
            if ((url == null || url.length() == 0)
                    && (urlP2p == null || urlP2p.length() == 0)) {
                // With neither a direct nor a P2P address, posts the same error id that initParams
                // gives the player, and plays nothing.
                EventBus.getDefault().post(new EventMessage(393320));
            } else {
                // A P2P address takes precedence. The speed is reported for the url id, and
                // P2PManager builds the play address from the direct url and that id.
                if (urlP2p != null && urlP2p.length() > 0) {
                    MobileDataController.getInstance().updateSpeed(String.valueOf(channelUrl.urlId), getSpeed());
                    url = P2PManager.INSTANCE.createP2PUrl(String.valueOf(channelUrl.urlId), url);
                }

                // An empty final address ends with nothing played and no error event posted.
                if (!TextUtils.isEmpty(url)) {
                    toPlay(url, seekToSecond);
                }
            }
        }
    }

    @Override
    public void updateChannel(Channel channel) {
        updateChannelInfo(channel);
    }

    public final void updateChannelInfo(ChannelInfo channelInfo) {
        // A null channel is ignored and current playback is left as it is.
        if (channelInfo != null ) {
            setChannelInfo(channelInfo);
            playChannel();
        }
    }

    public RemoteTvPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams();
    }

    public RemoteTvPlayerView(Context context) {
        super(context);
        initParams();
    }

    public RemoteTvPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams();
    }
}
