package com.evrovex.hmq.util.bus.event;

/** Play an episode of the show on screen from a position (s), e.g. picked in the episode tab or a play record. */
public class PlayAlbumEvent {
    public final String albumId;
    public final long seconds;

    public PlayAlbumEvent(String albumId, long seconds) {
        this.albumId = albumId;
        this.seconds = seconds;
    }
}
