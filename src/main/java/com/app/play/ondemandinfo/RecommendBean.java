/*
 * Feed row holding a list of base items and an optional feeds ad manager. Its row type is the hash
 * code of RecommendViewHolder's class.
 */
package com.app.play.ondemandinfo;

import com.app.FeedAd;
import kotlin.jvm.internal.Intrinsics;
import com.app.ad.feed.FeedsAdManager;
import com.app.data.entity.BaseItem;

import java.util.ArrayList;

public final class RecommendBean implements FeedAd {
    public ArrayList<BaseItem> baseItems;
    /**
     * Not set by the constructor, so it stays null until setFeedAdManager is called; unlike
     * setBaseItems, that setter also accepts null.
     */
    public FeedsAdManager feedAdManager;

    @Override
    public int getItemType() {

        return Integer.valueOf(RecommendViewHolder.class.hashCode());

    }

    public RecommendBean(ArrayList<BaseItem> baseItems) {
        Intrinsics.checkParameterIsNotNull(baseItems, "baseItems");
        this.baseItems = baseItems;

    }


    public final ArrayList<BaseItem> getBaseItems() {
        return this.baseItems;
    }

    public final void setBaseItems(ArrayList<BaseItem> baseItems) {
        Intrinsics.checkParameterIsNotNull(baseItems, "<set-?>");
        this.baseItems = baseItems;
    }

    public final FeedsAdManager getFeedAdManager() {
        return this.feedAdManager;
    }

    public final void setFeedAdManager(FeedsAdManager feedAdManager) {
        this.feedAdManager = feedAdManager;
    }

}
