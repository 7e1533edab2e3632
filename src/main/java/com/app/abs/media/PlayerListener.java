/*
 * Callbacks a media player raises for prepare, completion, buffering percent, seek completion,
 * errors, info events and network speed updates.
 */
package com.app.abs.media;

public interface PlayerListener {

    /**
     * 准备完成的回调，起播
     */
    void onPrepared();

    /**
     * 播放结束的回调
     */
    void onCompletion();

    void onBuffer(int percent);

    /**
     * seek成功的回调
     */
    void onSeekComplete();

    boolean onError(int what, int extra);

    boolean onInfo(int what, int extra);

    void onNetworkSpeedUpdate(int speed);
}
