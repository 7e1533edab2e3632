package com.evrovex.hmq.util.bus.event;

/** The show cannot be played here (taken down); the player screen shows its blurred "album failure" cover. */
public class AlbumFailureEvent {
}
