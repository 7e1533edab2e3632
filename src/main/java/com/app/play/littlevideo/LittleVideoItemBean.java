/*
 * Plain data holder for one list entry; its only constructor takes a title and marks the entry as
 * a TYPE_TITLE row.
 */
package com.app.play.littlevideo;

public class LittleVideoItemBean {
    public int id;
    public String title;
    public int type;
    public String desc;
    public String thumb_x;
    public final static int TYPE_TITLE = 1;

    public LittleVideoItemBean(String title) {
        this.title = title;
        this.type = TYPE_TITLE;
    }
}
