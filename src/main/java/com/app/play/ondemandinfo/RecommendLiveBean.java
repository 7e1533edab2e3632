/*
 * Wraps one LiveItem as a feed entry whose item type, taken from RecommendLiveViewHolder's class
 * hash code, links the entry to that holder, which reads the item to draw and play it.
 */
package com.app.play.ondemandinfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.app.FeedAd;
import com.app.data.entity.LiveItem;

@Metadata
public final class RecommendLiveBean implements FeedAd {
    public LiveItem item;

    public RecommendLiveBean(LiveItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.item = item;
    }

    public final LiveItem getItem() {
        return this.item;
    }

    public final void setItem(LiveItem liveItem) {
        Intrinsics.checkParameterIsNotNull(liveItem, "<set-?>");
        this.item = liveItem;
    }

    @Override // com.app.FeedAd
    public int getItemType() {
        return RecommendLiveViewHolder.class.hashCode();
    }
}
