/*
 * Converts a RspThreadList.Data record into a BaseItem with a title, an avatar image, a nickname,
 * an id, content text and a list of strings. Each string falls back to "" and the id to 0 when the
 * record's value is null. Since the setters also reject null, the string getters return non-null
 * text. The list is the only field kept without a default.
 */
package com.app.data.entity;

import kotlin.jvm.internal.Intrinsics;
import com.app.service.response.RspThreadList;

import java.util.List;

public final class ThreadItem extends BaseItem {
    public int id;
    public String image;
    public String nickname;
    public String title;
    /**
     * Assigned straight from getUrls with no fallback, so it is null whenever the record's list is
     * null; setUrsl also accepts null.
     */
    public List<String> ursl;
    public String content;

    public ThreadItem(RspThreadList.Data data) {
        super();
        Intrinsics.checkParameterIsNotNull(data, "feed");
        String title = data.getTitle();
        // The record's avatar becomes this item's image, which is the value getImage returns.
        String image = data.getAvatar();
        String nickname = data.getNickname();
        Integer id = data.getId();
        this.title = title != null ? title : "";
        this.image = image != null ? image : "";
        this.nickname = nickname != null ? nickname : "";
        // A null id becomes 0, so a stored 0 cannot be told apart from a missing id.
        this.id = id != null ? id : 0;
        this.ursl = data.getUrls();
        String description = data.getContent();
        this.content = description != null ? description : "";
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

    public final String getNickname() {
        return nickname;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public final List<String> getUrsl() {
        return ursl;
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

    public final void setNickname(String nickname) {
        Intrinsics.checkParameterIsNotNull(nickname, "<set-?>");
        this.nickname = nickname;
    }

    @Override
    public void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    public final void setUrsl(List<String> ursl) {
        this.ursl = ursl;
    }
}
