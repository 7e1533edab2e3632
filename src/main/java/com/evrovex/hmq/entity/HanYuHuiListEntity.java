/*
 * Nested answer model: reCode and reMsg give the status, then each entry holds aid, a picture and
 * a childdata list of articles.
 */
package com.evrovex.hmq.entity;

import java.util.List;

/** A page of the Korean-language corner (HanYuHuiActivity): entries (aid, pic) with their articles. */
public class HanYuHuiListEntity {
    public String reCode;
    public String reMsg;
    public List<DataBean> data;

    public static class DataBean {
        public String aid;
        public String pic;
        public List<ChilddataBean> childdata;

        /**
         * Its fields match the article fields of HanYuHuiListDataBean one for one.
         */
        public static class ChilddataBean {
            public String id;
            public String clicktype;
            public String title;
            public String dec;
            public String imagelist;
            public String plnum;
            public String addtime;
            public String themeid;
        }
    }
}
