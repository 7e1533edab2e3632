// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): puts a PlayerView into the activity's content view and plays the video's url with it.
package com.selnofen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentManager;
import com.selnofen.event.PlayerEvent;
import com.selnofen.sdk.event.listener.AdEventListener;

public class PlayerControllerImpl implements PlayerContract.PlayerController {
    public static final int EVENT_DATA = 8197;
    private final PlayerView player;
    private AdEventListener listener;
    private VideoInfo video;

    public PlayerControllerImpl(Activity activity, View content, VideoInfo video) {
        this.video = video;
        player = new PlayerView(activity);
        if (content instanceof ViewGroup) ((ViewGroup) content).addView(player, 0, new ViewGroup.LayoutParams(-1, -1));
    }

    public void setListener(AdEventListener listener) { this.listener = listener; }
    public void setFragmentManager(FragmentManager fm) { }

    public void play(VideoInfo video) {
        this.video = video;
        if (video == null) return;
        PlayerData data = new PlayerData();
        data.url = video.getUrl();
        if (listener != null) listener.onPlayerEvent(new PlayerEvent(EVENT_DATA, data));
        else setPlayerData(data);
    }

    public void setPlayerData(PlayerData data) {
        if (data == null || data.url == null) return;
        player.setLastPos(data.position);
        player.setVideoPath(data.url);
        player.start();
    }

    public void pause() { player.pause(); }
    public void destroy() { player.release(); }
    public void resetPlayback() { player.stop(); }
    public void onEnterFullscreen() { }
    public void onExitFullscreen() { }
    public void dismissPopups() { }
    public void showControls() { }
}
