/*
 * Mutable mall list entry that carries a url besides the four MallBaseItem values, made empty or
 * from a page section feed entry. The feed constructor runs the no-argument one first, then sets
 * each value, replacing a missing title, url, thumb or recommend text with "".
 */
package com.app.mall.data;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.app.service.response.RspMallPage;

@Metadata
public final class MallWebItem extends MallBaseItem {
    /**
     * Field defaults keep every value non-null until a setter or the feed constructor changes it.
     */
    public String content = "";
    public String id = "";
    public String image = "";
    public String title = "";
    public String url = "";

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "<set-?>");
        this.url = url;
    }

    /**
     * Unlike MallPageItem, its values can be changed later through setters. url is assigned
     * directly, while the other four go through setters that reject null.
     */
    public MallWebItem(RspMallPage.Data.Section.Feed feed) {
        this();
        String imageText;
        String contentText;
        Intrinsics.checkParameterIsNotNull(feed, "feed");
        // The id goes through setId like the other MallBaseItem values, so it can be replaced
        // later.
        setId(String.valueOf(feed.getId()));
        String feedTitle = feed.getTitle();
        String empty = "";
        if (feedTitle == null) {
            feedTitle = empty;
        }
        setTitle(feedTitle);
        String feedUrl = feed.getUrl();
        if (feedUrl == null) {
            feedUrl = empty;
        }
        this.url = feedUrl;
        String thumb = feed.getThumb();
        if (thumb == null) {
            imageText = empty;
        } else {
            imageText = thumb;
        }
        setImage(imageText);
        String recommend = feed.getRecommend();
        if (recommend == null) {
            contentText = empty;
        } else {
            contentText = recommend;
        }
        // content takes the feed's recommend text, as in GoodItem and MallPageItem.
        setContent(contentText);
    }

    public MallWebItem() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        Intrinsics.checkParameterIsNotNull(image, "<set-?>");
        this.image = image;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        Intrinsics.checkParameterIsNotNull(content, "<set-?>");
        this.content = content;
    }
}
