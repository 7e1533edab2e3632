package com.evrovex.hmq.util.bus.event;

/** Asks the playing player to pause (e.g. another screen starts its own sound). */
public class PauseEvent {
}
