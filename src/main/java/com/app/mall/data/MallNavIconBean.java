/*
 * Holds one navigation icon of the mall page, filled through setters or from a page section feed
 * entry. The converting constructor copies image, title and url with "" for null and the numeric
 * values with 0 for null, and it derives hasCoupon from the coupon price. Only the setter changes
 * data, so it stays "" after either constructor until set.
 */
package com.app.mall.data;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.app.service.response.RspMallPage;

@Metadata
public final class MallNavIconBean {
    /**
     * Starting at "" keeps a bean made with the no-argument constructor free of null strings.
     */
    public String image = "";
    public String title = "";
    public String data = "";
    public String url = "";
    public int contentType;
    public long contentId;
    public long sourceId;
    public int platform;
    public boolean hasCoupon;

    public final int getContentType() {
        return this.contentType;
    }

    public final void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public final long getContentId() {
        return this.contentId;
    }

    public final void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "<set-?>");
        this.url = url;
    }

    public final long getSourceId() {
        return this.sourceId;
    }

    public final void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public final int getPlatform() {
        return this.platform;
    }

    public final void setPlatform(int platform) {
        this.platform = platform;
    }

    public final boolean getHasCoupon() {
        return this.hasCoupon;
    }

    public final void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setImage(String image) {
        Intrinsics.checkParameterIsNotNull(image, "<set-?>");
        this.image = image;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    public final String getData() {
        return this.data;
    }

    public final void setData(String data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    public MallNavIconBean() {
    }

    public MallNavIconBean(RspMallPage.Data.Section.Feed feed) {
        String imageText;
        String titleText;
        boolean couponPresent;
        Intrinsics.checkParameterIsNotNull(feed, "data");
        // Serves first as the "" fallback for image and title and only afterwards takes the feed
        // URL; moving the url step above them would make a missing thumb or title show the URL
        // instead.
        String urlText = "";
        String thumb = feed.getThumb();
        if (thumb == null) {
            imageText = urlText;
        } else {
            imageText = thumb;
        }
        this.image = imageText;
        String feedTitle = feed.getTitle();
        if (feedTitle == null) {
            titleText = urlText;
        } else {
            titleText = feedTitle;
        }
        this.title = titleText;
        String feedUrl = feed.getUrl();
        if (feedUrl != null) {
            urlText = feedUrl;
        }
        this.url = urlText;
        Integer content_type = feed.getContent_type();
        // The numeric values follow one rule: unbox when present, else 0.
        this.contentType = content_type != null ? content_type.intValue() : 0;
        Long content_id = feed.getContent_id();
        this.contentId = content_id != null ? content_id.longValue() : 0;
        Long source_id = feed.getSource_id();
        this.sourceId = source_id != null ? source_id.longValue() : 0;
        Integer feedPlatform = feed.getPlatform();
        this.platform = feedPlatform != null ? feedPlatform.intValue() : 0;
        Integer coupon_price = feed.getCoupon_price();
        // hasCoupon is false only when the price is present and exactly 0; a missing price counts
        // as having a coupon. Examples: 0 gives false, 150 gives true, null gives true.
        if (coupon_price != null && coupon_price.intValue() == 0) {
            couponPresent = false;
        } else {
            couponPresent = true;
        }
        this.hasCoupon = couponPresent;
    }
}
