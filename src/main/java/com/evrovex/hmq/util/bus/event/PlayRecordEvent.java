package com.evrovex.hmq.util.bus.event;

/** Where playback of an episode got to (seconds), e.g. when casting ends: the player updates its play record. */
public class PlayRecordEvent {
    public String episodeId;
    public long position;

    public PlayRecordEvent(String episodeId, long position) {
        this.episodeId = episodeId;
        this.position = position;
    }
}
