package com.evrovex.hmq.video.videoList;

/**
 * A clip of the trailer/short-video lists (field names = the server's keys of the card item), plus the names the
 * clip lists read (title, imageUrl, playCount, commentCount, videoId).
 */
public class VideoListItem {
    public String addTime;
    public String circleId;
    public String clickType;
    public String dec;
    public String hotNess;
    public String html;
    public String id;
    public String imageList;
    public String isZan;
    public String lekuId;
    public String lShowImg;
    public String picType;
    public int plNum;
    public String subjectId;
    public String tag;
    public String themeId;
    public String title;
    public String type;
    public int zanNum;
    public String isCollection;
    public boolean isVideo;
    public boolean playing;
    public String imageUrl;
    public String playCount;
    public String commentCount;
    public String videoId;
    /** The uploader shown under a clip. */
    public String author;
    /** The clip list plays this row as soon as it is bound. */
    public boolean autoPlay;
    /** The row's danmaku switch. */
    public boolean danmuVisible;

    public VideoListItem(String addTime, String circleId, String clickType, String dec, String hotNess, String html,
                         String id, String imageList, String isZan, String lekuId, String lShowImg, String picType,
                         int plNum, String subjectId, String tag, String themeId, String title, String type,
                         int zanNum, String isCollection, boolean isVideo, boolean playing) {
        this.addTime = addTime;
        this.circleId = circleId;
        this.clickType = clickType;
        this.dec = dec;
        this.hotNess = hotNess;
        this.html = html;
        this.id = id;
        this.imageList = imageList;
        this.isZan = isZan;
        this.lekuId = lekuId;
        this.lShowImg = lShowImg;
        this.picType = picType;
        this.plNum = plNum;
        this.subjectId = subjectId;
        this.tag = tag;
        this.themeId = themeId;
        this.title = title;
        this.type = type;
        this.zanNum = zanNum;
        this.isCollection = isCollection;
        this.isVideo = isVideo;
        this.playing = playing;
        this.imageUrl = lShowImg;
        this.playCount = hotNess;
        this.commentCount = String.valueOf(plNum);
        this.videoId = id;
    }
}
