/*
 * Holds one mall product in a single Serializable shape, built by seven constructors from a goods
 * item, a nav icon bean, a deep-link Uri and four server response beans (search list, topic list,
 * product detail and page feed). Each constructor throws if its argument is null, gives the
 * non-null string fields an empty default, then copies only what its source offers, turning some
 * null strings into "" and null boxed numbers into 0. Fields a source lacks keep Java defaults of
 * 0, false or null. hasCoupon is derived from a coupon price in five constructors and read
 * directly in the other two.
 */
package com.app.mall.data;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.app.mall.custom.MallSchemeHandler;
import kotlin.Metadata;
import com.app.service.response.RspMallPage;
import com.app.service.response.RspMallProductDetail;
import com.app.service.response.RspMallSearchList;
import com.app.service.response.RspMallTopicProductList;

import java.io.Serializable;
import java.util.List;

@Metadata
public final class Product implements Serializable {


    /**
     * No constructor sets this; it stays null until setClick_url is called.
     */
    public String click_url;

    /**
     * Copied by the search-list, topic-list and detail constructors; 0 for the other four.
     */
    public int commission;

    /**
     * Set only by the detail constructor, from getCoupon_end_at, with null turned into "".
     */
    public String coupon_end;

    /**
     * No constructor sets this; null until setCoupon_id.
     */
    public String coupon_id;

    /**
     * Stored by the search, topic, detail and feed constructors. The goods-item constructor reads
     * a coupon price only to set hasCoupon, so a goods item priced 5 gives hasCoupon true while
     * this field stays 0.
     */
    public int coupon_price;

    /**
     * No constructor sets this; 0 until setCoupon_quanity.
     */
    public int coupon_quanity;

    public String coupon_start;

    /**
     * No constructor sets this; null until setCoupon_url.
     */
    public String coupon_url;

    /**
     * Set only by the detail constructor, copied without a null check, so it may be null.
     */
    public String description;

    /**
     * Not kept in step with coupon_price: setCoupon_price and setHasCoupon each change only their
     * own field, so a caller changing one must change the other.
     */
    public boolean hasCoupon;

    /**
     * Every constructor sets this, from whichever id its source carries (product id, content id or
     * the detail's own id); 0 when the Uri or feed gives none.
     */
    public long id;

    /**
     * No constructor sets this; 0 until setIndex.
     */
    public int index;

    /**
     * Same sources as price: search, topic, detail and feed constructors, with a null feed value
     * giving 0.
     */
    public int net_price;

    /**
     * No constructor sets this; null until setOrigination.
     */
    public String origination;

    /**
     * Filled only by the detail constructor. Java serialization of a Product needs this list's
     * runtime class to be serializable, or writing it throws NotSerializableException.
     */
    public List<String> pictures;

    /**
     * Set by every constructor; 0 when the Uri value is missing or not an int, or the feed value
     * is null.
     */
    public int platform;

    /**
     * No constructor sets this; 0 until setPost_fee.
     */
    public int post_fee;

    /**
     * Set by the search, topic, detail and feed constructors; 0 otherwise.
     */
    public int price;

    /**
     * Only the search-list constructor fills this, copying null as is.
     */
    public String recommend;

    /**
     * Set only by the detail constructor.
     */
    public long seller_id;

    /**
     * Filled by the search-list and detail constructors, which turn null into "".
     */
    public String seller_name;

    /**
     * No constructor sets this; null until setSeller_picture.
     */
    public String seller_picture;

    /**
     * Only the detail constructor sets this, turning null into ""; every other constructor leaves
     * it null, so readers may see either null or "".
     */
    public String shop_picture;

    /**
     * Same as shop_picture: "" for a null detail value, null from every other constructor.
     */
    public String shop_title;

    /**
     * Set by the search, topic, detail and feed constructors; 0 otherwise.
     */
    public int shop_type;

