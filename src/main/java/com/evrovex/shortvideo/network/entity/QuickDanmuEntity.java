package com.evrovex.shortvideo.network.entity;

import java.util.List;

/** Ready-made danmaku texts of a video (one tap sends one). */
public class QuickDanmuEntity {
    public String busCode;
    public List<String> danmus;
}
