/*
 * Read-only mall list entry taken from a page section feed entry. All five values are final and
 * set once in the constructor, with title, url, image and content falling back to "" when the feed
 * lacks them. It adds a url to the four MallBaseItem values.
 */
package com.app.mall.data;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.app.service.response.RspMallPage;

@Metadata
public final class MallPageItem extends MallBaseItem {
    public final String content;
    public final String id;
    public final String image;
    public final String title;
    public final String url;

    public String getContent() {
        return this.content;
    }

    public String getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Example: a feed with id 7, title "Deals" and no thumb gives id "7", title "Deals", image ""
     * and, with no recommend text, content "".
     */
    public MallPageItem(RspMallPage.Data.Section.Feed feed) {
        String titleText;
        String urlText;
        String imageText;
        Intrinsics.checkParameterIsNotNull(feed, "feed");
        this.id = String.valueOf(feed.getId());
        String feedTitle = feed.getTitle();
        if (feedTitle == null) {
            titleText = "";
        } else {
            titleText = feedTitle;
        }
        this.title = titleText;
        String feedUrl = feed.getUrl();
        if (feedUrl == null) {
            urlText = "";
        } else {
            urlText = feedUrl;
        }
        this.url = urlText;
        String thumb = feed.getThumb();
        if (thumb == null) {
            imageText = "";
        } else {
            imageText = thumb;
        }
        this.image = imageText;
        String recommend = feed.getRecommend();
        this.content = recommend == null ? "" : recommend;
    }
}
