/*
 * Carries a list of VodItem entries as one feed entry; its item type is the hash code of the
 * RecommendThreeViewHolder class, and the constructor and setter reject a null list.
 */
package com.app.play.ondemandinfo;

import com.app.FeedAd;
import kotlin.jvm.internal.Intrinsics;
import com.app.data.entity.VodItem;

import java.util.ArrayList;

public final class RecommendThreeBean implements FeedAd {
    /**
     * Public, so it can be replaced directly, bypassing the null check in setVodItems.
     */
    public ArrayList<VodItem> vodItems;

    public RecommendThreeBean(ArrayList<VodItem> vodItems2) {
        Intrinsics.checkParameterIsNotNull(vodItems2, "vodItems");
        this.vodItems = vodItems2;
    }

    @Override
    public int getItemType() {
        return RecommendThreeViewHolder.class.hashCode();
    }

    public final ArrayList<VodItem> getVodItems() {
        return this.vodItems;
    }

    public final void setVodItems(ArrayList<VodItem> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.vodItems = arrayList;
    }
}
