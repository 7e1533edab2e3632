/*
 * Holds one home tab's title, drawable value and type, all set by the constructor.
 */
package com.evrovex.hmq.entity;

public class HomeTabInfo {
    public String title;
    public int drawable;
    public int type;

    public HomeTabInfo(String title, int drawable, int type) {
        this.title = title;
        this.drawable = drawable;
        this.type = type;
    }
}
