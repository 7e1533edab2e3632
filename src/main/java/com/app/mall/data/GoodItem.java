/*
 * Holds one sellable mall product. It is built from either of two server response shapes, or made
 * empty and filled through setters. Both converting constructors read each optional response
 * value, turning a null string into "" and a null number into 0, so neither constructor stores a
 * null. The string setters reject null. The four values declared by MallBaseItem (id, title,
 * image, content) go through their overriding setters, while every other value is written straight
 * to its field. Because it is Serializable, its fields make up the serialized form.
 */
package com.app.mall.data;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.app.service.response.RspMallFeed;
import com.app.service.response.RspMallPage;

import java.io.Serializable;

@Metadata
public final class GoodItem extends MallBaseItem implements Serializable {
    /**
     * Defaults of "" keep a GoodItem made by the no-argument constructor free of null strings; the
     * converting constructors overwrite each of them.
     */
    public String id = "";
    public String title = "";
    public String url = "";

    public String image = "";
    public String content = "";
    /**
     * Filled from the response's volume value and kept as text exactly as received.
     */
    public String souldQuality = "";
    /**
     * Filled from day_volume and likewise kept as text, with no parsing.
     */
    public String dayVolume = "";
    /**
     * The four amounts are stored as the response's integers with no unit conversion; a missing
     * value becomes 0, which a reader cannot tell apart from a real zero.
     */
    public int price;
    public int netPrice;
    public int couponPrice;
    public int commission;
    public int shopType;
    public int platform;
    /**
     * Derived rather than read: the constructors set it to true only when the video text is
     * non-null and non-empty.
     */
    public boolean isVideo;
    public String video = "";
    /**
     * The long ids below default to 0 when the response omits them.
     */
    public long sellerId;
    public String couponId = "";
    /**
     * Filled from the response's content_id value.
     */
    public long productId;
    public long sourceId;

    public final long getProductId() {
        return this.productId;
    }

    public final void setProductId(long productId) {
        this.productId = productId;
    }

    public final long getSourceId() {
        return this.sourceId;
    }

