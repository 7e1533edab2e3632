package com.evrovex.hmq.dlna;

/** Broadcast actions of the cast renderer's transport state (play, pause, stop, loading, error, end). */
public final class DlnaActions {
    public static final String PLAY_ACTION = "com.evrovex.hmq.dlna.action.play";
    public static final String PAUSE_ACTION = "com.evrovex.hmq.dlna.action.pause";
    public static final String STOP_ACTION = "com.evrovex.hmq.dlna.action.stop";
    public static final String TRANSITIONING_ACTION = "com.evrovex.hmq.dlna.action.transitioning";
    public static final String ERROR_ACTION = "com.evrovex.hmq.dlna.action.error";
    public static final String COMPLETETION_ACTION = "com.evrovex.hmq.dlna.action.completion";

    private DlnaActions() {
    }
}
