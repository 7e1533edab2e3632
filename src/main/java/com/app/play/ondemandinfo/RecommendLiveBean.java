package com.app.play.ondemandinfo;

import com.app.Checks;
import com.app.KotlinMetadata;
import com.app.MultiItemEntity;
import com.app.data.entity.LiveItem;

/**
 * Row model for a single live channel, rendered by RecommendLiveViewHolder.
 */
@KotlinMetadata
public final class RecommendLiveBean implements MultiItemEntity {
    public LiveItem item;

    public RecommendLiveBean(LiveItem item) {
        Checks.checkParam(item, "item");
        this.item = item;
    }

    public final LiveItem getItem() {
        return this.item;
    }

    public final void setItem(LiveItem liveItem) {
        Checks.checkParam(liveItem, "<set-?>");
        this.item = liveItem;
    }

    @Override // com.app.MultiItemEntity
    public int getItemType() {
        // The view type is the delegate class's hash code, which pairs this bean with
        // RecommendLiveViewHolder; the value can differ between runs.
        return RecommendLiveViewHolder.class.hashCode();
    }
}
