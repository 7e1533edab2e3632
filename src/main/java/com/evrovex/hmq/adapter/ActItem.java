package com.evrovex.hmq.adapter;

import java.util.List;

/** A page of the events list (HuodongActivity). */
public class ActItem {
    public String reCode;
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String title;
        public String img;
        /** "1" = the event is over. */
        public String isover;
        public String hotness;
        public String tag;
        /** "10" = open html in the browser, else in the module's web screen. */
        public String clicktype;
        public String html;
    }
}
