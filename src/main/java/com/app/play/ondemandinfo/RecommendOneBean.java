/*
 * Carries a single BaseItem as one entry of the recommendation feed; getItemType returns the hash
 * code of the RecommendOneViewHolder class, and the constructor and setter reject a null item.
 */
package com.app.play.ondemandinfo;

import com.app.FeedAd;
import kotlin.jvm.internal.Intrinsics;
import com.app.data.entity.BaseItem;

public final class RecommendOneBean implements FeedAd {
    public BaseItem item;

    public RecommendOneBean(BaseItem item2) {
        Intrinsics.checkParameterIsNotNull(item2, "item");
        this.item = item2;
    }

    public final BaseItem getItem() {
        return this.item;
    }

    @Override
    public int getItemType() {
        return RecommendOneViewHolder.class.hashCode();
    }

    public final void setItem(BaseItem baseItem) {
        Intrinsics.checkParameterIsNotNull(baseItem, "<set-?>");
        this.item = baseItem;
    }
}
