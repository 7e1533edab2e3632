package com.evrovex.hmq.video;

/** What the small player's controller (TinyMediaController) tells the list that plays. */
public class PlayerManager {

    public interface PlayerCallback {
        void onPause();

        void onStart();

        /** Seek by the user to a position in ms. */
        void onSeek(int position);
    }
}
