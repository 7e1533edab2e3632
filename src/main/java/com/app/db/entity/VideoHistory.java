package com.app.db.entity;

/**
 * Table kept in the schema; only its key is used.
 */
public class VideoHistory {
    public Long id;

    public VideoHistory(Long id) {
        this.id = id;
    }

    public VideoHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
