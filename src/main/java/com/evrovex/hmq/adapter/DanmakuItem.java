package com.evrovex.hmq.adapter;

/**
 * One danmaku as sent and received: video id, video title, episode (or category), text, time in the video (s),
 * type (1 scrolling, 4 bottom, 5 top), text size, color (-1 = white), send time (s), state ("0"), sender id.
 */
public class DanmakuItem {
    public String lekuId;
    public String title;
    public String episode;
    public String content;
    public String time;
    public String type;
    public String textSize;
    public String color;
    public String sendTime;
    public String state;
    public String userId;

    public DanmakuItem(String lekuId, String title, String episode, String content, String time, String type,
                       String textSize, String color, String sendTime, String state, String userId) {
        this.lekuId = lekuId;
        this.title = title;
        this.episode = episode;
        this.content = content;
        this.time = time;
        this.type = type;
        this.textSize = textSize;
        this.color = color;
        this.sendTime = sendTime;
        this.state = state;
        this.userId = userId;
    }
}
