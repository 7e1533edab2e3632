package com.app.cast.bookmark;

/**
 * One bookmark row as read from the BookMark table: id is the database key, link the bookmarked page.
 */
public final class BookMarkItem {
    public long id;
    public String title = "";
    public String link = "";

    public BookMarkItem(long id, String title, String link) {
        this.id = id;
        this.title = title;
        this.link = link;
    }

    public final long getId() {
        return this.id;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
