/*
 * Converts a RspTopicList.Data record into a BaseItem: name becomes title, logo becomes image,
 * desc becomes content, and id is kept as id. Null strings become "" and a null id becomes 0.
 * Because the text setters reject null, the overridden getters return non-null text.
 */
package com.app.data.entity;

import kotlin.jvm.internal.Intrinsics;
import com.app.service.response.RspTopicList;

public final class TopicItem extends BaseItem {
    public String image;
    public int id;
    public String content;
    public String title;

    public TopicItem(RspTopicList.Data data) {
        super();
        Intrinsics.checkParameterIsNotNull(data, "feed");
        String name = data.getName();
        String logo = data.getLogo();
        String desc = data.getDesc();
        Integer id = data.getId();
        this.title = name != null ? name : "";
        this.image = logo != null ? logo : "";
        this.content = desc != null ? desc : "";
        // An absent id and an id of 0 give the same value, so 0 cannot be told apart from a
        // missing id.
        this.id = id != null ? id : 0;
    }

    @Override
    public String getContent() {
        return content;
    }

    public final int getId() {
        return id;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setContent(String content) {
        Intrinsics.checkParameterIsNotNull(content, "<set-?>");
        this.content = content;
    }

    public final void setId(int id) {
        this.id = id;
    }

    @Override
    public void setImage(String image) {
        Intrinsics.checkParameterIsNotNull(image, "<set-?>");
        this.image = image;
    }

    @Override
    public void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }
}
