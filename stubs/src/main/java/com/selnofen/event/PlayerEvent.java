// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): an event passed from SDK parts to the player view and the app.
package com.selnofen.event;

public class PlayerEvent {
    public int type;
    public int what;
    public Object data;
    public String info;

    public PlayerEvent(int what) { this.what = what; this.type = what; }
    public PlayerEvent(int what, Object data) { this(what); this.data = data; }
    public PlayerEvent(int what, Object data, String info) { this(what, data); this.info = info; }
}
