package com.evrovex.hmq.video.livePlay;

import android.view.View;

/** What the on-demand player's controller (VodMediaController) tells its screen (LekuVideoActivity). */
public class MediaControllerListeners {

    /** Playback started / paused from the controller. */
    public interface PlayListener {
        void onPlay();

        void onPause();
    }

    /** The controller's buttons. */
    public interface CommonViewClickListener {
        void onBack();

        void onFullScreen();

        void onDefinitionClick(View view);

        void onEpisodeClick();

        void onSourceClick(View view);

        void onNextClick();

        void onDlnaClick();

        void onDlnaClose();

        void onSpeedSelected(float speed);

        void onScreenShot();
    }
}
