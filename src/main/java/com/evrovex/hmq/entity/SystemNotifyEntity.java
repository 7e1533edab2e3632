package com.evrovex.hmq.entity;

import java.util.List;

/** A page of system notices of the message center. */
public class SystemNotifyEntity {
    public String reCode;
    public List<DataBean> data;

    public static class DataBean extends MessageEntity.DataBean {
        public String title;
    }
}
