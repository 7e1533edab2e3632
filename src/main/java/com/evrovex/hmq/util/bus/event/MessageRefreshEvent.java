package com.evrovex.hmq.util.bus.event;

/** The message list was refreshed (edit mode ends). */
public class MessageRefreshEvent {
}
