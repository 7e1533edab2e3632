package com.evrovex.hmq.adapter;

/** A circle category tab: type, name, and whether the user has seen its news ("1"). */
public class TagItem2 {
    public String tagType;
    public String tagName;
    public String isRead;

    public TagItem2(String tagType, String tagName, String isRead) {
        this.tagType = tagType;
        this.tagName = tagName;
        this.isRead = isRead;
    }
}
