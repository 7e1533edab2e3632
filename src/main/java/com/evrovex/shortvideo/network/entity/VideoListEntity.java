package com.evrovex.shortvideo.network.entity;

/** Short videos of a category list. */
public class VideoListEntity {
    public static class VideoListBean {
        public String vid;
        public String title;
        public String hpic;
        /** Length in seconds. */
        public double times;
    }
}
