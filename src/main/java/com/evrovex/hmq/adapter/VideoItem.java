package com.evrovex.hmq.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evrovex.hmq.activity.WebViewActivity;

/**
 * An item of the module's home/card lists (video, theme, picture set, live room) as the list screens fill it from
 * the server's card data (field names = the server's keys).
 */
public class VideoItem {
    public String cardName;
    public String addTime;
    public String circleId;
    public String clickType;
    public String dec;
    public String hotness;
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
    public String author;
    public boolean isCollection;
    // the names the home lists read, filled from the values above
    public String time = "";
    public String name = "";
    public String desc = "";
    public String pic = "";
    public String image = "";
    public String images = "";
    public String bigImages = "";
    public String picInfo = "";
    public String tagId = "";
    public String tagType = "";
    public String replyCount = "";
    public String likeCount = "";
    public String viewCount = "";
    public String watchCount = "";
    public int praiseCount;
    public boolean praiseState;
    public String roomId = "";
    public String playId = "";
    public String liveStatus = "";

    public VideoItem(String cardName, String addTime, String circleId, String clickType, String dec, String hotness,
                     String html, String id, String imageList, String isZan, String lekuId, String lShowImg,
                     String picType, int plNum, String subjectId, String tag, String themeId, String title,
                     String type, int zanNum, String author, boolean isCollection) {
        this.cardName = cardName;
        this.addTime = addTime;
        this.circleId = circleId;
        this.clickType = clickType;
        this.dec = dec;
        this.hotness = hotness;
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
        this.author = author;
        this.isCollection = isCollection;
        this.time = addTime;
        this.name = title;
        this.desc = dec;
        this.pic = lShowImg;
        this.image = lShowImg;
        this.images = imageList;
        this.bigImages = imageList;
        this.picInfo = picType;
        this.tagId = tag;
        this.tagType = tag;
        this.replyCount = String.valueOf(plNum);
        this.likeCount = String.valueOf(zanNum);
        this.viewCount = hotness;
        this.watchCount = hotness;
        this.praiseCount = zanNum;
        this.praiseState = "1".equals(isZan) || "true".equals(isZan);
    }

    /** "1" while the item's live room is on air. */
    public String getLiveStatus() {
        return liveStatus;
    }

    public String getLiveFlag() {
        return liveStatus;
    }

    public VideoItem(String cardName, String addTime, String circleId, String clickType, String dec, String hotness,
                     String html, String id, String imageList, String isZan, String lekuId, String lShowImg,
                     String picType, int plNum, String subjectId, String tag, String themeId, String title,
                     String type, int zanNum, boolean isCollection) {
        this(cardName, addTime, circleId, clickType, dec, hotness, html, id, imageList, isZan, lekuId, lShowImg,
                picType, plNum, subjectId, tag, themeId, title, type, zanNum, "", isCollection);
    }

    /** Opens the play/detail screen of a video by its id (lekuid). */
    public static void openVideo(Context context, String lekuId) {
        VideoDetailLauncher.launch(context, lekuId);
    }

    /** Opens the play screen with the given values as intent extras ("lekuid" names the video). */
    public static void openVideo(Context context, java.util.Map<String, String> extras) {
        Intent intent = new Intent();
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // by name, as VideoDetailLauncher: the player screens come into the build on their own
        intent.setClassName(context, com.evrovex.hmq.util.DeviceUtils.useLekuPlayer()
                ? "com.evrovex.hmq.video.LekuVideoActivity" : "com.evrovex.hmq.video.VideoActivity");
        for (java.util.Map.Entry<String, String> e : extras.entrySet()) intent.putExtra(e.getKey(), e.getValue());
        context.startActivity(intent);
    }

    public static void playVideo(Context context, String lekuId) {
        openVideo(context, lekuId);
    }

    public static void openDetail(Context context, String lekuId) {
        openVideo(context, lekuId);
    }

    /** Opens an item: a video its play screen, an item with a page link that page, a theme its reply screen. */
    public static void openDetail(Activity activity, VideoItem item, String cardType) {
        if (item == null) return;
        if (!TextUtils.isEmpty(item.lekuId)) {
            openVideo(activity, item.lekuId);
        } else if (!TextUtils.isEmpty(item.html)) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("h5_link", item.html);
            intent.putExtra("title", item.title);
            intent.putExtra("id", item.id);
            activity.startActivity(intent);
        } else if (!TextUtils.isEmpty(item.themeId)) {
            Intent intent = new Intent();
            // by name: the reply screen comes into the build on its own
            intent.setClassName(activity, "com.evrovex.hmq.activity.ThemeReplyActivity");
            intent.putExtra("themeid", item.themeId);
            activity.startActivity(intent);
        }
    }

    public static void open(Activity activity, VideoItem item, String cardType) {
        openDetail(activity, item, cardType);
    }
}
