package com.app.ad.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One ad answered by the SNMI ad API: material (src image or video, icon, text), landing link,
 * and the tracking links to call on show (pm) and click (cm).
 */
public class SnmiAd {

    /** 0 when the API found an ad. */
    public int errcode = -1;
    public String errmsg;
    /** Image or video of the ad. */
    public String src;
    public String icon;
    public String title;
    public String txt;
    /** Landing page. */
    public String ldp;
    /** Seconds the ad shows (video length). */
    public int duration;
    /** Click tracking links. */
    public List<String> cm;
    /** Show tracking links. */
    public PmBean pm;

    public static class PmBean {
        /** Called when the ad shows. */
        public List<String> show;
        /** Video start / middle / completion tracking. */
        public List<String> start;
        public List<String> middle;
        public List<String> complete;

        public List<String> getShow() {
            return show;
        }

        public List<String> getStart() {
            return start;
        }

        public List<String> getMiddle() {
            return middle;
        }

        public List<String> getComplete() {
            return complete;
        }
    }

    /** The ad in the API's JSON answer, or null when it cannot be read. */
    public static SnmiAd parse(String json) {
        try {
            return new Gson().fromJson(json, SnmiAd.class);
        } catch (Exception e) {
            return null;
        }
    }

    public int getErrcode() {
        return errcode;
    }

    public String getSrc() {
        return src;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getTxt() {
        return txt;
    }

    public String getLdp() {
        return ldp;
    }

    public int getDuration() {
        return duration;
    }

    public List<String> getCm() {
        return cm;
    }

    public PmBean getPm() {
        return pm;
    }
}
