package com.evrovex.hmq.adapter;

/** A page/theme was viewed (state true): lists mark the item with this id (url or theme id) as seen. */
public class CommentStateEvent {
    public String id;
    public String themeId;
    public boolean praiseState;
    public boolean state;

    public CommentStateEvent(String id, boolean state) {
        this.id = id;
        this.themeId = id;
        this.praiseState = state;
        this.state = state;
    }
}
