// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): one programme slot (seconds).
package com.selnofen.entity;

public class Epg {
    public long id;
    public String name;
    public int startTime;
    public int endTime;
}
