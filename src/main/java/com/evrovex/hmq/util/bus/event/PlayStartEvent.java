package com.evrovex.hmq.util.bus.event;

/** A player started playing (other players and sounds pause). */
public class PlayStartEvent {
}
