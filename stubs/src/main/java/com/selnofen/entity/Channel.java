// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): the app-side channel record: the SDK's channel (id, name, play url id) with its current/replay programme.
package com.selnofen.entity;

public class Channel extends com.selnofen.model.Channel {
    public Epg epg;
    public Epg replayEpg;
}
