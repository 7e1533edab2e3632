package com.evrovex.hmq.util.bus.event;

/** Messages were deleted: edit mode ends. */
public class MessageUpdateEvent {
}