    /**
     * Set only by the detail constructor, without a null check.
     */
    public String short_title;

    /**
     * No constructor sets this; 0 until setSort.
     */
    public int sort;

    /**
     * Set by every constructor; 0 when the Uri or feed provides none.
     */
    public long source_id;

    /**
     * Filled by the search, topic, detail and feed constructors, each turning null into "".
     */
    public String thumb;

    /**
     * Set by every constructor, but only the Uri constructor replaces null with ""; the others
     * copy the source value as is, so it may be null.
     */
    public String title;

    /**
     * Filled by the search, topic and detail constructors, which turn null into ""; the feed
     * constructor leaves the "" default.
     */
    public String video;

    /**
     * Filled by the search, topic and detail constructors with null turned into "". setVolume
     * stores its argument with no null check, unlike the setters for thumb or video.
     */
    public String volume;

    /**
     * Takes only id, source id, title and platform from the goods item. Its coupon price is
     * compared with 0 to set hasCoupon and is not stored; price, thumb and the rest keep their
     * defaults.
     */
    public Product(GoodItem data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.seller_name = "";
        this.thumb = "";
        this.video = "";
        this.volume = "";
        this.coupon_start = "";
        this.coupon_end = "";
        this.id = data.getProductId();
        this.source_id = data.getSourceId();
        this.title = data.getTitle();
        this.platform = data.getPlatform();
        this.hasCoupon = data.getCouponPrice() != 0;
    }

    public final String getClick_url() {
        return this.click_url;
    }

    public final int getCommission() {
        return this.commission;
    }

    public final String getCoupon_end() {
        return this.coupon_end;
    }

    public final String getCoupon_id() {
        return this.coupon_id;
    }

    public final int getCoupon_price() {
        return this.coupon_price;
    }

    public final int getCoupon_quanity() {
        return this.coupon_quanity;
    }

    public final String getCoupon_start() {
        return this.coupon_start;
    }

