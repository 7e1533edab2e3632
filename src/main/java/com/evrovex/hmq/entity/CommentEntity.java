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

        public DataBean() {
        }

        /** A comment just posted by the user (title: the posted text as sent, not shown). */
        public DataBean(String addtime, String commentid, String content, String zannum, String userimg, String username,
                        String userid, String title, String level) {
            this.addtime = addtime;
            this.commentid = commentid;
            this.content = content;
            this.zannum = zannum;
            this.userimg = userimg;
            this.username = username;
            this.userid = userid;
            this.level = level;
        }
    }
}
