/*
 * Plain record of one cast history entry: an id, a title and a link, held in public fields with
 * accessors and a no-argument constructor.
 */
package com.app.db.entity;

/**
 * 投屏历史实体
 */
public class CastHistory {
    /**
     * Boxed Long, so an entry can exist with a null id.
     */
    public Long id;
    public String title;
    public String link;

    public CastHistory(Long id, String title, String link) {
        this.id = id;
        this.title = title;
        this.link = link;
    }

    public CastHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