    public final void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "<set-?>");
        this.url = url;
    }

    public final int getPlatform() {
        return this.platform;
    }

    public final void setPlatform(int platform) {
        this.platform = platform;
    }

    public final String getCouponId() {
        return this.couponId;
    }

    public final void setCouponId(String couponId) {
        Intrinsics.checkParameterIsNotNull(couponId, "<set-?>");
        this.couponId = couponId;
    }

    public final long getSellerId() {
        return this.sellerId;
    }

    public final void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public final boolean isVideo() {
        return this.isVideo;
    }

    /**
     * This overload sets only the flag and leaves the video text alone, so code that sets one must
     * set the other itself to keep them matching.
     */
    public final void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public final String getVideo() {
        return this.video;
    }

    /**
     * Sets only the text; isVideo is not recomputed here.
     */
    public final void setVideo(String video) {
        Intrinsics.checkParameterIsNotNull(video, "<set-?>");
        this.video = video;
    }

    public final String getSouldQuality() {
        return this.souldQuality;
    }

    public final void setSouldQuality(String souldQuality) {
        Intrinsics.checkParameterIsNotNull(souldQuality, "<set-?>");
        this.souldQuality = souldQuality;
    }

    public final String getDayVolume() {
        return this.dayVolume;
    }

    public final void setDayVolume(String dayVolume) {
        Intrinsics.checkParameterIsNotNull(dayVolume, "<set-?>");
        this.dayVolume = dayVolume;
    }

    public final int getPrice() {
        return this.price;
    }

    public final void setPrice(int price) {
        this.price = price;
    }

    public final int getNetPrice() {
        return this.netPrice;
    }

    public final void setNetPrice(int netPrice) {
        this.netPrice = netPrice;
    }

    public final int getCommission() {
        return this.commission;
    }

    public final void setCommission(int commission) {
        this.commission = commission;
    }

    public final int getCouponPrice() {
        return this.couponPrice;
    }

    public final void setCouponPrice(int couponPrice) {
        this.couponPrice = couponPrice;
    }

    public final int getShopType() {
        return this.shopType;
    }

    public final void setShopType(int shopType) {
        this.shopType = shopType;
    }

    /**
     * Converts one entry of a page section feed, whose id is an Integer. Example: id 42, price
     * null, video "" gives id "42", price 0, isVideo false and video "".
     */
    public GoodItem(RspMallPage.Data.Section.Feed feed) {
        String idText;
        String imageText;
        String recommend;
        String coupon_id;
        Intrinsics.checkParameterIsNotNull(feed, "feed");
        Integer feedId = feed.getId();
        String empty = "";
        // A missing id becomes "" rather than the text "null".
        if (feedId == null || (idText = String.valueOf(feedId.intValue())) == null) {
            idText = empty;
        }
        // id, title, image and content go through the overriding setters, whose null checks cannot
        // fail here because each value already has a "" fallback.
        setId(idText);
        String feedTitle = feed.getTitle();
        if (feedTitle == null) {
            feedTitle = empty;
        }
        setTitle(feedTitle);
        Integer feedPlatform = feed.getPlatform();
        // The numeric values all follow the same rule: unbox when present, else 0.
        this.platform = feedPlatform != null ? feedPlatform.intValue() : 0;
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
        String feedRecommend = feed.getRecommend();
        if (feedRecommend == null) {
            recommend = empty;
        } else {
            recommend = feedRecommend;
        }
        setContent(recommend);
        Long feedContentId = feed.getContent_id();
        this.productId = feedContentId != null ? feedContentId.longValue() : 0;
        Long feedSourceId = feed.getSource_id();
        this.sourceId = feedSourceId != null ? feedSourceId.longValue() : 0;
        String volume = feed.getVolume();
        if (volume == null) {
            volume = empty;
        }
        this.souldQuality = volume;
        String day_volume = feed.getDay_volume();
        if (day_volume == null) {
            day_volume = empty;
        }
        this.dayVolume = day_volume;
        Integer feedPrice = feed.getPrice();
        this.price = feedPrice != null ? feedPrice.intValue() : 0;
        Integer net_price = feed.getNet_price();
        this.netPrice = net_price != null ? net_price.intValue() : 0;
        Integer coupon_price = feed.getCoupon_price();
        this.couponPrice = coupon_price != null ? coupon_price.intValue() : 0;
        Integer shop_type = feed.getShop_type();
        this.shopType = shop_type != null ? shop_type.intValue() : 0;
        // The flag reads the raw value before the "" fallback below, so both a null and an empty
        // value give false and any non-empty text gives true.
        CharSequence videoChars = feed.getVideo();
        boolean hasVideo = false;
        if (!(videoChars == null || videoChars.length() == 0)) {
            hasVideo = true;
        }
        this.isVideo = hasVideo;
        String feedVideo = feed.getVideo();
        if (feedVideo == null) {
            feedVideo = empty;
        }
        this.video = feedVideo;
        Long feedSellerId = feed.getSeller_id();
        this.sellerId = feedSellerId != null ? feedSellerId.longValue() : 0;
        // couponId becomes "" when the response has none, which is the same as the field's
        // default.
        String feedCouponId = feed.getCoupon_id();
        if (feedCouponId == null) {
            coupon_id = empty;
        } else {
            coupon_id = feedCouponId;
        }
        this.couponId = coupon_id;
        Integer feedCommission = feed.getCommission();
        this.commission = feedCommission != null ? feedCommission.intValue() : 0;
    }

    /**
     * Same mapping as the constructor above, but for the mall feed response, whose id is a Long;
     * longValue keeps every digit of an id beyond the int range. A value added to one constructor
     * has to be added to the other as well, or items from the two sources will differ.
     */
    public GoodItem(RspMallFeed.Data data) {
        String idText;
        String imageText;
        String recommend;
        String coupon_id;
        Intrinsics.checkParameterIsNotNull(data, "feed");
        Long feedId = data.getId();
        String empty = "";
        // Example: id 9000000000 gives "9000000000", and a null id gives "".
        if (feedId == null || (idText = String.valueOf(feedId.longValue())) == null) {
            idText = empty;
        }
        setId(idText);
        String feedTitle = data.getTitle();
        if (feedTitle == null) {
            feedTitle = empty;
        }
        setTitle(feedTitle);
        Integer feedPlatform = data.getPlatform();
        this.platform = feedPlatform != null ? feedPlatform.intValue() : 0;
        String feedUrl = data.getUrl();
        if (feedUrl == null) {
            feedUrl = empty;
        }
        this.url = feedUrl;
        String thumb = data.getThumb();
        if (thumb == null) {
            imageText = empty;
        } else {
            imageText = thumb;
        }
        setImage(imageText);
        String feedRecommend = data.getRecommend();
        if (feedRecommend == null) {
            recommend = empty;
        } else {
            recommend = feedRecommend;
        }
        setContent(recommend);
        Long feedContentId = data.getContent_id();
        this.productId = feedContentId != null ? feedContentId.longValue() : 0;
        Long feedSourceId = data.getSource_id();
        this.sourceId = feedSourceId != null ? feedSourceId.longValue() : 0;
        String volume = data.getVolume();
        if (volume == null) {
            volume = empty;
        }
        this.souldQuality = volume;
        String day_volume = data.getDay_volume();
        if (day_volume == null) {
            day_volume = empty;
        }
        this.dayVolume = day_volume;
        Integer feedPrice = data.getPrice();
        this.price = feedPrice != null ? feedPrice.intValue() : 0;
        Integer net_price = data.getNet_price();
        this.netPrice = net_price != null ? net_price.intValue() : 0;
        Integer coupon_price = data.getCoupon_price();
        this.couponPrice = coupon_price != null ? coupon_price.intValue() : 0;
        Integer shop_type = data.getShop_type();
        this.shopType = shop_type != null ? shop_type.intValue() : 0;
        // Same derivation as above: a null or empty video value gives false.
        CharSequence videoChars = data.getVideo();
        boolean hasVideo = false;
        if (!(videoChars == null || videoChars.length() == 0)) {
            hasVideo = true;
        }
        this.isVideo = hasVideo;
        String feedVideo = data.getVideo();
        if (feedVideo == null) {
            feedVideo = empty;
        }
        this.video = feedVideo;
        Long feedSellerId = data.getSeller_id();
        this.sellerId = feedSellerId != null ? feedSellerId.longValue() : 0;
        String feedCouponId = data.getCoupon_id();
        if (feedCouponId == null) {
            coupon_id = empty;
        } else {
            coupon_id = feedCouponId;
        }
        this.couponId = coupon_id;
        Integer feedCommission = data.getCommission();
        this.commission = feedCommission != null ? feedCommission.intValue() : 0;
    }

    /**
     * Leaves every string "" and every number 0 or false, for callers that fill the item through
     * setters.
     */
    public GoodItem() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        Intrinsics.checkParameterIsNotNull(image, "<set-?>");
        this.image = image;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        Intrinsics.checkParameterIsNotNull(content, "<set-?>");
        this.content = content;
    }
}
