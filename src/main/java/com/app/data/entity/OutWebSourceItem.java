/*
 * Holds a title and URL pair, both starting as "" so the getters return non-null until a setter
 * stores null.
 */
package com.app.data.entity;

public final class OutWebSourceItem {
    public String title;
    public String url;

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setTitle(String string) {
        this.title = string;
    }

    public final void setUrl(String string) {
        this.url = string;
    }

    public OutWebSourceItem() {
        this.title = "";
        this.url = "";
    }
}
