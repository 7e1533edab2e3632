/*
 * Holds one card item as public strings set once by the constructor. The constructor also derives
 * the statistics event from type, title and id. openItem chooses where a tap goes. An item with a
 * non-empty lekuId opens its video through VideoDetailLauncher. Otherwise an item with a non-empty
 * html link opens it through an ACTION_VIEW intent. An item with neither does nothing.
 */
package com.evrovex.hmq.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * An item of a server card (video, topic, page link) with all the fields the card lists send; eventId/eventName/
 * eventValue are what a click reports to the statistics.
 */
public class StatInfo {
    public String type;
    public String clickType;
    public String id;
    public String title;
    public String picType;
    public String imageList;
    public String lshowimg;
    public String lekuId;
    public String themeId;
    public String circleId;
    public String sub;
    public String dec;
    public String updateTip;
    public String score;
    public String subjectId;
    public String tag;
    public String year;
    public String actor;
    public String mType;
    public String html;
    public String hotness;
    public String zanNum;
    public String plNum;
    public String isPb;
    public String addTime;
    public String cardTabName;
    public String cardTabType;
    public String extra;
    public String isZan;
    public String isCollection;
    public String eventId;
    public String eventName;
    public String eventValue;

    /**
     * All 30 parameters are Strings assigned in order, so two swapped arguments still compile and
     * land in the wrong fields.
     */
    public StatInfo(String type, String clickType, String id, String title, String picType, String imageList, String lshowimg, String lekuId, String themeId, String circleId, String sub, String dec, String updateTip, String score, String subjectId, String tag, String year, String actor, String mType, String html, String hotness, String zanNum, String plNum, String isPb, String addTime, String cardTabName, String cardTabType, String extra, String isZan, String isCollection) {
        this.type = type;
        this.clickType = clickType;
        this.id = id;
        this.title = title;
        this.picType = picType;
        this.imageList = imageList;
        this.lshowimg = lshowimg;
        this.lekuId = lekuId;
        this.themeId = themeId;
        this.circleId = circleId;
        this.sub = sub;
        this.dec = dec;
        this.updateTip = updateTip;
        this.score = score;
        this.subjectId = subjectId;
        this.tag = tag;
        this.year = year;
        this.actor = actor;
        this.mType = mType;
        this.html = html;
        this.hotness = hotness;
        this.zanNum = zanNum;
        this.plNum = plNum;
        this.isPb = isPb;
        this.addTime = addTime;
        this.cardTabName = cardTabName;
        this.cardTabType = cardTabType;
        this.extra = extra;
        this.isZan = isZan;
        this.isCollection = isCollection;
        // Type "3" gives "card_item_3". A null type gives "card_item_null", because Java string
        // concatenation writes null as "null".
        this.eventId = "card_item_" + type;
        // The event name and value are copied now, so later changes to title or id do not reach
        // them.
        this.eventName = title;
        this.eventValue = id;
    }

    /** Opens an item: a video its detail screen, an item with a page link that page. */
    public static void openItem(Activity activity, StatInfo info) {
        // A null item is ignored.
        if (info == null) return;
        // TextUtils.isEmpty treats null and "" alike. The video check comes first, so an item with
        // both a video id and a link opens the video.
        if (!TextUtils.isEmpty(info.lekuId)) {
            VideoDetailLauncher.launch(activity, info.lekuId);
        } else if (!TextUtils.isEmpty(info.html)) {
            // If no installed app handles the URI, startActivity throws ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.html)));
        }
    }
}
