package com.evrovex.hmq.adapter;

/** One timed lyric line: start time and duration in ms, and its text. */
public class LrcLine {
    public int time;
    public int duration;
    public String text;
}
