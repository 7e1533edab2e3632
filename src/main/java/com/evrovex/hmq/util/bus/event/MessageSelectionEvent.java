package com.evrovex.hmq.util.bus.event;

/** A message row was checked or unchecked. */
public class MessageSelectionEvent {
}
