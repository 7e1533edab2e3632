package com.evrovex.hmq.entity;

import java.util.List;

/** Recommended search words of the shop (busCode "0" = ok). */
public class AlibcHotWordEntity {
    public String busCode;
    public String busMsg;
    public List<DataBean> data;

    public static class DataBean {
        public String name;
    }
}
