package com.evrovex.hmq.util.bus.event;

/** A message tab was read: its badge is cleared. type 1 = messages, 2 = praises, 3 = system notices. */
public class MessageCountEvent {
    public int type;

    public MessageCountEvent(int type) {
        this.type = type;
    }
}
