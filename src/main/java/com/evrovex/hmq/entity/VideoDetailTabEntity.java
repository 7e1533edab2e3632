package com.evrovex.hmq.entity;

import java.util.List;

/** The tabs of a show's detail page: name, type (1 episodes, 2 resources, 3 discussion, 4 web page), shown first, red point, page. */
public class VideoDetailTabEntity {
    public String busCode;
    public List<DataBean> data;

    public static class DataBean {
        public String name;
        public String type;
        public String show;
        public String redpoint;
        public String html;
    }
}
