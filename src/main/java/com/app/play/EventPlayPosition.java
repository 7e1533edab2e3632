/*
 * Carries a playback position and a total duration as a mutable pair of longs.
 */
package com.app.play;

public final class EventPlayPosition {

    public long currentPosition;
    public long duration;

    public final long getCurrentPosition() {
        return currentPosition;
    }

    public final void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public final long getDuration() {
        return duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Both values are stored as given, with no check that the position lies within the duration.
     */
    public EventPlayPosition(long currentPosition, long duration) {
        this.currentPosition = currentPosition;
        this.duration = duration;
    }
}