    public final String getCoupon_url() {
        return this.coupon_url;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean getHasCoupon() {
        return this.hasCoupon;
    }

    public final long getId() {
        return this.id;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getNet_price() {
        return this.net_price;
    }

    public final String getOrigination() {
        return this.origination;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change this product.
     */
    public final List<String> getPictures() {
        return this.pictures;
    }

    public final int getPlatform() {
        return this.platform;
    }

    public final int getPost_fee() {
        return this.post_fee;
    }

    public final int getPrice() {
        return this.price;
    }

    public final String getRecommend() {
        return this.recommend;
    }

    public final long getSeller_id() {
        return this.seller_id;
    }

    public final String getSeller_name() {
        return this.seller_name;
    }

    public final String getSeller_picture() {
        return this.seller_picture;
    }

    public final String getShop_picture() {
        return this.shop_picture;
    }

    public final String getShop_title() {
        return this.shop_title;
    }

    public final int getShop_type() {
        return this.shop_type;
    }

    public final String getShort_title() {
        return this.short_title;
    }

    public final int getSort() {
        return this.sort;
    }

    public final long getSource_id() {
        return this.source_id;
    }

    public final String getThumb() {
        return this.thumb;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getVideo() {
        return this.video;
    }

    public final String getVolume() {
        return this.volume;
    }

    public final void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public final void setCommission(int commission) {
        this.commission = commission;
    }

    /**
     * coupon_end, coupon_start, seller_name, thumb and video are among the six fields every
     * constructor starts at "". Unlike the other string setters, their setters pass the value
     * through Intrinsics.b before storing it.
     */
    public final void setCoupon_end(String coupon_end) {
        Intrinsics.checkParameterIsNotNull(coupon_end, "<set-?>");
        this.coupon_end = coupon_end;
    }

    public final void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public final void setCoupon_price(int coupon_price) {
        this.coupon_price = coupon_price;
    }

    public final void setCoupon_quanity(int coupon_quanity) {
        this.coupon_quanity = coupon_quanity;
    }

    public final void setCoupon_start(String coupon_start) {
        Intrinsics.checkParameterIsNotNull(coupon_start, "<set-?>");
        this.coupon_start = coupon_start;
    }

    public final void setCoupon_url(String coupon_url) {
        this.coupon_url = coupon_url;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setNet_price(int net_price) {
        this.net_price = net_price;
    }

    public final void setOrigination(String origination) {
        this.origination = origination;
    }

    public final void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public final void setPlatform(int platform) {
        this.platform = platform;
    }

    public final void setPost_fee(int post_fee) {
        this.post_fee = post_fee;
    }

    public final void setPrice(int price) {
        this.price = price;
    }

    public final void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public final void setSeller_id(long seller_id) {
        this.seller_id = seller_id;
    }

    public final void setSeller_name(String seller_name) {
        Intrinsics.checkParameterIsNotNull(seller_name, "<set-?>");
        this.seller_name = seller_name;
    }

    public final void setSeller_picture(String seller_picture) {
        this.seller_picture = seller_picture;
    }

    public final void setShop_picture(String shop_picture) {
        this.shop_picture = shop_picture;
    }

    public final void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public final void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }

    public final void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public final void setSort(int sort) {
        this.sort = sort;
    }

    public final void setSource_id(long source_id) {
        this.source_id = source_id;
    }

    public final void setThumb(String thumb) {
        Intrinsics.checkParameterIsNotNull(thumb, "<set-?>");
        this.thumb = thumb;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setVideo(String video) {
        Intrinsics.checkParameterIsNotNull(video, "<set-?>");
        this.video = video;
    }

    public final void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * Like the goods-item constructor, but hasCoupon is copied straight from the icon bean, so
     * hasCoupon can be true while coupon_price is 0.
     */
    public Product(MallNavIconBean data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.seller_name = "";
        this.thumb = "";
        this.video = "";
        this.volume = "";
        this.coupon_start = "";
        this.coupon_end = "";
        this.id = data.getContentId();
        this.source_id = data.getSourceId();
        this.title = data.getTitle();
        this.platform = data.getPlatform();
        this.hasCoupon = data.getHasCoupon();
    }

    /**
     * Rebuilds a product from a link's query parameters, looked up by the key names held by
     * MallSchemeHandler, so links must be built with the same keys. Only id, source_id, title,
     * platform and hasCoupon are filled.
     */
    public Product(Uri uri) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        this.seller_name = "";
        this.thumb = "";
        this.video = "";
        this.volume = "";
        this.coupon_start = "";
        this.coupon_end = "";
        String queryParameter = uri.getQueryParameter(MallSchemeHandler.INSTANCE.getID());
        // Missing parameters fall back to 0, "" or false, and so does a non-numeric id, source id
        // or platform.
        Long id = queryParameter != null ? StringsKt.toLongOrNull(queryParameter) : null;
        // For example a value of "42" gives 42, while "9223372036854775808", one past
        // Long.MAX_VALUE, gives null from toLongOrNull and so 0.
        this.id = id != null ? id.longValue() : 0L;
        String queryParameter2 = uri.getQueryParameter(MallSchemeHandler.INSTANCE.getSOURCE_ID());
        Long sourceId = queryParameter2 != null ? StringsKt.toLongOrNull(queryParameter2) : null;
        this.source_id = sourceId != null ? sourceId.longValue() : 0L;
        // A missing title becomes "", so this constructor never leaves title null.
        String queryParameter3 = uri.getQueryParameter(MallSchemeHandler.INSTANCE.getTITLE());
        if (queryParameter3 == null) {
            queryParameter3 = "";
        }
        this.title = queryParameter3;
        String queryParameter4 = uri.getQueryParameter(MallSchemeHandler.INSTANCE.getPLATFORM());
        // toIntOrNull also rejects values outside the int range: "3000000000" yields null and
        // platform 0.
        Integer platform = queryParameter4 != null ? StringsKt.toIntOrNull(queryParameter4) : null;
        this.platform = platform != null ? platform.intValue() : 0;
        String queryParameter5 = uri.getQueryParameter(MallSchemeHandler.INSTANCE.getCOUPON());
        // parseBoolean ignores case, so "TRUE" or "true" gives true, while "1" or "yes" gives
        // false.
        this.hasCoupon = queryParameter5 != null ? Boolean.parseBoolean(queryParameter5) : false;
    }

    /**
     * Search-list result, the only constructor that fills recommend. Nullable seller_name, volume,
     * thumb and video become "", while title and recommend are stored as returned.
     */
    public Product(RspMallSearchList.DataBean dataBean) {
        Intrinsics.checkParameterIsNotNull(dataBean, "data");
        this.seller_name = "";
        this.thumb = "";
        this.video = "";
        this.volume = "";
        this.coupon_start = "";
        this.coupon_end = "";
        this.id = dataBean.getContent_id();
        this.source_id = dataBean.getSource_id();
        String seller_name = dataBean.getSeller_name();
        if (seller_name == null) {
            seller_name = "";
        }
        this.seller_name = seller_name;
        this.platform = dataBean.getPlatform();
        this.shop_type = dataBean.getShop_type();
        this.title = dataBean.getTitle();
        this.recommend = dataBean.getRecommend();
        this.price = dataBean.getPrice();
        this.net_price = dataBean.getNet_price();
        this.coupon_price = dataBean.getCoupon_price();
        String volume = dataBean.getVolume();
        if (volume == null) {
            volume = "";
        }
        this.volume = volume;
        String thumb = dataBean.getThumb();
        if (thumb == null) {
            thumb = "";
        }
        this.thumb = thumb;
        String video = dataBean.getVideo();
        if (video == null) {
            video = "";
        }
        this.video = video;
        this.commission = dataBean.getCommission();
        // Decided from the same bean value stored in coupon_price above, so the two agree: a price
        // of 0 gives false, 3 gives true.
        this.hasCoupon = dataBean.getCoupon_price() != 0;
    }

    /**
     * Topic-list result: the search-list mapping without seller_name and recommend, which stay ""
     * and null.
     */
    public Product(RspMallTopicProductList.DataBean dataBean) {
        Intrinsics.checkParameterIsNotNull(dataBean, "data");
        this.seller_name = "";
        this.thumb = "";
        this.video = "";
        this.volume = "";
        this.coupon_start = "";
        this.coupon_end = "";
        this.id = dataBean.getContent_id();
        this.source_id = dataBean.getSource_id();
        this.platform = dataBean.getPlatform();
        this.shop_type = dataBean.getShop_type();
        this.title = dataBean.getTitle();
        this.price = dataBean.getPrice();
        this.net_price = dataBean.getNet_price();
        this.coupon_price = dataBean.getCoupon_price();
        String volume = dataBean.getVolume();
        if (volume == null) {
            volume = "";
        }
        this.volume = volume;
        String thumb = dataBean.getThumb();
        if (thumb == null) {
            thumb = "";
        }
        this.thumb = thumb;
        String video = dataBean.getVideo();
        if (video == null) {
            video = "";
        }
        this.video = video;
        this.commission = dataBean.getCommission();
        this.hasCoupon = dataBean.getCoupon_price() != 0;
    }

    /**
     * Product-detail result, the fullest mapping and the only one that sets short_title,
     * description, pictures, seller_id, shop_title, shop_picture and the coupon dates. The id
     * comes from getId rather than a content id.
     */
    public Product(RspMallProductDetail.DataBean dataBean) {
        Intrinsics.checkParameterIsNotNull(dataBean, "data");
        this.seller_name = "";
        this.thumb = "";
        this.video = "";
        this.volume = "";
        this.coupon_start = "";
        this.coupon_end = "";
        this.id = dataBean.getId();
        this.source_id = dataBean.getSource_id();
        this.platform = dataBean.getPlatform();
        this.shop_type = dataBean.getShop_type();
        this.title = dataBean.getTitle();
        this.short_title = dataBean.getShort_title();
        this.description = dataBean.getDescription();
        this.price = dataBean.getPrice();
        this.net_price = dataBean.getNet_price();
        this.coupon_price = dataBean.getCoupon_price();
        String volume = dataBean.getVolume();
        if (volume == null) {
            volume = "";
        }
        this.volume = volume;
        String thumb = dataBean.getThumb();
        if (thumb == null) {
            thumb = "";
        }
        this.thumb = thumb;
        String video = dataBean.getVideo();
        if (video == null) {
            video = "";
        }
        this.video = video;
        this.commission = dataBean.getCommission();
        String coupon_start_at = dataBean.getCoupon_start_at();
        if (coupon_start_at == null) {
            coupon_start_at = "";
        }
        this.coupon_start = coupon_start_at;
        String coupon_end_at = dataBean.getCoupon_end_at();
        if (coupon_end_at == null) {
            coupon_end_at = "";
        }
        this.coupon_end = coupon_end_at;
        // No copy is made here; the field refers to whatever list getPictures returned.
        this.pictures = dataBean.getPictures();
        this.seller_id = dataBean.getSeller_id();
        String seller_name = dataBean.getSeller_name();
        if (seller_name == null) {
            seller_name = "";
        }
        this.seller_name = seller_name;
        String shop_title = dataBean.getShop_title();
        if (shop_title == null) {
            shop_title = "";
        }
        this.shop_title = shop_title;
        String shop_picture = dataBean.getShop_picture();
        if (shop_picture == null) {
            shop_picture = "";
        }
        this.shop_picture = shop_picture;
        this.hasCoupon = dataBean.getCoupon_price() != 0;
    }

    /**
     * Page-feed item, whose numeric getters return boxed values that may be null; each null
     * becomes 0 instead of being unboxed, which would throw NullPointerException. Title is copied
     * as is and may be null; video and volume keep their "" defaults.
     */
    public Product(RspMallPage.Data.Section.Feed feed) {
        Intrinsics.checkParameterIsNotNull(feed, "data");
        this.seller_name = "";
        this.thumb = "";
        this.video = "";
        this.volume = "";
        this.coupon_start = "";
        this.coupon_end = "";
        Long content_id = feed.getContent_id();
        this.id = content_id != null ? content_id.longValue() : 0L;
        Long source_id = feed.getSource_id();
        this.source_id = source_id != null ? source_id.longValue() : 0L;
        Integer platform2 = feed.getPlatform();
        this.platform = platform2 != null ? platform2.intValue() : 0;
        Integer shop_type2 = feed.getShop_type();
        this.shop_type = shop_type2 != null ? shop_type2.intValue() : 0;
        this.title = feed.getTitle();
        Integer price2 = feed.getPrice();
        this.price = price2 != null ? price2.intValue() : 0;
        Integer net_price2 = feed.getNet_price();
        this.net_price = net_price2 != null ? net_price2.intValue() : 0;
        Integer coupon_price2 = feed.getCoupon_price();
        this.coupon_price = coupon_price2 != null ? coupon_price2.intValue() : 0;
        String thumb = feed.getThumb();
        if (thumb == null) {
            thumb = "";
        }
        this.thumb = thumb;
        // Read a second time; a null price and a price of 0 both mean no coupon.
        Integer coupon_price3 = feed.getCoupon_price();
        // A null coupon_price counts as no coupon here, as does 0. Every other
        // constructor treats only a nonzero price as a coupon. So a feed without a price gives
        // hasCoupon false, matching coupon_price above stored as 0.
        this.hasCoupon = coupon_price3 != null && coupon_price3.intValue() != 0;
    }
}
