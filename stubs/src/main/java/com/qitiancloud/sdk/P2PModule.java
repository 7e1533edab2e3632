// Stand-in for Qitian cloud P2P SDK: no peer network, so the source url is handed back unchanged as the play url.
package com.qitiancloud.sdk;

public class P2PModule {
    private static final P2PModule INSTANCE = new P2PModule();
    private long startTime;
    private long startPosition;
    private boolean playing;

    public interface OnStartPlayListener {
        void onGetUrl(String url, long startPosition);
    }

    public static P2PModule get() { return INSTANCE; }

    public void startPlay(int type, String url, long position, String extra, OnStartPlayListener listener) {
        startPosition = position;
        startTime = System.currentTimeMillis();
        playing = true;
        if (listener != null) listener.onGetUrl(url, position);
    }

    public void stopPlay() { playing = false; }

    /** Position in seconds since the stream start, advancing while playing. */
    public long getPosition() {
        return playing ? startPosition + (System.currentTimeMillis() - startTime) / 1000 : startPosition;
    }
}
