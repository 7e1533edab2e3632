package com.evrovex.hmq.entity;

import java.util.List;

/** Search suggestions for a typed word (busCode "0" = ok). */
public class AlibcKeyWordEntity {
    public String busCode;
    public String busMsg;
    public List<DataBean> data;

    public static class DataBean {
        public String name;
    }
}
