/*
 * Process-wide store of the live playback position, shared through a static field. The value -1
 * means no position is set, and release restores it.
 */
package com.app.play.live;

import kotlin.Metadata;

@Metadata
public final class LivePlayManager {
    public static final LivePlayManager INSTANCE = new LivePlayManager();
    public static long mCurrentPosition = -1;

    public final long getMCurrentPosition() {
        return mCurrentPosition;
    }

    public final void release() {
        mCurrentPosition = -1;
    }

    public final void setMCurrentPosition(long currentPosition) {
        mCurrentPosition = currentPosition;
    }
}
