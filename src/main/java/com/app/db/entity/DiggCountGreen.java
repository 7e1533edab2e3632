package com.app.db.entity;

/**
 * 点赞记录实体: the comment id alone marks a digg.
 */
public class DiggCountGreen {
    public Long id;

    public DiggCountGreen(Long id) {
        this.id = id;
    }

    public DiggCountGreen() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
