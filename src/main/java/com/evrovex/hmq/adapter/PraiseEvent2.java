package com.evrovex.hmq.adapter;

/** A post (id) was praised/commented elsewhere: its praise flag and counts now. */
public class PraiseEvent2 {
    public String id;
    public String isZan;
    public int zanNum;
    public int plNum;
    /** The same values under the names the reply screens read. */
    public String targetId;
    public String state;
    public String zanState;
    public int commentNum;
    public int replyNum;
    public String extra;

    public PraiseEvent2(String id, String isZan, int zanNum, int plNum) {
        this.id = id;
        this.isZan = isZan;
        this.zanNum = zanNum;
        this.plNum = plNum;
        this.targetId = id;
        this.state = isZan;
        this.zanState = isZan;
        this.commentNum = plNum;
        this.replyNum = plNum;
    }

    public PraiseEvent2(String id, String isZan, int zanNum, int plNum, String extra) {
        this(id, isZan, zanNum, plNum);
        this.extra = extra;
    }
}
