package com.evrovex.hmq.util.bus.event;

/** A message for the user; a full-screen player shows it over the video, other screens as a toast. */
public class ToastEvent {
    public String message;

    public ToastEvent(String message) {
        this.message = message;
    }
}
