package com.evrovex.hmq.video;

import java.lang.ref.WeakReference;

/**
 * The one player slot the video screens share: the IjkVideoView that opened an address last is kept (weakly);
 * release frees its player (a detail screen opened over the live screen leaves the live player alone).
 */
public class VideoPlayManager {
    private static WeakReference<IjkVideoView> current;

    static void track(IjkVideoView view) {
        current = new WeakReference<>(view);
    }

    public static void release() {
        IjkVideoView view = current == null ? null : current.get();
        if (view != null) view.releasePlayer();
        current = null;
    }
}
