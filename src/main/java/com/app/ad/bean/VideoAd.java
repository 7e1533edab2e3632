package com.app.ad.bean;

import java.util.ArrayList;

/**
 * A video pre-roll ad: the video, where a click leads (web page or app download) and the click
 * tracking links.
 */
public class VideoAd {

    public int adId;
    public int unitId;
    public String videoUrl;
    /** 1 opens clickUrl as a web page; anything else downloads it as an app named appName. */
    public int locationType = 1;
    public String clickUrl;
    public String appName;
    public ArrayList<String> click_url = new ArrayList<>();
    public int duration;
}
