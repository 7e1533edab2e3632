package com.evrovex.hmq.entity;

import java.util.List;

/** Play sources of one episode (answer of the video source list request). */
public class VideoSourceListEntity {
    public String reCode;
    public String reMsg;
    public String seg;
    public List<UrllistBean> urllist;
    public ScriptInfo jdkinfo;
    public ScriptInfo jsinfo;

    public static class UrllistBean {
        public String url_name;
        public String url;
        public String origin_url;
        public String playmode;
        public String extractioncode;
        public String downloadable;
        public long skiptime;
        public String tag;
        public String isshare;
        public String site;
        public String pic_icon;
        public String x;
        public String y;
        public String width;
        public String height;
        public String ratio;
    }

    /** Version of a parser script the server offers. */
    public static class ScriptInfo {
        public String js_vernum;
        public String md5;
        public String jsurl;
    }
}
