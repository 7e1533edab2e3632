package com.evrovex.hmq.entity;

import java.util.List;

/** A page of comments on a short video. */
public class CommentEntity {
    public String reCode;
    public List<DataBean> data;

    public static class DataBean {
        public String commentid;
        public String userid;
        public String username;
        public String userimg;
        public String level;
        public String content;
        public String addtime;
        public String zannum;
        public String plnum;
    }
}
