package com.evrovex.hmq.util.bus.event;

/** A message list (re)loaded or changed its rows. */
public class MessageReloadEvent {
}
