package com.evrovex.hmq.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * A card (video, topic, circle) of a list, as the card screens fill it. type 1 / 4 are films / series (they show
 * updateInfo), other types show desc. ad holds a native ad when the card is an ad slot.
 */
public class CardItem {
    public int type;
    public String title;
    public String name;
    public String desc;
    public String updateInfo;
    public String score;
    public String id;
    public String html;
    public String verticalPic;
    public String horizontalPic;
    public String pic2p1;
    public String pic4p1;
    public int tagId;
    public String themeId;
    public String hotValues;
    public String themeCount;
    public boolean isCare;
    public String bigThemeCount;
    public Object ad;

    public CardItem(int type, String title, String desc, String updateInfo, String score, String id, String html,
                    String verticalPic, String horizontalPic, String pic2p1, String pic4p1, int tagId, String themeId,
                    String unused1, String hotValues, String themeCount, boolean isCare, String bigThemeCount,
                    String unused2, String unused3) {
        this.type = type;
        this.title = title;
        this.name = title;
        this.desc = desc;
        this.updateInfo = updateInfo;
        this.score = score;
        this.id = id;
        this.html = html;
        this.verticalPic = verticalPic;
        this.horizontalPic = horizontalPic;
        this.pic2p1 = pic2p1;
        this.pic4p1 = pic4p1;
        this.tagId = tagId;
        this.themeId = themeId;
        this.hotValues = hotValues;
        this.themeCount = themeCount;
        this.isCare = isCare;
        this.bigThemeCount = bigThemeCount;
    }

    /** Opens a card: a video card its detail screen, a card with only a page link that page. */
    public static void handleClick(Activity activity, CardItem item) {
        if (item == null) return;
        if (!TextUtils.isEmpty(item.id)) {
            VideoDetailLauncher.launch(activity, item.id);
        } else if (!TextUtils.isEmpty(item.html)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.html)));
        }
    }
}
