/*
 * A BaseItem whose title, content and image getters return empty strings whatever the setters have
 * stored in the fields, which also start empty.
 */
package com.app.data.entity;

public final class EmptyItem extends BaseItem {

    public String image = "";
    public String title = "";
    public String content = "";

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getContent() {
        return "";
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getImage() {
        return "";
    }

    @Override
    public void setImage(String image) {
        this.image = image;
    }
}
