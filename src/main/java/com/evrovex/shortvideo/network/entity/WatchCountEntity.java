package com.evrovex.shortvideo.network.entity;

/** Viewer count of a live room. */
public class WatchCountEntity {
    public String busCode;
    public String record;
}
