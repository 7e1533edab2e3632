package com.evrovex.shortvideo.network.entity;

/** One short video's details ("/app/shortvideo/detail"); busCode "0" means found. */
public class VideoDetEntity {
    public String busCode;
    public VideoBean video;

    public static class VideoBean {
        public String title;
        public String intro;
        public String tag;
        /** Page address the player parses. */
        public String addr;
        public String hpic;
        public String addTime;
        public int playNum;
        public int praiseNum;
        public boolean isPraise;
    }
}
