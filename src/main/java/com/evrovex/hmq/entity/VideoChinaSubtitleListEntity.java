package com.evrovex.hmq.entity;

import java.io.Serializable;
import java.util.List;

/** Episodes with Chinese subtitles of a video (answer of the subtitle list request). */
public class VideoChinaSubtitleListEntity {
    public String reCode;
    public String reMsg;
    public DataBean data;

    public static class DataBean {
        /** Notice shown over the player (translated-subtitle link text). */
        public String tip;
        /** "1" when the translated version is available. */
        public String status;
        /** "1": episodes listed newest first. */
        public String ordertype;
        public List<UrllistbakBean> urllistbak;

        public static class UrllistbakBean implements Serializable {
            public String url_name;
            public String url;
            public String origin_url;
            public String playmode;
            public String seg;
            public String extractioncode;
            public String downloadable;
            public String skiptime;
            public String tag;
            public String isshare;
        }
    }
}
