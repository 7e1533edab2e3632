package com.evrovex.hmq.entity;

import java.util.List;

/** A page of a user's fans or followed users: id, name, avatar, signature, level ("Lv1".."Lv6"), relation type. */
public class FansEntity {
    public String reCode;
    public List<DataBean> data;

    public static class DataBean {
        public String userid;
        public String username;
        public String userimg;
        public String usersign;
        public String level;
        /** 1 = not followed back, 3 = mutual, 4 = unfollowed. */
        public int type;
    }
}
