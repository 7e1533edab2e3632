package com.evrovex.hmq.util.bus.event;

/** The player screen entered (1) or left (0) fullscreen. */
public class FullscreenEvent {
    public final int state;

    public FullscreenEvent(int state) {
        this.state = state;
    }
}
