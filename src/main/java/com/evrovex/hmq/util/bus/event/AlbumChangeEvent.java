package com.evrovex.hmq.util.bus.event;

/** The player switched to another episode (index in the episode list); the subtitle episode list follows it. */
public class AlbumChangeEvent {
    public final int position;

    public AlbumChangeEvent(int position) {
        this.position = position;
    }
}
