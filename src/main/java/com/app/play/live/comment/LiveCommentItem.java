/*
 * Holds one live comment as four mutable fields (id, content, color, nickname). It can be built
 * empty or from a comment record of the comments response, in which case a missing id becomes 0
 * and missing content or nickname becomes an empty string. Nine hex color strings are exposed as
 * public constants.
 */
package com.app.play.live.comment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.app.service.response.RspComments;

@Metadata
public final class LiveCommentItem {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final String DANMAKU_COLOR_FLAG_BLUE = "2da6f6";
    public static final String DANMAKU_COLOR_FLAG_GOLD = "fba726";
    public static final String DANMAKU_COLOR_FLAG_GREEN = "5bef64";
    public static final String DANMAKU_COLOR_FLAG_ORANGE = "fd5d5c";
    public static final String DANMAKU_COLOR_FLAG_PINK = "f26fee";
    public static final String DANMAKU_COLOR_FLAG_PURPLE = "a449fb";
    public static final String DANMAKU_COLOR_FLAG_SKY = "60edef";
    public static final String DANMAKU_COLOR_FLAG_WHITE = "ffffff";
    public static final String DANMAKU_COLOR_FLAG_YELLOW = "f0e754";
    public String color;
    public String content;
    public int id;
    public String nickname;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Every string field starts as an empty string, so content and nickname are non-null before
     * any setter runs; id keeps the int default 0.
     */
    public LiveCommentItem() {
        this.content = "";
        this.color = "";
        this.nickname = "";
    }

    public LiveCommentItem(RspComments.DataBean dataBean) {
        Intrinsics.checkParameterIsNotNull(dataBean, "dataBean");
        this.content = "";
        this.color = "";
        this.nickname = "";
        Integer id = dataBean.getId();
        // A null id from the server becomes 0, so several records without ids all end up with the
        // same id.
        this.id = id != null ? id.intValue() : 0;
        String content = dataBean.getContent();
        this.content = content == null ? "" : content;
        // Unlike content and nickname, color is copied with no fallback, so it takes whatever
        // value the record returns.
        this.color = dataBean.getColor();
        String nickname = dataBean.getNickname();
        this.nickname = nickname == null ? "" : nickname;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getContent() {
        return this.content;
    }

    public final int getId() {
        return this.id;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final void setContent(String content) {
        // Null content is rejected here with an exception, while the color and nickname setters
        // accept any value.
        Intrinsics.checkParameterIsNotNull(content, "<set-?>");
        this.content = content;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
