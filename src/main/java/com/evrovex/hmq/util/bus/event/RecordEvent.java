package com.evrovex.hmq.util.bus.event;

/** The show has a play record that blocks playing it here (VideoActivity shows its "album failure" cover). */
public class RecordEvent {
}
