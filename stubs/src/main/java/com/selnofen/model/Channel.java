// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): the channel handed to ThinkoPlayerView.prepareToPlay.
package com.selnofen.model;

public class Channel {
    public long id;
    public String name;
    public int type;
    public String url;
    public long urlId;

    @Override public String toString() { return "Channel{id=" + id + ", name=" + name + ", type=" + type + ", url=" + url + ", urlId=" + urlId + "}"; }
}
