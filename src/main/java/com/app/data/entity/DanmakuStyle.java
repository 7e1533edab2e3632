/*
 * Holds one on-screen comment: its text, author nickname, color, display time, extra time and
 * gravity, as public fields with accessors. An instance starts either from the no-arg constructor
 * with field defaults or from a server comment record, where each null value is replaced by a
 * default so no field ends up null on that path.
 */
package com.app.data.entity;

import com.app.service.response.RspComments;

/**
 * 弹幕类
 *
 */
public final class DanmakuStyle {

    /**
     * Color values are bare six-digit hex strings with no leading sign; the color field defaults
     * to this first one.
     */
    public static final String DANMAKU_COLOR_FLAG_WHITE = "ffffff";

    public static final String DANMAKU_COLOR_FLAG_BLUE = "2da6f6";

    public static final String DANMAKU_COLOR_FLAG_GREEN = "5bef64";

    public static final String DANMAKU_COLOR_FLAG_SKY = "60edef";

    public static final String DANMAKU_COLOR_FLAG_PINK = "f26fee";

    public static final String DANMAKU_COLOR_FLAG_PURPLE = "a449fb";

    public static final String DANMAKU_COLOR_FLAG_YELLOW = "f0e754";

    public static final String DANMAKU_COLOR_FLAG_GOLD = "fba726";

    public static final String DANMAKU_COLOR_FLAG_ORANGE = "fd5d5c";

    public static final Companion Companion = new Companion();

    public String color = DANMAKU_COLOR_FLAG_WHITE;  // 默认白色
    public long time;
    public long extraTime;
    public String content = "";
    public String nickname = "";
    /**
     * Starts at 1 and neither constructor touches it, so comments built from server data also keep
     * 1.
     */
    public int gravity = 1;
    public void setNickname(String nickname) { this.nickname = nickname; }

    public DanmakuStyle() {
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getExtraTime() {
        return extraTime;
    }

    public void setExtraTime(long extraTime) {
        this.extraTime = extraTime;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String mColor) {
        this.color = mColor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String mContent) {
        this.content = mContent;
    }

    /**
     * Builds a style from a server comment: time, color, content and nickname; extraTime stays 0.
     */
    public DanmakuStyle(RspComments.DataBean comment) {
        Integer play_position = comment.getPlay_position();
        // A null position counts as 0; the 1000L factor makes the product a long, so a position of
        // 90 becomes 90000 with no int overflow on large values.
        time = (play_position != null ? play_position : 0) * 1000L;
        String color = comment.getColor();
        this.color = color != null ? color : DANMAKU_COLOR_FLAG_WHITE;
        this.content = comment.getContent() != null ? comment.getContent() : "";
        this.nickname = comment.getNickname() != null ? comment.getNickname() : "";
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
