package com.evrovex.hmq.dlna.entity;

/** Outcome of a command sent to the cast renderer. */
public class DlnaResult {
    public final boolean success;
    public final String message;

    public DlnaResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
