package com.evrovex.hmq.entity;

import java.io.Serializable;

/** Watermark of a play source: icon address, offsets, size and scale ratio (as the server sends them, text). */
public class VideoWatermarkBean implements Serializable {
    public String pic_icon;
    public String x;
    public String y;
    public String width;
    public String height;
    public String ratio;

    public VideoWatermarkBean(String pic_icon, String x, String y, String width, String height, String ratio) {
        this.pic_icon = pic_icon;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.ratio = ratio;
    }
}
