package com.evrovex.hmq.entity;

/** A reason the viewer can pick when reporting a danmaku: its text and the type sent to the server. */
public class DanmuReportTagBean {
    public String tagName;
    public String tagType;

    public DanmuReportTagBean(String tagName, String tagType) {
        this.tagName = tagName;
        this.tagType = tagType;
    }
}
