package com.evrovex.hmq.adapter;

import java.util.List;

/** A page of comments on a diary (DiaryDetailActivity): total count and the comments with their first replies. */
public class DiaryCommentEntity {
    public String reCode;
    public int total;
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String username;
        public String userimg;
        public String content;
        public String addtime;
        public int praisenum;
        public boolean ispraise;
        public int replynum;
        public List<ChildcommentBean> childcomment;

        public static class ChildcommentBean {
            public String username;
            public String replyname;
            public String content;
        }
    }
}
