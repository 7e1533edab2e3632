/*
 * Wraps one ad slot as a BaseItem so it can sit in the same item lists as other content. Each
 * constructor takes a different source (feed ad data, a recommendation entry, or a feed entry from
 * a video or menu response) and copies its content id into mAdId. Null response titles and texts
 * become "". The report flags, the focus index and the attached FeedsAdManager are plain mutable
 * fields that callers set after construction.
 */
package com.app.data.entity;

import com.app.ad.bean.feedsbean.FeedsAdData;
import com.app.ad.feed.FeedsAdManager;
import kotlin.jvm.internal.Intrinsics;
import com.app.service.response.RspMenuDetail;
import com.app.service.response.RspRecommends;
import com.app.service.response.RspVideoPerif;

public final class AdItem extends BaseItem {
    /**
     * Title, content and image start as "" so they satisfy the non-null setters even for the
     * no-arg and id-only constructors.
     */
    public String title = "";
    public String content = "";
    public String image = "";
    public FeedsAdData feedsAdData;
    public FeedsAdManager feedsAdManager;
    /**
     * Holds -1 until a caller assigns a focus position.
     */
    public int mAdFocusIndex = -1;
    public int mAdId;
    /**
     * Both report flags start false and change only through their setters or direct field writes.
     */
    public boolean isReportShowEvent;
    public boolean isReportClickEvent;

    public AdItem() {
    }

    /**
     * Throws if feedsAdData is null. Only this constructor sets feedsAdData, so items from the
     * other constructors return null from getFeedsAdData.
     */
    public AdItem(FeedsAdData feedsAdData) {
        super();
        Intrinsics.checkParameterIsNotNull(feedsAdData, "feedsAdData");
        this.feedsAdData = feedsAdData;
        // The int is copied once, so later changes to feedsAdData.mAdId do not reach this item.
        this.mAdId = feedsAdData.mAdId;
    }

    public AdItem(RspRecommends.Data data) {
        super();
        Intrinsics.checkParameterIsNotNull(data, "recommendBean");
        this.mAdId = data.getContent_id();
        String title = data.getTitle();
        // Response titles may be null. They are mapped to "" here because setTitle throws on null.
        setTitle(title == null ? "" : title);
        String recommend = data.getRecommend();
        setContent(recommend == null ? "" : recommend);
    }

    public AdItem(RspVideoPerif.DataBean.ItemBean.FeedsBean feedsBean) {
        super();
        Intrinsics.checkParameterIsNotNull(feedsBean, "feedBean");
        // Only the id and title are taken, so content keeps its initial "".
        this.mAdId = feedsBean.getContent_id();
        String title = feedsBean.getTitle();
        setTitle(title == null ? "" : title);
    }

    public AdItem(RspMenuDetail.DataBean.SectionsBean.FeedsBean feedsBean) {
        super();
        Intrinsics.checkParameterIsNotNull(feedsBean, "feedsBean");
        this.mAdId = feedsBean.getContent_id();
        String title = feedsBean.getTitle();
        setTitle(title == null ? "" : title);
        String recommend = feedsBean.getRecommend();
        setContent(recommend == null ? "" : recommend);
    }

    /**
     * Leaves title, content and image at "" and feedsAdData null.
     */
    public AdItem(int mAdId) {
        this.mAdId = mAdId;
    }

    @Override // com.app.data.entity.BaseItem
    public String getContent() {
        return this.content;
    }

    public final FeedsAdData getFeedsAdData() {
        return this.feedsAdData;
    }

    public final FeedsAdManager getFeedsAdManager() {
        return this.feedsAdManager;
    }

    @Override // com.app.data.entity.BaseItem
    public String getImage() {
        return this.image;
    }

    public final int getMAdFocusIndex() {
        return this.mAdFocusIndex;
    }

    public final int getMAdId() {
        return this.mAdId;
    }

    @Override // com.app.data.entity.BaseItem
    public String getTitle() {
        return this.title;
    }

    public final boolean isReportClickEvent() {
        return this.isReportClickEvent;
    }

    public final boolean isReportShowEvent() {
        return this.isReportShowEvent;
    }

    @Override // com.app.data.entity.BaseItem
    public void setContent(String content) {
        // Throws on null, which is why each constructor turns null response strings into "" before
        // calling the setters.
        Intrinsics.checkParameterIsNotNull(content, "<set-?>");
        this.content = content;
    }

    public final void setFeedsAdData(FeedsAdData feedsAdData) {
        this.feedsAdData = feedsAdData;
    }

    public final void setFeedsAdManager(FeedsAdManager feedsAdManager) {
        this.feedsAdManager = feedsAdManager;
    }

    @Override // com.app.data.entity.BaseItem
    public void setImage(String image) {
        Intrinsics.checkParameterIsNotNull(image, "<set-?>");
        this.image = image;
    }

    public final void setMAdFocusIndex(int mAdFocusIndex) {
        this.mAdFocusIndex = mAdFocusIndex;
    }

    public final void setMAdId(int mAdId) {
        this.mAdId = mAdId;
    }

    public final void setReportClickEvent(boolean isReportClickEvent) {
        this.isReportClickEvent = isReportClickEvent;
    }

    public final void setReportShowEvent(boolean isReportShowEvent) {
        this.isReportShowEvent = isReportShowEvent;
    }

    @Override // com.app.data.entity.BaseItem
    public void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }
}
