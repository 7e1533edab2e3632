/*
 * Holds the feed entries shown as one horizontally scrolling row in the recommendation list; its
 * item type is the hash code of the RecommendHorScrollViewHolder class, so the type number comes
 * from that holder class rather than from a fixed constant.
 */
package com.app.play.ondemandinfo;

import com.app.FeedAd;
import kotlin.jvm.internal.Intrinsics;
import com.app.service.response.RspVideoPerif;

import java.util.List;

public final class RecommendHorScrollBean implements FeedAd {
    public List<RspVideoPerif.DataBean.ItemBean.FeedsBean> list;

    public RecommendHorScrollBean(List<RspVideoPerif.DataBean.ItemBean.FeedsBean> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.list = list;
    }

    @Override
    public int getItemType() {
        return RecommendHorScrollViewHolder.class.hashCode();
    }

    public final List<RspVideoPerif.DataBean.ItemBean.FeedsBean> getList() {
        return this.list;
    }

    public final void setList(List<RspVideoPerif.DataBean.ItemBean.FeedsBean> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.list = list;
    }
}
