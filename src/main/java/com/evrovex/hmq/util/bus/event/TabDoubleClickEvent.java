package com.evrovex.hmq.util.bus.event;

/** A tab of HomeTabActivity tapped twice within a second; subTab = the community page shown then. */
public class TabDoubleClickEvent {
    public int position;
    public int subTab;

    public TabDoubleClickEvent(int position, int subTab) {
        this.position = position;
        this.subTab = subTab;
    }
}
