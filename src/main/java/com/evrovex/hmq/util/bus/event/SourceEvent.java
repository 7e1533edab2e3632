package com.evrovex.hmq.util.bus.event;

/** The player now plays another source; value is its name (shown by the player's controller). */
public class SourceEvent {
    public final String value;

    public SourceEvent(String value) {
        this.value = value;
    }
}
