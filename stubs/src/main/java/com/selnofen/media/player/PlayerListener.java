// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): playback callbacks for the app.
package com.selnofen.media.player;

public interface PlayerListener {
    void onPrepared();
    void onCompletion();
    void onBuffer(int percent);
    boolean onInfo(int what, int extra);
    boolean onError(int what, int extra);
}
