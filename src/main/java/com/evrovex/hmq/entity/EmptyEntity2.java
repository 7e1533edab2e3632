package com.evrovex.hmq.entity;

/** An answer with no payload in the {reCode, data: {busCode, msg}} form (danmaku report, follow). */
public class EmptyEntity2 {
    public String reCode;
    public String reMsg;
    public DataBean data;

    public static class DataBean {
        public String busCode;
        public String msg;
    }
}
