package com.app.db.entity;

/**
 * Table kept in the schema; only its key is used.
 */
public class VideoFavorite {
    public Long id;

    public VideoFavorite(Long id) {
        this.id = id;
    }

    public VideoFavorite() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
