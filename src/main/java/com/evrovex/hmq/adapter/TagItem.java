package com.evrovex.hmq.adapter;

/** One choice of a filter row (title shown, type sent to the server). */
public class TagItem {
    public String title;
    public String type;

    public TagItem(String title, String type) {
        this.title = title;
        this.type = type;
    }
}
