package com.evrovex.shortvideo.network.entity;

import java.util.List;

/** The tags (sub-categories) of a short-video category. */
public class TagListEntity {
    public List<CateListBean> tagList;

    public static class CateListBean {
        public int cid;
        public String name;
    }
}
