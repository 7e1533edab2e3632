package com.evrovex.shortvideo.network.entity;

import java.util.List;

/** Short videos related to one ("/app/shortvideo/related"). */
public class RelaVideoListEntity {
    public List<DataBean> videoList;

    public static class DataBean {
        public String vid;
        public String cid;
        public String title;
        public String hpic;
    }
}
