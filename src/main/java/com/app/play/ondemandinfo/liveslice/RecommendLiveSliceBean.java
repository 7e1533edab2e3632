/*
 * Carries one group for RecommendLiveSliceViewHolder: an icon address, a name and the list of
 * entries its grid shows. Icon and name may be null, while the list must not. The item type, taken
 * from that holder's class hash code, pairs the bean with it.
 */
package com.app.play.ondemandinfo.liveslice;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.app.FeedAd;
import com.app.data.entity.BaseItem;

import java.util.ArrayList;

@Metadata
public final class RecommendLiveSliceBean implements FeedAd {
    public String icon;
    /**
     * Passed to the grid adapter as is; only LittleVideoItem entries in it get drawn.
     */
    public ArrayList<BaseItem> list;
    public String name;

    public RecommendLiveSliceBean(ArrayList<BaseItem> list, String icon, String name) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.list = list;
        this.icon = icon;
        this.name = name;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final ArrayList<BaseItem> getList() {
        return this.list;
    }

    public final String getName() {
        return this.name;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setList(ArrayList<BaseItem> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.list = list;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override // com.app.FeedAd
    public int getItemType() {
        return RecommendLiveSliceViewHolder.class.hashCode();
    }
}
