package com.evrovex.hmq.adapter;

/** A post (id) was praised/commented elsewhere: its praise flag and counts now. */
public class PraiseEvent2 {
    public String id;
    public String isZan;
    public int zanNum;
    public int plNum;

    public PraiseEvent2(String id, String isZan, int zanNum, int plNum) {
        this.id = id;
        this.isZan = isZan;
        this.zanNum = zanNum;
        this.plNum = plNum;
    }
}
