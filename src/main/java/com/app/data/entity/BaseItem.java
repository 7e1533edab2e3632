/*
 * Declares title, content and image as abstract string getter and setter pairs, which AdItem
 * implements with plain fields.
 */
package com.app.data.entity;

public abstract class BaseItem {
    public abstract String getContent();

    public abstract String getImage();

    public abstract String getTitle();

    public abstract void setContent(String content);

    public abstract void setImage(String image);

    public abstract void setTitle(String title);
}
