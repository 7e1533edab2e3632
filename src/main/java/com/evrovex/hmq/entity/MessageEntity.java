package com.evrovex.hmq.entity;

import java.util.List;

/** A page of the user's messages (comments/replies or praises) from the message center. */
public class MessageEntity {
    public String reCode;
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String nickname;
        public String content;
        public String addtime;
        public String themeid;
        /** Checked in edit mode (not sent by the server). */
        public transient boolean isSelect;
    }
}
