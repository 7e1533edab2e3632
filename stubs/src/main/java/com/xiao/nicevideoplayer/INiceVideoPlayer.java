// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer): the player contract seen by controllers.
package com.xiao.nicevideoplayer;

import java.util.Map;

/**
 * Lacks the library's full-screen, tiny-window and volume calls.
 */
public interface INiceVideoPlayer {
    void setUp(String url, Map<String, String> headers);

    void start();

    void start(long position);

    void restart();

    void pause();

    void seekTo(long pos);

    void continueFromLastPosition(boolean continueFromLastPosition);

    boolean isIdle();

    boolean isPreparing();

    boolean isPrepared();

    boolean isBufferingPlaying();

    boolean isBufferingPaused();

    boolean isPlaying();

    boolean isPaused();

    boolean isError();

    boolean isCompleted();

    long getDuration();

    long getCurrentPosition();

    int getBufferPercentage();

    void releasePlayer();

    void release();
}
