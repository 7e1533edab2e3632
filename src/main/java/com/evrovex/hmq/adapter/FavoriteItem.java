package com.evrovex.hmq.adapter;

/** A watched video of the history list; selected marks it in edit mode. */
public class FavoriteItem {
    /** Watched up to (ms). */
    public long time;
    public String lekuId;
    public String picUrl;
    /** Title shown when title is empty (the episode label). */
    public String fallbackTitle;
    public String title;
    /** 36: short video; other values open the video detail page. */
    public int type;
    public boolean selected;
    /** The page that plays a short video (type 36), the score and the update note shown by the favourites list. */
    public String html;
    public String score;
    public String updateTip;

    /** actor, mtype and the edit flag are not shown by the lists. */
    public FavoriteItem(String actor, long time, String html, String lekuId, String mtype, String picUrl, String score,
                        String fallbackTitle, String title, int type, String updateTip, boolean editing, boolean selected) {
        this.time = time;
        this.lekuId = lekuId;
        this.picUrl = picUrl;
        this.fallbackTitle = fallbackTitle;
        this.title = title;
        this.type = type;
        this.selected = selected;
        this.html = html;
        this.score = score;
        this.updateTip = updateTip;
    }
}
