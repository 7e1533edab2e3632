/*
 * Plain record of a bookmark: an id, a title and a link, held in public fields with matching
 * accessors and a no-argument constructor.
 */
package com.app.db.entity;

/**
 * 书签实体
 */
public class BookMark {
    /**
     * Boxed Long, so the id can be null, which a primitive long cannot.
     */
    public Long id;
    public String title;
    public String link;

    public BookMark(Long id, String title, String link) {
        this.id = id;
        this.title = title;
        this.link = link;
    }

    public BookMark() {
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
