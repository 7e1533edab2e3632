package com.evrovex.hmq.adapter;

/** A sort tab of a theme's comments ("tab" of queryComment.do): its label, the value sent back as type, a mark. */
public class TabItem {
    public String name;
    public int value;
    public int keyValue;
    public String mark;

    public TabItem(String name, int value, String mark) {
        this.name = name;
        this.value = value;
        this.keyValue = value;
        this.mark = mark;
    }
}
