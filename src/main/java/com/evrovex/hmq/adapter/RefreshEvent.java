package com.evrovex.hmq.adapter;

/** A list should reload: type 0 = the circle lists, 1 = a circle joined/left from a list, 2 = a theme was added; source names the sender. */
public class RefreshEvent {
    private int type;
    private String source;

    public RefreshEvent(int type, String source) {
        this.type = type;
        this.source = source;
    }

    public int getType() {
        return type;
    }

    public String getSource() {
        return source;
    }
}
