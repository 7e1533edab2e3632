package com.evrovex.hmq.adapter;

import java.util.ArrayList;

/** A resolved video: stream urls and what the player must send with them. */
public class ParseResult {
    public int code;
    public ArrayList<String> urls = new ArrayList<>();
    public String userAgent, headers, referer, cookie, format, options;
    /** Site the address was resolved for (set by parsers that know it). */
    public String site;
    public String firstExtra, secondExtra, thirdExtra;
}
