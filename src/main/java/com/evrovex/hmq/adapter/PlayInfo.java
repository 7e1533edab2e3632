package com.evrovex.hmq.adapter;

import java.util.ArrayList;

/** Playable addresses a parser resolved for a page: stream urls, lyric text and request headers (JSON object text). */
public class PlayInfo {
    public ArrayList<String> urls = new ArrayList<>();
    public String lyric;
    public String headers;
}
