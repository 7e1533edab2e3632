/*
 * Holds one cast history entry: an id used to delete it from the database, a title shown in the
 * list and a link opened on tap. equals is not overridden, so lists compare entries by instance.
 */
package com.app.cast.history;

public final class CastHistoryItem {
    public long id;
    public String title = "";
    public String link = "";

    public CastHistoryItem(long id, String itemTitle, String itemLink) {
        this.title = itemTitle;
        this.link = itemLink;
        this.id = id;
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
