package com.evrovex.hmq.util.event.model;

/** A comment was praised (status 0) or its praise taken back (status 4). */
public class PraiseStatusEvent {
    public final int status;

    public PraiseStatusEvent(int status) {
        this.status = status;
    }
}
