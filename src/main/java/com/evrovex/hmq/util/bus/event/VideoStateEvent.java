package com.evrovex.hmq.util.bus.event;

/**
 * Edit-state command from the download manager to its video list: action 1 = mode (value 1 normal, 2 editing),
 * 2 = choose (value 0: all are now chosen, 1: none), 3 = delete the selected entries.
 */
public class VideoStateEvent {
    public final int action;
    public final int value;

    public VideoStateEvent(int action, int value) {
        this.action = action;
        this.value = value;
    }
}
