package com.evrovex.hmq.entity;

import java.util.List;

/** The own ("leku") ad server's answer: busCode "0" = ok, detail = the ads. */
public class LekuAdEntity {
    public String busCode;
    public String msg;
    public List<DetailBean> detail;

    public static class DetailBean {
        public String adid;
        public String title;
        public String pic;
        public String h5;
        public String pkgname;
        /** 1 download, 2 web page, 3 app market */
        public int ctype;
    }
}
