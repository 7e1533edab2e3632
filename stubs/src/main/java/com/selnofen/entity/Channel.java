// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): the app-side channel record (title, play url id, current/replay programme).
package com.selnofen.entity;

public class Channel {
    public long id;
    public String title;
    public int type;
    public long playUrlId;
    public Epg epg;
    public Epg replayEpg;

    @Override public String toString() { return "Channel{id=" + id + ", title=" + title + ", type=" + type + ", playUrlId=" + playUrlId + "}"; }
}
