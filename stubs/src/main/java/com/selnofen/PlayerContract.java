// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): contract between the SDK's PlayerActivity and its controller.
package com.selnofen;

import androidx.fragment.app.FragmentManager;
import com.selnofen.sdk.event.listener.AdEventListener;

public interface PlayerContract {
    interface PlaybackLifecycle {
        void setPlayerController(PlayerController controller);
        void release();
    }

    interface PlayerController {
        void setListener(AdEventListener listener);
        void setFragmentManager(FragmentManager fm);
        void play(VideoInfo video);
        void pause();
        void destroy();
        void onEnterFullscreen();
        void onExitFullscreen();
        void dismissPopups();
        void showControls();
        void setPlayerData(PlayerData data);
        void resetPlayback();
    }
}
